/*
 * Pairs the search screen's view and presenter types, which add nothing to the collapsing-fragment
 * base contract.
 */
package com.evroren.recradio.activity.main.fragment.search;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface SearchFragmentContract {
    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
