package com.evroren.recradio.common.collapse.page;

import com.evroren.recradio.common.list.BaseListFragment;

/**
 * A list page that a collapsing screen hosts and searches through its presenter.
 */
public abstract class BaseSearchablePageFragment<T extends BaseSearchablePageFragmentPresenter<?>>
        extends BaseListFragment<T> implements BaseSearchablePageFragmentContract.View {

    /**
     * Whether the page's list starts under a tab strip laid over it. The header of
     * BaseCollapsingFragment lays nothing over its pages.
     */
    protected boolean hasTabsTopPadding() {
        return false;
    }
}
