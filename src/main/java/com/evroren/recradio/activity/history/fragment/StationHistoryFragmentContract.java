package com.evroren.recradio.activity.history.fragment;

import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

import java.util.List;

/**
 * The history of one station, filtered by day and by four-hour gap.
 */
public interface StationHistoryFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {
        public abstract void filterDay(@Nullable Day day);

        public abstract void filterTime(TimeGap time);
    }

    interface View extends FragmentView {
        void fillFilterDays(List<Day> days);

        void fillFilterTimeGaps(@Nullable List<TimeGap> timeGaps);

        /**
         * index is a position in the list last given to fillFilterTimeGaps.
         */
        void setTimeGap(int index);
    }
}
