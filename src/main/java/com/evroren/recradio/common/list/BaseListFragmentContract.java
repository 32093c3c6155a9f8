package com.evroren.recradio.common.list;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

import java.util.List;

import unnamed.BaseItem;

/**
 * A screen that shows one list of items in a recycler view.
 */
public interface BaseListFragmentContract {

    interface View extends FragmentView {
        void scrollRecyclerToPosition(int position, boolean animation, boolean fast);

        void itemsChanged(List<BaseItem> items);

        void replaceItems(int position, List<BaseItem> newItems, List<BaseItem> oldItems);

        void itemRemoved(BaseItem item);
    }

    abstract class Presenter<V extends View> extends BaseFragmentPresenter<V> {
        /**
         * The items the view's adapter starts from.
         */
        public abstract List<BaseItem> getList();
    }
}
