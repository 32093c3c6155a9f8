/*
 * Shows the recordings list and turns the presenter's requests into UI: the track menu sheet and
 * the storage permission prompt. The sheet's play and delete actions and the permission answer all
 * go back to the presenter, which decides what happens next.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.PermissionsHelper;

import java.util.List;

/**
 * The list of recordings, each with a menu to play or delete it.
 */
public class RecordsPageFragment extends BaseSearchablePageFragment<RecordsPageFragmentPresenter>
        implements RecordsPageFragmentContract.View {

    public static RecordsPageFragment newInstance() {
        return new RecordsPageFragment();
    }

    @Override
    public RecordsPageFragmentPresenter createPresenter() {
        return new RecordsPageFragmentPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public void showBottomSheet(@NonNull TrackItem item, @NonNull List<Record> records) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        // The sheet gets the record itself. Play passes the record with the records list the
        // presenter supplied, and delete passes the whole row item.
        dialog.track = item.getData();
        dialog.setOnPlayClicked(() -> {
            presenter.onPlayButtonClicked(item.getData(), records);
            // The callbacks are Kotlin function types returning Unit, so the Java lambda has to
            // return a value.
            return null;
        });
        dialog.setOnDeleteClicked(() -> {
            presenter.onDeleteRecordItem(item);
            return null;
        });
        // The search page's track sheet uses the same tag.
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    public void requestWriteExternalStorage() {
        PermissionsHelper.requestWriteExternalStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to PermissionsHelper with a listener that forwards granted or denied to
        // the presenter. The base fragment's handler still runs afterwards.
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults, new PermissionsHelper.Listener() {
            @Override
            public void granted() {
                presenter.onWriteExternalStorageGranted();
            }

            @Override
            public void denied() {
                presenter.onWriteExternalStorageDenied();
            }
        });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
