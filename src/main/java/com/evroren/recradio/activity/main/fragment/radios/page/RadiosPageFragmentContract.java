package com.evroren.recradio.activity.main.fragment.radios.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.stations.Station;

/**
 * A page of the favourite stations, filtered by the search text. A tap plays a station, a long tap
 * opens its sheet.
 */
public interface RadiosPageFragmentContract {

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
        public abstract void onFavoriteClick(@NonNull Station station);
    }

    interface View extends BaseSearchablePageFragmentContract.View {
        void openStationBottomSheet(@NonNull Station station);
    }
}
