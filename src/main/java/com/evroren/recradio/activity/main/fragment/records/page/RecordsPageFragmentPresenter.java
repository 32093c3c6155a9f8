/*
 * Shows the saved recordings: RecordsUtils reads them, a fragment-scoped RecordsViewModel holds
 * them, and each change the view model emits is turned into TrackItems for the view. Playback,
 * deletion and the bottom sheet go through the PlayHelper singleton and the view. The list is
 * rebuilt by one path only, the observer registered in the constructor, whether the reload comes
 * from binding, a granted permission or a deletion.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class RecordsPageFragmentPresenter extends RecordsPageFragmentContract.Presenter {

    /**
     * Scoped to the fragment, so it keeps the last loaded list, and its observer is the only
     * caller of recordsChanged.
     */
    private final RecordsViewModel recordsViewModel;
    private boolean updateAfterRemove;

    public RecordsPageFragmentPresenter(@NonNull Fragment fragment) {
        recordsViewModel = new ViewModelProvider(fragment).get(RecordsViewModel.class);
        // A null value from the LiveData is turned into an empty list, so recordsChanged always
        // receives a list.
        recordsViewModel.get().observe(fragment, records -> {
            List<Record> recordList;
            if (records == null) {
                recordList = new ArrayList<>();
            } else {
                recordList = records;
            }
            recordsChanged(recordList);
        });
    }

    private void loadRecords() {
        Single<List<Record>> records = RecordsUtils.getRecords(App.getContext());
        // On success the list goes into the view model, which fires the constructor's observer;
        // failures go to showError, and the subscription is kept in compositeDisposable.
        Disposable observer = records.subscribe(recordsViewModel::set, this::showError);
        compositeDisposable.add(observer);
    }

    private void recordsChanged(@NonNull List<Record> newRecords) {
        List<BaseItem> itemList = new ArrayList<>();
        for (Record record: newRecords) {
            // Each item's callbacks capture newRecords. A click plays this record with the whole
            // list it was built from as the queue, and both the long click and the more action
            // open the bottom sheet with that same list.
            TrackItem recordItem = new TrackItem(record, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(record, newRecords);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    if (item instanceof TrackItem) {
                        executeBounded(
                                view -> view.showBottomSheet(((TrackItem) item), newRecords)
                        );
                    }
                }
            }, trackItem -> executeBounded(
                    view -> view.showBottomSheet((trackItem), newRecords)));
            itemList.add(recordItem);
        }
        executeBounded(
                view -> view.itemsChanged(itemList)
        );
    }

    @Override
    public void bindViewAfterTransaction(boolean firstTimeCreated) {
        super.bindViewAfterTransaction(firstTimeCreated);
        // Records are reloaded on every bind, before the write-storage permission is checked;
        // onWriteExternalStorageGranted loads them again once the permission is given.
        loadRecords();
        boolean granted =
                PermissionsHelper.isWriteExternalStorageGranted(App.getContext());
        if (!granted) {
            executeBounded(
                    RecordsPageFragmentContract.View::requestWriteExternalStorage
            );
        }
    }

    @Override
    public void onSearchTextChanged(@Nullable String text) {
        //ignore for this page
    }

    @Override
    public void onDeleteRecordItem(@NonNull TrackItem item) {
        Record record = ((Record) item.getData());
        // Playback of the record being deleted is paused before its removal starts.
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().pause();
        }
        Single<Boolean> removal = RecordsUtils.removeRecord(record);
        Disposable observer = removal.subscribe(isSuccess -> {
                    if (isSuccess) {
                        executeBounded(
                                view -> {
                                    view.itemRemoved(item);
                                    // If any Record is playing, the player's queue is rebuilt from
                                    // getList() after itemRemoved has run; the cast assumes every
                                    // listed item wraps a Record, as recordsChanged builds them.
                                    if (PlayHelper.getInstance().isPlaying(Record.class)) {
                                        List<Record> newList = new ArrayList<>();
                                        for (BaseItem baseItem: getList()) {
                                            newList.add(((Record) baseItem.getData()));
                                        }
                                        PlayHelper.getInstance().updateList(newList);
                                    }
                                }
                        );
                        updateAfterRemove = true;
                        // The reload pushes a fresh list through the view model, so the items are
                        // rebuilt from the stored records after the removal.
                        loadRecords();
                    } else {
                        showError(App.getContext().getString(R.string.error_delete_file));
                    }
                }, this::showError);
        compositeDisposable.add(observer);
    }

    @Override
    public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit currentUnit, @NonNull List<Record> list) {
        // A tap on the unit that is playing pauses it; otherwise the unit starts playing with list
        // as the queue.
        if (PlayHelper.getInstance().isPlaying(currentUnit)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(currentUnit, list);
        }
    }

    @Override
    public void onWriteExternalStorageGranted() {
        loadRecords();
    }

    @Override
    public void onWriteExternalStorageDenied() {
        executeBounded(
                view -> {
                }
        );
    }
}
