package com.evroren.recradio.activity.main.fragment.radios;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.model.stations.Station;

/**
 * The radio tab: the list of stations. A tap plays a station, a long tap opens its sheet.
 */
public interface RadiosFragmentContract {

    abstract class Presenter extends BaseListFragmentPresenter<RadiosFragmentContract.View> {
        public abstract void onFavoriteClick(@NonNull Station station);
    }

    interface View extends BaseListFragmentContract.View {
        void openStationBottomSheet(@NonNull Station station);

        void openLoginActivity();
    }
}
