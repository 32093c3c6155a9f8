/*
 * Feeds a FragmentPagerAdapter from two parallel lists filled by addFragment, one of fragments and
 * one of titles, so index i in each names the same page. getItem, getCount and getPageTitle read
 * those lists. instantiateItem records whichever fragment the base class actually attached, so
 * getRealFragment can hand it back later. update empties both lists, and an optional
 * ButtonClickListener is stored for the pages to fetch.
 */
package com.evroren.recradio.view.viewPager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArrayCompat<Fragment> mInstantiatedFragments = new SparseArrayCompat<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private ButtonClickListener buttonClickListener;

    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // Only the page currently shown is moved to the resumed state; the other pages stop at
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The pages reach the host's buttons through getButtonClickListener.
     */
    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm, ButtonClickListener buttonClickListener) {
        this(fm);
        this.buttonClickListener = buttonClickListener;
    }

    public ButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public void update() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment it found already added to the FragmentManager
        // rather than the one in mFragmentList, so this cached object is the one actually on
        // screen.
        final Object object = super.instantiateItem(container, position);
        mInstantiatedFragments.put(position, (Fragment) object);
        return object;
    }

    /**
     * Returns null for a position that was never instantiated; entries are only overwritten here,
     * never removed.
     */
    public Fragment getRealFragment(int position) {
        return mInstantiatedFragments.get(position);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Adds a new fragment for the adapter
     * @param fragment The fragment
     * @param title Its title
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public List<Fragment> getFragments() {
        return mFragmentList;
    }

}
