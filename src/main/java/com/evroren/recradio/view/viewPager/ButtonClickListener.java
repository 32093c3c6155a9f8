package com.evroren.recradio.view.viewPager;

/**
 * Host of pager pages that have a button acting on the host's state.
 */
public interface ButtonClickListener {
    void onButtonClicked();
}
