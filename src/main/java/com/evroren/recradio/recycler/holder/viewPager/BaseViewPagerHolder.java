/*
 * Base for recycler rows that host a ViewPager. setItem asks the subclass for an adapter, picks a
 * start position once and stores it on the item, shows noData when the real page count is zero,
 * and then reports the count and the position through the abstract hooks. Page selections write
 * back into item.currentPosition, so rebinding the same item reopens the same page. getRealCount
 * is separate from the adapter's getCount so that looping adapters can report their distinct
 * pages.
 */
package com.evroren.recradio.recycler.holder.viewPager;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.item.viewPager.BaseViewPagerItem;
import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.viewpager.FixedSpeedScroller;

public abstract class BaseViewPagerHolder<T extends BaseViewPagerItem> extends BaseViewHolder<T> {
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.no_data)
    protected View noData;

    public BaseViewPagerHolder(View itemView) {
        super(itemView);
        // Gives each pager its own id in place of the shared layout id, so that pagers in
        // different rows don't share one id.
        viewPager.setId(View.generateViewId());
        FixedSpeedScroller.setFixedScroller(viewPager);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setItem(T item) {
        super.setItem(item);

        PagerAdapter pageAdapter = getPageAdapter(item);
        viewPager.setAdapter(pageAdapter);
        // The start position is computed only on first bind; later binds reuse the stored page.
        if (item.currentPosition == null) {
            item.currentPosition = getStartPosition(pageAdapter);
        }
        // false jumps without animation, so a rebind doesn't visibly scroll.
        viewPager.setCurrentItem(item.currentPosition, false);

        int pageCount = getRealCount(pageAdapter);
        if (pageCount == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        updatePageCount(pageCount, pageAdapter);
        updateCurrentPosition(item.currentPosition, pageAdapter);
    }

    /**
     * Only onPageSelected does any work; the other two callbacks are required by the interface and
     * left empty.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter != null) {
                pageSelected(i, pagerAdapter);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Stores the page on the item before updating the indicator, so a later rebind returns to this
     * page.
     */
    private void pageSelected(int page, PagerAdapter pageAdapter) {
        T item = getItem();
        if (item != null) {
            item.currentPosition = page;
        }
        updateCurrentPosition(page, pageAdapter);
    }

    protected abstract PagerAdapter getPageAdapter(T item);

    protected abstract void updatePageCount(int pageCount, PagerAdapter pageAdapter);

    protected abstract void updateCurrentPosition(int currentPosition, PagerAdapter pageAdapter);

    /**
     * Called only when the item has no stored position yet.
     */
    protected abstract int getStartPosition(PagerAdapter pageAdapter);

    protected abstract int getRealCount(PagerAdapter pageAdapter);
}
