/*
 * Binds the recently listened screen's view and presenter types to the collapsing-fragment
 * contract without adding any methods of their own.
 */
package com.evroren.recradio.activity.main.fragment.recently;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface RecentlyListenedFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {

    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {

    }
}
