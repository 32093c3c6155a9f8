/*
 * Defers a podcast-item action until a view is available. call casts the view to
 * MyRecordFragmentContract.View and, depending on type, opens either the podcast screen or its
 * sheet through MyRecordFragmentPresenter$5.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;

public final class RecordPodcastItemViewAction implements BasePresenter.ViewAction {
    public final int type;

    public final PodcastHorizontalListItem item;

    public RecordPodcastItemViewAction(PodcastHorizontalListItem item, int type) {
        this.type = type;
        this.item = item;
    }

    @Override
    public final void call(MvpView view) {
        switch (this.type) {
            // Only type 0 opens the podcast fragment; every other value, not just 1, falls through
            // to the sheet.
            case 0:
                MyRecordFragmentPresenter$5.openPodcastFragment(item, (MyRecordFragmentContract.View) view);
                break;
            default:
                MyRecordFragmentPresenter$5.openPodcastSheet(item, (MyRecordFragmentContract.View) view);
        }

    }
}
