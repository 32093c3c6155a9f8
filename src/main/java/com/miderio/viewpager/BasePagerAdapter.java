/*
 * Adapts a list of BasePagerItem objects to a ViewPager, and each page object is the View that its
 * item builds. instantiateItem attaches that view to the container, and destroyItem tears down the
 * item and detaches the view.
 */
package com.miderio.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {
    protected List<BasePagerItem> mPagerItems;

    public BasePagerAdapter(List<BasePagerItem> pagerItems) {
        mPagerItems = pagerItems;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @Override
    public int getCount() {
        return mPagerItems.size();
    }

    protected BasePagerItem getPagerItem(int position) {
        return mPagerItems.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getPagerItem(position).getView(container);
        // A view that already has a parent is returned without being added again, since
        // ViewGroup.addView throws for a child that already has a parent.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions outside the current list, for example after setList has shrunk it, have no item
        // to destroy, but their page still leaves the container.
        if (position >= 0 && position < mPagerItems.size()) {
            getPagerItem(position).destroyView();
        }
        container.removeView((View) object);
    }

    public List<BasePagerItem> getList() {
        return mPagerItems;
    }

    public void setList(List<BasePagerItem> pagerItems) {
        // Only swaps the reference and does not call notifyDataSetChanged.
        mPagerItems = pagerItems;
    }
}
