package com.evroren.recradio.activity.main.fragment.radios;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

import unnamed.BaseItem;

/**
 * The radio tab: the list of stations, narrowed by a style tag. A tap plays a station, a long tap
 * opens its sheet, whose sort lets the rows be dragged.
 */
public interface RadiosFragmentContract {

    abstract class Presenter extends BaseListFragmentPresenter<RadiosFragmentContract.View> {
        public abstract void onFavoriteClick(@NonNull Station station);
    }

    interface View extends BaseListFragmentContract.View {
        void openStationBottomSheet(@NonNull Station station);

        void openLoginActivity();

        void tagsChanged(@NonNull List<BaseItem> tags);
    }
}
