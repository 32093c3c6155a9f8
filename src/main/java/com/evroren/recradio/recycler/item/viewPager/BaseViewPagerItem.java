/*
 * Base for view-pager items, adding a nullable current page position to the wrapped item.
 */
package com.evroren.recradio.recycler.item.viewPager;

import com.miderio.recycler.item.BaseItem;

public abstract class BaseViewPagerItem<T> extends BaseItem<T> {

    public Integer currentPosition = null;

    public BaseViewPagerItem(T item) {
        super(item);
    }

}
