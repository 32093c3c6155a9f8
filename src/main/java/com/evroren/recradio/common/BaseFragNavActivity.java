package com.evroren.recradio.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evroren.recradio.R;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of fragment tabs in the view R.id.content of getLayout. Each tab keeps its own stack of
 * fragments: the root comes from getRootFragment and pushFragment adds on top. Only the top
 * fragment of the selected tab is attached; the others are detached and keep their state.
 */
public abstract class BaseFragNavActivity<T extends BaseActivityPresenter> extends BaseActivity<T>
        implements FragNavActivityView {

    private final List<List<Fragment>> stacks = new ArrayList<>();
    private int currentTab = -1;

    public abstract int getNumberOfTabs();

    @NonNull
    public abstract Fragment getRootFragment(int index);

    /**
     * Called after every switch, push and pop.
     */
    public void onFragmentTransaction() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < getNumberOfTabs(); i++) {
            stacks.add(new ArrayList<>());
        }
        if (savedInstanceState == null) {
            switchTab(0, false);
            return;
        }
        // Made again: the fragment manager has restored the stacks' fragments, which are taken back.
        currentTab = savedInstanceState.getInt("currentTab");
        for (int i = 0; i < stacks.size(); i++) {
            for (int j = 0; j < savedInstanceState.getInt("tab" + i); j++) {
                stacks.get(i).add(getSupportFragmentManager().getFragment(savedInstanceState, "tab" + i + "_" + j));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
        for (int i = 0; i < stacks.size(); i++) {
            outState.putInt("tab" + i, stacks.get(i).size());
            for (int j = 0; j < stacks.get(i).size(); j++) {
                getSupportFragmentManager().putFragment(outState, "tab" + i + "_" + j, stacks.get(i).get(j));
            }
        }
    }

    /**
     * Shows the top of the tab's stack, creating its root on the first visit. forceReplace drops
     * the tab's stack and starts it again from a new root.
     */
    public void switchTab(int index, boolean forceReplace) {
        if (index == currentTab && !forceReplace) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.detach(current);
        }
        List<Fragment> stack = stacks.get(index);
        if (forceReplace) {
            for (Fragment fragment : stack) {
                transaction.remove(fragment);
            }
            stack.clear();
        }
        if (stack.isEmpty()) {
            Fragment root = getRootFragment(index);
            stack.add(root);
            transaction.add(R.id.content, root);
        } else {
            transaction.attach(stack.get(stack.size() - 1));
        }
        currentTab = index;
        transaction.commitAllowingStateLoss();
        onFragmentTransaction();
    }

    public void pushFragment(@NonNull Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.detach(current);
        }
        transaction.add(R.id.content, fragment);
        stacks.get(currentTab).add(fragment);
        transaction.commitAllowingStateLoss();
        onFragmentTransaction();
    }

    /**
     * Removes the top fragment of the current tab. The root stays: returns false when only the
     * root is left.
     */
    public boolean popFragment() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() < 2) {
            return false;
        }
        getSupportFragmentManager().beginTransaction()
                .remove(stack.remove(stack.size() - 1))
                .attach(stack.get(stack.size() - 1))
                .commitAllowingStateLoss();
        onFragmentTransaction();
        return true;
    }

    @Nullable
    public Fragment getCurrentFragment() {
        if (currentTab < 0 || stacks.get(currentTab).isEmpty()) {
            return null;
        }
        List<Fragment> stack = stacks.get(currentTab);
        return stack.get(stack.size() - 1);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
            return;
        }
        if (!popFragment()) {
            super.onBackPressed();
        }
    }
}
