/*
 * getList returns the live list itself, so the view's adapter and the presenter work on one list
 * that subclasses fill.
 */
package com.evroren.recradio.common.list;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;

/**
 * Keeps the list of a list screen.
 */
public abstract class BaseListFragmentPresenter<V extends BaseListFragmentContract.View>
        extends BaseListFragmentContract.Presenter<V> {

    protected final List<BaseItem> list = new ArrayList<>();

    @Override
    public List<BaseItem> getList() {
        return list;
    }
}
