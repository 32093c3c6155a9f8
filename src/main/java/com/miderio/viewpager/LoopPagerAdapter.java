/*
 * Makes the pager appear endless by reporting a very large page count and mapping each pager
 * position back onto the item list with modulo.
 */
package com.miderio.viewpager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoopPagerAdapter extends BasePagerAdapter {
    public LoopPagerAdapter(List<BasePagerItem> pagerItems) {
        super(pagerItems);
    }

    public int getRealPosition(int position) {
        // Example with 3 items: position 1073741824 maps to 1; an empty list returns the position
        // unchanged.
        return mPagerItems.size() > 0 ? position % mPagerItems.size() : position;
    }

    @Override
    protected BasePagerItem getPagerItem(int position) {
        return mPagerItems.get(getRealPosition(position));
    }

    @Override
    public void setList(List<BasePagerItem> pagerItems) {
        super.setList(pagerItems);
    }

    public int getRealCount() {
        return mPagerItems.size();
    }

    @Override
    public int getCount() {
        // Counted from the list as it is now, so a list given through setList is counted too.
        if (mPagerItems.size() > 0) {
            // Rounds down to the largest multiple of twice the size that fits an int: with 3
            // items, 2147483647 / 3 / 2 = 357913941, and times 3 times 2 that gives 2147483646.
            return (Integer.MAX_VALUE / mPagerItems.size() / 2) * mPagerItems.size() * 2;
        }
        return 0;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        int pos = getRealPosition(position);
        if (pos >= 0 && pos < mPagerItems.size()) {
            getPagerItem(position).destroyView();
        }
        container.removeView((View) object);
    }
}
