package com.evroren.recradio.common.collapse;

import com.evroren.recradio.mvp.FragmentView;

/**
 * A screen with a header over a pager of pages.
 */
public interface BaseCollapsingFragmentContract {

    interface View extends FragmentView {
        /**
         * Shows the search field in the header and puts the current page in search mode.
         */
        void openSearch();
    }
}
