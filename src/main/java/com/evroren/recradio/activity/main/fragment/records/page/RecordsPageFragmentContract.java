/*
 * Declares the calls between the recordings page and its presenter, on top of the searchable page
 * base. The view asks for the storage permission and shows the record sheet. The presenter
 * receives the sheet's play and delete actions and the permission answer.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

/**
 * The recordings of the live stream kept on this device. Reading them needs the storage
 * permission.
 */
public interface RecordsPageFragmentContract {

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
        public abstract void onDeleteRecordItem(@NonNull TrackItem item);

        /**
         * currentUnit is the record to play and list is the records to queue it in, as
         * RecordsPageFragment passes them from the sheet.
         */
        public abstract void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit currentUnit, @NonNull List<Record> list);

        public abstract void onWriteExternalStorageGranted();

        public abstract void onWriteExternalStorageDenied();
    }

    interface View extends BaseSearchablePageFragmentContract.View {
        void requestWriteExternalStorage();

        void showBottomSheet(@NonNull TrackItem item, @NonNull List<Record> records);
    }
}
