package com.evroren.recradio.common.collapse.page;

import androidx.annotation.Nullable;

import com.evroren.recradio.common.list.BaseListFragmentPresenter;

/**
 * Keeps whether the page is in search mode. The collapsing screen that hosts the page passes it
 * the search field's text and clicks.
 */
public abstract class BaseSearchablePageFragmentPresenter<V extends BaseSearchablePageFragmentContract.View>
        extends BaseListFragmentPresenter<V> {

    private boolean inSearch = false;

    public boolean isInSearch() {
        return inSearch;
    }

    public void setInSearch(boolean inSearch) {
        if (this.inSearch != inSearch) {
            this.inSearch = inSearch;
            inSearchChanged();
        }
    }

    /**
     * Called when search mode starts or ends.
     */
    protected void inSearchChanged() {
    }

    public abstract void onSearchTextChanged(@Nullable String text);

    /**
     * The back arrow of the search field ends search mode.
     */
    public void searchBackClicked(@Nullable String text) {
        setInSearch(false);
    }

    /**
     * The close button of the search field only clears the text.
     */
    public void searchCloseClicked(@Nullable String text) {
    }
}
