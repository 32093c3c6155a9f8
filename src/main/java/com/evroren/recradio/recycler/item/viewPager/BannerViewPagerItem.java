/*
 * Wraps a list of banners as one view-pager item and carries the listener that receives a tapped
 * banner or a bare touch.
 */
package com.evroren.recradio.recycler.item.viewPager;

import com.evroren.recradio.data.model.banners.Banner;

import java.util.List;

public class BannerViewPagerItem extends BaseViewPagerItem<List<Banner>> {

    public interface Listener {
        void click(Banner banner);
        void touch();
    }

    public final Listener listener;

    public BannerViewPagerItem(List<Banner> item, Listener listener) {
        super(item);
        this.listener = listener;
    }
}
