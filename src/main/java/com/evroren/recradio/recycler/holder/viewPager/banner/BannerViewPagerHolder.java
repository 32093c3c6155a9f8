/*
 * Banner carousel row built on BaseViewPagerHolder with a LoopPagerAdapter. getPageAdapter makes
 * one page per banner and repeats the whole banner list until there are at least four pages; the
 * start position is ten times the adapter's real count, and the paginator shows the adapter's real
 * position. Touches on the pager are reported to the item's listener, and nextBanner moves forward
 * by one page.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.banners.Banner;
import com.evroren.recradio.recycler.holder.viewPager.BaseViewPagerHolder;
import com.evroren.recradio.recycler.item.viewPager.BannerViewPagerItem;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.view.viewPager.PaginatorView;
import com.miderio.viewpager.BasePagerItem;
import com.miderio.viewpager.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerHolder extends BaseViewPagerHolder<BannerViewPagerItem> {
    @BindView(R.id.paginator)
    PaginatorView paginator;

    public BannerViewPagerHolder(View itemView) {
        super(itemView);
        // Registered once per holder; it reads getItem() at touch time, so it always reports to
        // the currently bound item.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                BannerViewPagerItem item = getItem();
                if (item != null) {
                    item.listener.touch();
                }
                // Returning false leaves the touch to the ViewPager, so swiping still works.
                return false;
            }
        });

        // Keep pager content below the status bar
        viewPager.setPadding(
                viewPager.getPaddingLeft(),
                BarsHeightHelper.getStatusBarHeight(itemView.getContext()),
                viewPager.getPaddingRight(),
                viewPager.getPaddingBottom()
        );
    }

    @Override
    protected int getStartPosition(PagerAdapter pageAdapter) {
        // For example, a real count of 3 gives start position 30, which leaves pages before it to
        // swipe back to.
        return ((LoopPagerAdapter) pageAdapter).getRealCount() * 10;
    }

    @Override
    public void setItem(BannerViewPagerItem item) {
        super.setItem(item);
    }

    protected int getRealCount(PagerAdapter pageAdapter) {
        return ((LoopPagerAdapter) pageAdapter).getRealCount();
    }

    @Override
    protected PagerAdapter getPageAdapter(BannerViewPagerItem item) {
        List<BasePagerItem> basePagerItems = new ArrayList<>();
        for (Banner banner : item.getData()) {
            basePagerItems.add(new BannerPageItem(banner, item.listener));
        }
        // Without this check an empty banner list would never reach four pages and the loop would
        // not end. With one banner the list grows 1→2→3→4; with three banners it grows 3→6.
        if (basePagerItems.size() > 0) {
            while (basePagerItems.size() < 4) {
                for (Banner banner : item.getData()) {
                    basePagerItems.add(new BannerPageItem(banner, item.listener));
                }
            }
        }

        return new LoopPagerAdapter(basePagerItems);
    }

    protected void updateCurrentPosition(int currentPage, PagerAdapter pageAdapter) {
        // These null checks cover calls after unbind has cleared paginator.
        if (paginator != null) {
            paginator.setCurPage(((LoopPagerAdapter) pageAdapter).getRealPosition(currentPage));
        }
    }

    protected void updatePageCount(int pageNumberCount, PagerAdapter pageAdapter) {
        if (paginator != null) {
            paginator.setPageNumber(pageNumberCount);
        }
    }

    public void nextBanner() {
        if (viewPager != null) {
            // Stops at the adapter's last position rather than wrapping, and animates the move.
            int nextBanner = viewPager.getCurrentItem() + 1;
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && nextBanner < adapter.getCount()) {
                viewPager.setCurrentItem(nextBanner, true);
            }
        }
    }
}
