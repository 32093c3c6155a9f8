/*
 * Builds the screen of the user's own content as one vertical list of spacers, section titles and
 * horizontal rows, and routes taps on it to playback or to the view. The constructor subscribes to
 * several view models tied to the fragment's lifecycle. Each emission is turned into item objects
 * and written into one of six long-lived row holders, and updateItems then puts together the
 * visible list, whose shape depends on whether a session is present. Recently listened tracks pass
 * through a server check before they are shown. Records are read again from storage after a
 * deletion or a storage grant, and come back through the records view model's observer.
 */
package com.evroren.recradio.activity.main.fragment.myRecord;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;
import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionViewModel;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritePodcastTrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoriteTrack.FavoriteTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recentlyListenedTrack.RecentlyListenedTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyRecordFragmentPresenter extends MyRecordFragmentContract.Presenter {
    /**
     * Last value from the session view model, where null means signed out. A null session makes
     * updateItems show the sign-in item and hide empty sections. Only the session observer writes
     * it.
     */
    Session session;
    /**
     * Each row holder is built once with its pixel height and an empty list, then reused. The
     * change handlers replace its contents, and updateItems inserts this same instance on every
     * rebuild. Because of that, rows whose handlers never call updateItems still refresh in place.
     */
    private final HorizontalListItem recentlyListenedTracks =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                            new ArrayList<>()));
    /**
     * Uses the full station height dimension, while the track rows share the track dimension.
     */
    private final HorizontalListItem favoriteChannels =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_station_height_full),
                            new ArrayList<>()));
    private final HorizontalListItem favoriteTracks =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                            new ArrayList<>()));
    private final HorizontalListItem favoritePodcastTracks =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                            new ArrayList<>()));
    /**
     * Sized by its own podcast dimension.
     */
    private final HorizontalListItem podcastSubscriptions =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_podcast),
                            new ArrayList<>()));
    /**
     * Holds either record items or, after checkWriteExternalStoragePermission, a single button
     * item. Each change to it goes through updateRecordsItems, which rebuilds the list afterwards.
     */
    private final HorizontalListItem records =
            new HorizontalListItem(
                    new HorizontalListData(
                            App.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                            new ArrayList<>()));
    /**
     * Kept so that loadRecords and the storage grant can push freshly read records back into the
     * same model the constructor observes.
     */
    private final RecordsViewModel recordsViewModel;
    /**
     * The latest pending server check for recently listened tracks. It is held so that a newer
     * emission can remove and dispose it before starting another.
     */
    private Disposable recentlyListenedDisposable;

    /**
     * Every observer is bound to the fragment's lifecycle and maps a null emission to an empty
     * list, so no change handler receives null. Records and recently listened changes rebuild the
     * whole list. Station, favorite track, podcast track and subscription changes only refill
     * their own row.
     */
    public MyRecordFragmentPresenter(Fragment fragment) {
        ViewModelProviders.of(fragment).get(StationViewModel.class)
                .getFavoriteReverse().observe(
                fragment,
                data -> favoriteStationsChanged(data == null ? new ArrayList<>() : data));
        ViewModelProviders.of(fragment).get(PodcastViewModel.class)
                .getFavorite().observe(
                fragment,
                data -> podcastSubscriptionsChanged(data == null ? new ArrayList<>() : data));
        recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
        recordsViewModel.get().observe(
                fragment,
                data -> recordsChanged(data == null ? new ArrayList<>() : data));
        ViewModelProviders.of(fragment).get(FavoriteTrackViewModel.class)
                .get()
                .observe(
                        fragment,
                        data -> favoriteTracksChanged(data == null ? new ArrayList<>() : data));
        ViewModelProviders.of(fragment).get(FavoritePodcastTrackViewModel.class)
                .get()
                .observe(
                        fragment,
                        data -> favoritePodcastTracksChanged(data == null ? new ArrayList<>() : data));
        // The session is stored as it arrives, possibly null. Each emission rebuilds the list and
        // updates the user shown by the view.
        ViewModelProviders.of(fragment).get(SessionViewModel.class)
                .get()
                .observe(
                        fragment,
                        session -> {
                            this.session = session;
                            updateSessionStatus();
                        });
        ViewModelProviders.of(fragment).get(RecentlyListenedTrackViewModel.class)
                .get()
                .observe(
                        fragment,
                        data -> loadRecentlyListenedTracks(data == null ? new ArrayList<>() : data));
    }

    @Override
    protected void bindViewAfterTransaction(boolean shouldShowPlayer) {
        // The parent work runs first. The storage check is made only when the player is to be
        // shown, while favorites sync runs on every call.
        super.bindViewAfterTransaction(shouldShowPlayer);
        if (shouldShowPlayer) {
            checkWriteExternalStoragePermission();
        }
        FavoritesHelper.getInstance().sync();
    }

    /**
     * An empty list is shown at once with no request. Otherwise the list is replaced only after
     * the server answers, and a newer load replaces any pending one. On error it is logged and the
     * stored history is shown unfiltered.
     */
    private void loadRecentlyListenedTracks(List<RecentlyListenedTrack> tracks) {
        // An empty list skips the request, since there is nothing to filter.
        if (tracks.isEmpty()) {
            recentlyListenedTracksChanged(tracks);
        } else {
            // Ask the server which tracks must be hidden and drop them from the list
            if (recentlyListenedDisposable != null) {
                // CompositeDisposable.remove also disposes the old subscription, so a slow earlier
                // answer can't overwrite a newer list. Example: loads for lists X and then Y in
                // quick succession leave only Y's request live.
                compositeDisposable.remove(recentlyListenedDisposable);
            }
            recentlyListenedDisposable = RetrofitTracksDataSource.Companion.getInstance()
                    .tracksToHide(TrackCheckShowExtensionsKt.mapToIds(tracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> TrackCheckShowExtensionsKt.excludeRecently(tracks, response.getResult()))
                    .subscribe(this::recentlyListenedTracksChanged, throwable -> {
                        Timber.e(throwable);
                        recentlyListenedTracksChanged(tracks);
                    });
            compositeDisposable.add(recentlyListenedDisposable);
        }
    }

    /**
     * The list is built from scratch on each call and handed to the view whole. Signed out, it
     * holds a spacer, the sign-in item, then the recently listened and records sections only when
     * their rows have items, then the footer. Signed in, it holds all six sections in a fixed
     * order, each as spacer, title and row, even when a row is empty.
     */
    private void updateItems() {
        List<BaseItem> items = new ArrayList<>();
        items.add(getHeaderItem());
        items.add(getSpaceItem());
        if (session == null) {
            // Tapping the sign-in item asks the view to open the login screen.
            items.add(new AuthorizeItem(baseItem -> executeBounded(MyRecordFragmentContract.View::openLoginActivity)));
            if (!recentlyListenedTracks.getData().items.isEmpty()) {
                items.add(getSpaceItem());
                items.add(new TitleItem(
                        App.getContext().getString(R.string.recently_listened),
                        baseItem -> recentlyListenedTitleClicked()));
                items.add(recentlyListenedTracks);
            }
            if (!records.getData().items.isEmpty()) {
                items.add(getSpaceItem());
                items.add(new TitleItem(
                        App.getContext().getString(R.string.records),
                        baseItem -> recordsTitleClicked()));
                items.add(records);
            }
        } else {
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.recently_listened),
                    baseItem -> recentlyListenedTitleClicked()));
            items.add(recentlyListenedTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_channels),
                    baseItem -> favoriteChannelsTitleClicked()));
            items.add(favoriteChannels);
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_tracks),
                    baseItem -> favoriteTracksTitleClicked()));
            items.add(favoriteTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_releases),
                    baseItem -> favoriteReleasesTitleClicked()));
            items.add(favoritePodcastTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.podcast_subscriptions),
                    baseItem -> podcastSubscriptionsTitleClicked()));
            items.add(podcastSubscriptions);
            items.add(getSpaceItem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.records),
                    baseItem -> recordsTitleClicked()));
            items.add(records);
        }
        items.add(getFooterItem());
        executeBounded(view -> view.itemsChanged(items));
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Builds the list at once so the screen has content before any observer fires.
        updateSessionStatus();
    }

    /**
     * Shared by onCreateView and the session observer. It passes null to updateUser when signed
     * out.
     */
    private void updateSessionStatus() {
        updateItems();
        executeBounded(view -> view.updateUser(
                session == null ? null : session.getUser()));
    }

    private void checkWriteExternalStoragePermission() {
        // When the helper returns true, the view is asked to request the permission. Otherwise the
        // records row is replaced by one orange button that makes the same request when tapped,
        // and the list is rebuilt.
        if (PermissionsHelper.isWriteExternalStorageGranted(App.getContext())) {
            executeBounded(MyRecordFragmentContract.View::requestWriteExternalStoragePermission);
        } else {
            List<BaseItem> items = new ArrayList<>();
            items.add(new OrangeButtonItem(
                    App.getContext().getString(R.string.grand_access_to_storage),
                    baseItem -> executeBounded(
                            MyRecordFragmentContract.View::requestWriteExternalStoragePermission)));
            updateRecordsItems(items);
        }
    }

    private WhiteSpaceItem getHeaderItem() {
        // The header and the footer are the same small black spacer used between sections. A new
        // instance is made on each call.
        return getSpaceItem();
    }

    private WhiteSpaceItem getSpaceItem() {
        Context context = App.getContext();
        return new WhiteSpaceItem(
                new WhiteSpaceData(
                        context.getResources()
                                .getDimensionPixelSize(R.dimen.margin_small),
                        context.getResources()
                                .getColor(R.color.black)));
    }

    private WhiteSpaceItem getFooterItem() {
        return getSpaceItem();
    }

    /**
     * Stations keep the order getFavoriteReverse emitted. A tap plays the station with the whole
     * emitted list as its queue, and a long press opens its bottom sheet. Only the row is
     * refilled, with no rebuild.
     */
    private void favoriteStationsChanged(List<Station> stations) {
        List<BaseItem> stationsItems = new ArrayList<>();
        for (Station station : stations) {
            StationHorizontalListItem stationHorizontalListItem =
                    new StationHorizontalListItem(
                            station,
                            new BasePlaylistUnitItem.Listener() {
                                @Override
                                public void click(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    PlayHelper.getInstance().play(station, stations);
                                }

                                @Override
                                public void longClick(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    executeBounded(view -> view.openStationBottomSheet(station));
                                }
                            });
            stationsItems.add(stationHorizontalListItem);
        }
        favoriteChannels.itemsChanged(stationsItems);
    }

    private void favoriteTracksChanged(List<FavoriteTrack> tracks) {
        List<BaseItem> trackItems = new ArrayList<>();
        // Walks the list backwards so the last stored favorite is shown first: [A, B, C] is
        // displayed as C, B, A. A tap plays the track alone with a one-element queue, and the
        // bottom sheet gets that same single-track list.
        for (int i = tracks.size() - 1; i >= 0; i--) {
            FavoriteTrack favoriteTrack = tracks.get(i);
            TrackHorizontalListItem trackHorizontalListItem =
                    new TrackHorizontalListItem(
                            favoriteTrack,
                            new BasePlaylistUnitItem.Listener() {
                                @Override
                                public void click(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    PlayHelper.getInstance().play(favoriteTrack, Arrays.asList(favoriteTrack));
                                }

                                @Override
                                public void longClick(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    executeBounded(view -> view.openTrackBottomSheet(favoriteTrack, Arrays.asList(favoriteTrack)));
                                }
                            });
            trackItems.add(trackHorizontalListItem);
        }
        favoriteTracks.itemsChanged(trackItems);
    }

    private void favoritePodcastTracksChanged(List<FavoritePodcastTrack> tracks) {
        List<BaseItem> trackItems = new ArrayList<>();
        // Reversed for display like favorite tracks. Here, though, both the tap and the bottom
        // sheet get the full list in its stored order as the queue.
        for (int i = tracks.size() - 1; i >= 0; i--) {
            FavoritePodcastTrack favoritePodcastTrack = tracks.get(i);
            TrackHorizontalListItem trackHorizontalListItem =
                    new TrackHorizontalListItem(
                            favoritePodcastTrack,
                            new BasePlaylistUnitItem.Listener() {
                                @Override
                                public void click(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    PlayHelper.getInstance().play(favoritePodcastTrack, tracks);
                                }

                                @Override
                                public void longClick(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    executeBounded(view -> view.openTrackBottomSheet(favoritePodcastTrack, tracks));
                                }
                            });
            trackItems.add(trackHorizontalListItem);
        }
        favoritePodcastTracks.itemsChanged(trackItems);
    }

    /**
     * Tracks keep the given order. A tap plays only this track with four fixed extra arguments.
     * The items go through updateRecentlyListenedTracks because the signed-out layout shows this
     * section only when it has items.
     */
    private void recentlyListenedTracksChanged(List<RecentlyListenedTrack> tracks) {
        List<BaseItem> trackItems = new ArrayList<>();
        for (RecentlyListenedTrack recentlyListenedTrack : tracks) {
            TrackHorizontalListItem trackHorizontalListItem =
                    new TrackHorizontalListItem(
                            recentlyListenedTrack,
                            new BasePlaylistUnitItem.Listener() {
                                @Override
                                public void click(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    PlayHelper.getInstance().play(recentlyListenedTrack, Arrays.asList(recentlyListenedTrack),
                                            false,
                                            null,
                                            false,
                                            true);
                                }

                                @Override
                                public void longClick(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    executeBounded(view -> view.openTrackBottomSheet(recentlyListenedTrack, Arrays.asList(recentlyListenedTrack)));
                                }
                            });
            trackItems.add(trackHorizontalListItem);
        }
        updateRecentlyListenedTracks(trackItems);
    }

    /**
     * A tap opens the podcast screen and a long press opens its bottom sheet, both with the
     * podcast read back from the item. Only the row is refilled.
     */
    private void podcastSubscriptionsChanged(List<Podcast> subscriptions) {
        List<BaseItem> subscriptionItems = new ArrayList<>();
        for (Podcast podcast : subscriptions) {
            PodcastHorizontalListItem podcastHorizontalListItem =
                    new PodcastHorizontalListItem(
                            podcast,
                            new PodcastHorizontalListItem.Listener() {
                                @Override
                                public void click(PodcastHorizontalListItem podcastHorizontalListItem) {
                                    executeBounded(view -> view.openPodcastFragment(podcastHorizontalListItem.getData()));
                                }

                                @Override
                                public void longClick(PodcastHorizontalListItem podcastHorizontalListItem) {
                                    executeBounded(view -> view.openPodcastBottomSheet(podcastHorizontalListItem.getData()));
                                }
                            });
            subscriptionItems.add(podcastHorizontalListItem);
        }
        podcastSubscriptions.itemsChanged(subscriptionItems);
    }

    /**
     * A tap plays the record with every record from this same emission as its queue. The long
     * press passes that list to the bottom sheet.
     */
    private void recordsChanged(List<Record> newRecords) {
        List<BaseItem> recordItems = new ArrayList<>();
        for (Record record : newRecords) {
            TrackHorizontalListItem trackHorizontalListItem =
                    new TrackHorizontalListItem(
                            record,
                            new BasePlaylistUnitItem.Listener() {
                                @Override
                                public void click(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    PlayHelper.getInstance().play(record, newRecords);
                                }

                                @Override
                                public void longClick(BasePlaylistUnitItem basePlaylistUnitItem) {
                                    executeBounded(view -> view.openTrackBottomSheet(record, newRecords));
                                }
                            });
            recordItems.add(trackHorizontalListItem);
        }
        updateRecordsItems(recordItems);
    }

    /**
     * The records and recently listened rows both decide what is visible when signed out. A change
     * to their contents must therefore rebuild the whole list, not just the row.
     */
    private void updateRecordsItems(List<BaseItem> items) {
        records.itemsChanged(items);
        updateItems();
    }

    private void updateRecentlyListenedTracks(List<BaseItem> items) {
        recentlyListenedTracks.itemsChanged(items);
        updateItems();
    }

    private void recentlyListenedTitleClicked() {
        executeBounded(
                MyRecordFragmentContract.View::openRecentlyListenedFragment);
    }

    /**
     * The channel, track and release titles open the same favorites view, passing 0, 1 and 2
     * respectively.
     */
    private void favoriteChannelsTitleClicked() {
        executeBounded(
                view -> view.openFavoritesFragment(0));
    }

    private void favoriteTracksTitleClicked() {
        executeBounded(
                view -> view.openFavoritesFragment(1));
    }

    private void favoriteReleasesTitleClicked() {
        executeBounded(
                view -> view.openFavoritesFragment(2));
    }

    private void podcastSubscriptionsTitleClicked() {
        // The podcasts view is opened with 1.
        executeBounded(
                view -> view.openPodcastsFragment(1));
    }

    private void recordsTitleClicked() {
        executeBounded(
                MyRecordFragmentContract.View::openRecordsFragment);
    }

    @Override
    public void onGoToPremiumClick() {
        executeBounded(MyRecordFragmentContract.View::openPremiumActivity);
    }

    @Override
    public void onProfileClick() {
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    @Override
    public void onAvatarImageClick() {
        // Avatar taps and profile taps lead to the same place.
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    @Override
    public void onFavoriteClick(IFavoritablePlaylistUnit iFavoritablePlaylistUnit) {
        // Toggles the favorite flag. Only adding shows a message, using text that the unit itself
        // supplies.
        if (iFavoritablePlaylistUnit.isFavorite()) {
            iFavoritablePlaylistUnit.setFavoriteWithMetrica(iFavoritablePlaylistUnit, false);
        } else {
            iFavoritablePlaylistUnit.setFavoriteWithMetrica(iFavoritablePlaylistUnit, true);
            showCustomMessage(
                    iFavoritablePlaylistUnit.getAddText(App.getContext()));
        }
    }

    @Override
    public void onDeleteClick(BasePlaylistUnit playlistUnit) {
        // Only records can be deleted here, and any other unit is ignored.
        if (!(playlistUnit instanceof Record)) return;
        final Record record = (Record) playlistUnit;
        // Playback of this record is stopped before its file is removed.
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().stop();
        }
        // removeRecord emits whether removal succeeded. False shows the delete error string, and a
        // thrown error goes to showError.
        compositeDisposable.add(
                RecordsUtils.removeRecord(record, App.getContext())
                        .subscribe(
                                success -> {
                                    if (success) {
                                        executeBounded(
                                                view -> {
                                                    // If any record is playing, the player's queue is
                                                    // rebuilt from the data of every item in getList.
                                                    if (PlayHelper.getInstance().isPlaying(Record.class)) {
                                                        List<Record> tracks = new ArrayList<>();
                                                        for (BaseItem i : getList()) {
                                                            tracks.add((Record) i.getData());
                                                        }
                                                        PlayHelper.getInstance().updateList(tracks);
                                                    }
                                                });
                                        // Reads the records from storage again. The result goes
                                        // into the view model and returns through the
                                        // constructor's observer, which refills the records row
                                        // and rebuilds the list.
                                        loadRecords();
                                    } else {
                                        showError(
                                                App.getContext()
                                                        .getString(R.string.error_delete_file));
                                    }
                                },
                                this::showError));
    }

    private void loadRecords() {
        compositeDisposable.add(
                RecordsUtils.getRecords(App.getContext())
                        .subscribe(
                                recordsViewModel::setRecords,
                                this::showError));
    }

    @Override
    public void onWriteExternalStorageGranted() {
        // Once access is granted, records are read from storage just as loadRecords does. This
        // replaces any button that the permission check put in the records row.
        compositeDisposable.add(
                RecordsUtils.getRecords(App.getContext())
                        .subscribe(
                                recordsViewModel::setRecords,
                                this::showError));
    }

    @Override
    public void onWriteExternalStorageDenied() {
        // Denial only shows a snackbar, and the records row keeps what it held.
        executeBounded(MyRecordFragmentContract.View::showWriteExternalStorageSnackbar);
    }
}
