package com.evroren.recradio.common.collapse.page;

import com.evroren.recradio.common.list.BaseListFragmentContract;

/**
 * A list page of a collapsing screen that the screen's search field filters.
 */
public interface BaseSearchablePageFragmentContract {

    interface View extends BaseListFragmentContract.View {
    }
}
