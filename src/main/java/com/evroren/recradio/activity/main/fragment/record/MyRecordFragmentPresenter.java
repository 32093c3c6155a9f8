/*
 * Presenter for a personal library screen that turns several observed data sources into one
 * vertical list of titled horizontal rows. The constructor registers LiveData observers for
 * favorite stations, podcast subscriptions, records, favorite tracks, favorite podcast tracks,
 * recently listened tracks and the session. Each callback rebuilds one of six long-lived row
 * objects. updateItems then places those rows in a section list whose shape depends on whether a
 * session exists. The same presenter runs e-mail sign-in (a device code request, then the mail
 * request), Facebook and VK login, subscription cancellation and record deletion. Every network
 * chain works on the io scheduler and delivers its result on the main thread.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.common.ProfileHelper;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthMailResponse;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;
import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPaymentDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.DeviceCodeHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import store.auth.AuthFascade;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import unnamed.BaseItem;

/**
 * Shared state is the six row objects, the cached session, and three disposables that guard
 * against duplicate or stale requests.
 */
public class MyRecordFragmentPresenter extends MyRecordFragmentContract.Presenter {

    /**
     * A single instance lives as long as the presenter. Its login manager receives forwarded
     * activity results, and it is passed to the view for both social logins.
     */
    private final AuthFascade authFascade = new AuthFascade();
    /**
     * Null means no session. updateItems then shows at most two rows, while updateUser and
     * getUserPremiumInfo pass a null user on.
     */
    @Nullable
    Session session;
    /**
     * All six rows are created once in the constructor and never replaced. updateItems adds these
     * same instances each time, so refreshing a row only changes that row's contents.
     */
    @NonNull
    private final HorizontalListItem recentlyListenedTracks;
    @NonNull
    private final HorizontalListItem favoriteChannels;
    @NonNull
    private final HorizontalListItem favoriteTracks;
    @NonNull
    private final HorizontalListItem favoritePodcastTracks;
    @NonNull
    private final HorizontalListItem podcastSubscriptions;
    @NonNull
    private final HorizontalListItem records;
    /**
     * Holds the social login in flight. It is not added to compositeDisposable, so only
     * onDestroyView disposes it, and isTryingToLogin reads it.
     */
    @Nullable
    Disposable authDisposable;
    /**
     * Kept so that storage loads (onWriteExternalStorageGranted, loadRecords) can push results
     * into the LiveData the constructor observes.
     */
    @NonNull
    private final RecordsViewModel recordsViewModel;
    /**
     * Set after each e-mail request is subscribed. While it is not disposed, further taps on
     * continue are ignored.
     */
    @Nullable
    private Disposable authMailDisposable;
    /**
     * The pending hidden-tracks request for the recently listened row. A new load removes it from
     * compositeDisposable first, and that removal also disposes it.
     */
    @Nullable
    private Disposable recentlyListenedObserver;

    /**
     * The fragment is both the ViewModelProvider owner and the lifecycle owner for every observer.
     * Because of this the ViewModels are shared with that fragment, and the observers stop when it
     * is destroyed.
     */
    public MyRecordFragmentPresenter(@NonNull Fragment fragment) {
        Resources resources = App.getContext().getResources();
        // Each row starts empty with a fixed item size. The four track-style rows use the track
        // dimension, the channels row uses the station height and the subscriptions row uses the
        // podcast dimension.
        recentlyListenedTracks = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                        new ArrayList<>()
                )
        );
        favoriteChannels = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_station_height_full),
                        new ArrayList<>()
                )
        );
        favoriteTracks = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                        new ArrayList<>()
                )
        );
        favoritePodcastTracks = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                        new ArrayList<>()
                )
        );
        podcastSubscriptions = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_podcast),
                        new ArrayList<>()
                )
        );
        records = new HorizontalListItem(
                new HorizontalListData(
                        resources.getDimensionPixelSize(R.dimen.horizontal_scroll_item_track),
                        new ArrayList<>()
                )
        );

        // Every observer funnels through an on…Update method that replaces a null list with an
        // empty one. The later …Changed methods can therefore iterate without null checks.
        new ViewModelProvider(fragment).get(StationViewModel.class)
                .getFavoriteReverse()
                .observe(fragment, this::onFavoriteStationsUpdate);

        new ViewModelProvider(fragment).get(PodcastViewModel.class)
                .getFavorite()
                .observe(fragment, this::onPodcastSubscriptionsUpdate);

        recordsViewModel = new ViewModelProvider(fragment).get(RecordsViewModel.class);
        recordsViewModel.get().observe(fragment, this::onRecordsUpdate);

        new ViewModelProvider(fragment).get(FavoriteTrackViewModel.class)
                .get()
                .observe(fragment, this::onFavoriteTracksUpdate);

        new ViewModelProvider(fragment).get(FavoritePodcastTrackViewModel.class)
                .get()
                .observe(fragment, this::onFavoritePodcastTracksUpdate);

        // The current session is read synchronously before the LiveData observer is attached.
        // updateUser and updateItems then have a value even before the first emission arrives.
        SessionService service = SessionService.INSTANCE;
        session = service.getSession();
        service.getSessionLiveData()
                .observe(fragment, this::onSessionUpdate);

        new ViewModelProvider(fragment).get(RecentlyListenedTrackViewModel.class)
                .get()
                .observe(fragment, this::onRecentlyListenedLoad);
    }

    @Override
    public void bindViewAfterTransaction(boolean firstTimeCreated) {
        super.bindViewAfterTransaction(firstTimeCreated);
        // The storage check runs only the first time the view is created. The profile refresh
        // and the favorites sync run on every bind.
        if (firstTimeCreated) {
            checkWriteExternalStoragePermission();
        }
        // The profile refresh and favorites sync have no guard, so each bind makes a new request.
        updateProfileRemote();
        FavoritesHelper.getInstance().sync();
    }

    /**
     * The item list is rebuilt before the user header is updated. Both read this.session, so a
     * session change is reflected in both.
     */
    private void updateSessionStatus() {
        updateItems();
        updateUser();
    }

    /**
     * The session is copied to a local first, so the null check and getUser read the same
     * reference.
     */
    private void updateUser() {
        executeBounded(view -> {
            Session session = this.session;
            view.updateUser(session == null ? null : session.getUser(), this.session);
        });
    }

    /**
     * This is the only place the cached session changes after construction. Signing in or out
     * through the session service reshapes the section list.
     */
    private void onSessionUpdate(Session session) {
        this.session = session;
        updateSessionStatus();
    }

    /**
     * An empty list still goes through loadRecentlyListenedTracks, which clears the row without a
     * network call.
     */
    private void onRecentlyListenedLoad(List<RecentlyListenedTrack> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        loadRecentlyListenedTracks(list);
    }

    private void onFavoriteStationsUpdate(List<Station> stations) {
        if (stations == null) {
            stations = new ArrayList<>();
        }
        favoriteStationsChanged(stations);
    }

    private void onPodcastSubscriptionsUpdate(
            List<Podcast> subscriptions) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        podcastSubscriptionsChanged(subscriptions);
    }

    private void onRecordsUpdate(List<Record> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        recordsChanged(records);
    }

    private void onFavoriteTracksUpdate(List<FavoriteTrack> tracks) {
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        favoriteTracksChanged(tracks);
    }

    private void onFavoritePodcastTracksUpdate(List<FavoritePodcastTrack> favoritePodcastTracks) {
        if (favoritePodcastTracks == null) {
            favoritePodcastTracks = new ArrayList<>();
        }
        favoritePodcastTracksChanged(favoritePodcastTracks);
    }

    /**
     * The keyboard is hidden even when the tap is then ignored because a request is already in
     * flight.
     */
    @Override
    public void onContinueWithEmail(@NonNull String email) {
        executeBounded(MyRecordFragmentContract.View::hideKeyboard);
        // Once the chain succeeds or fails, its disposable reports disposed, so a later tap can
        // try again.
        if (isTryingToContinueWithEmail()) {
            return;
        }
        // andThen means the mail Single is subscribed only after the device code Completable
        // completes. If the device code step fails, the mail request is never sent and the error
        // reaches onAuthMailError.
        Completable deviceCodeRequest = DeviceCodeHelper.requestIfNeeded();
        Single<AuthMailResponse> authMail = RetrofitAuthDataSource.getInstance().authMail(email);
        // The device code request completes before the e-mail request is made
        Disposable observer = deviceCodeRequest.andThen(authMail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onContinueWithEmailResult(email, response),
                        this::onAuthMailError);
        // The disposable is kept both here, for the in-flight check, and in compositeDisposable,
        // so it is cleared along with the presenter's other subscriptions.
        authMailDisposable = observer;
        compositeDisposable.add(observer);
    }

    private boolean isTryingToContinueWithEmail() {
        return authMailDisposable != null && !authMailDisposable.isDisposed();
    }

    /**
     * A response with isOk false shows the general error and leaves the e-mail unsaved. Only on
     * success is the e-mail stored and the code input shown.
     */
    private void onAuthMailResponse(@NonNull String email, @NonNull AuthMailResponse response) {
        if (!response.isOk()) {
            showError(App.getContext().getString(R.string.error_general));
            return;
        }
        SharedPrefsHelper.setAuthEmail(email);
        executeBounded(MyRecordFragmentContract.View::showAuthCodeInput);
    }

    /**
     * An HTTP 400 (Bad Request) is shown as an incorrect e-mail dialog. Any other failure,
     * including a failed device code request, goes to the generic showError.
     */
    private void onAuthMailError(@NonNull Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == 400) {
            showDialog(
                    App.getContext().getString(R.string.attention),
                    App.getContext().getString(R.string.error_email_incorrect)
            );
            return;
        }
        showError(e);
    }

    /**
     * A LoginException with error code 1 is dropped with no message. Every other login failure is
     * shown.
     */
    private void processLoginError(@NonNull Throwable e) {
        if (e instanceof LoginException && ((LoginException) e).getErrorCode() == 1) {
            return;
        }
        showError(e);
    }

    /**
     * Pushes the header and section list as soon as the view exists, using whatever row data has
     * already arrived from the observers.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        updateUser();
        updateItems();
    }

    @Override
    public void onAvatarImageClick() {
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    @Override
    public void onWriteExternalStorageDenied() {
        executeBounded(MyRecordFragmentContract.View::showWriteExternalStorageDenied);
    }

    /**
     * Every activity result is forwarded without filtering on request code. Deciding whether it is
     * relevant is left to the login manager held by authFascade.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A second tap while a Facebook or VK login is pending is ignored. Both logins share
     * authDisposable.
     */
    @Override
    public void onFacebookClick() {
        if (isTryingToLogin()) {
            return;
        }
        executeBounded(this::loginWithFacebook);
    }

    /**
     * The view builds the login Single from authFascade. The presenter only schedules it and
     * routes the result to onFbAuthResponse or processLoginError.
     */
    private void loginWithFacebook(MyRecordFragmentContract.View view) {
        Disposable observer = view.authWithFb(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFbAuthResponse, this::processLoginError);
        authDisposable = observer;
    }

    /**
     * Reads the field into a local so the null check and isDisposed use the same reference.
     */
    private boolean isTryingToLogin() {
        Disposable authDisposable = this.authDisposable;
        return authDisposable != null && !authDisposable.isDisposed();
    }

    @Override
    public void onVkClick() {
        if (isTryingToLogin()) {
            return;
        }
        executeBounded(this::loginWithVk);
    }

    private void loginWithVk(MyRecordFragmentContract.View view) {
        Disposable observer = view.authWithVk(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVkClickResult, this::processLoginError);
        authDisposable = observer;
    }

    @Override
    public void onGoToPremiumClick() {
        executeBounded(view -> view.openPaymentWebView(session.getUser()));
    }

    /**
     * doOnError and doOnSuccess run the UI reactions. The empty success consumer and the Timber::e
     * error consumer only end the chain, so an error is both shown by onCancelSubscriptionError
     * and logged.
     */
    @Override
    public void cancelSubscription() {
        Timber.v("cancelSubscription called");
        Disposable observer = RetrofitPaymentDataSource.INSTANCE.cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onCancelSubscriptionError)
                .doOnSuccess(this::onCancelSubscriptionResponse)
                .subscribe(response -> {
                }, Timber::e);
        compositeDisposable.add(observer);
    }

    private void onCancelSubscriptionError(Throwable e) throws Exception {
        execute(view -> view.showCancelError());
    }

    /**
     * If getRequest is true, the profile is reloaded through ProfileHelper, and a failure there is
     * shown as a message. If it is false, the same cancel error as a network failure is shown.
     */
    private void onCancelSubscriptionResponse(CancelSubscriptionResponse response) throws Exception {
        Timber.v("cancelSubscription getProfile");
        if (response.getRequest()) {
            ProfileHelper.INSTANCE.getProfile(compositeDisposable, e -> {
                showError(e.getMessage());
                return null;
            });
            return;
        }
        execute(MyRecordFragmentContract.View::showCancelError);
    }

    @Override
    public void onClickPrivacyPolicy() {
        executeBounded(MyRecordFragmentContract.View::openPrivacyPolicy);
    }

    @Override
    public void onClickAgreement() {
        executeBounded(MyRecordFragmentContract.View::openAgreement);
    }

    @Override
    public void onLoginClicked() {
        executeBounded(MyRecordFragmentContract.View::openLoginFragment);
    }

    /**
     * E-mail code confirmation arrives with a ready AuthResponse, so no request is made here. Only
     * the keyboard is hidden and the response is checked.
     */
    @Override
    public void onAuthCodeConfirmed(@NonNull AuthResponse response) {
        executeBounded(MyRecordFragmentContract.View::hideKeyboard);
        authResponse(response);
    }

    /**
     * AuthHelper returns an empty message on success. On success the logged flag is set; otherwise
     * the message is shown as an error.
     */
    private void authResponse(@NonNull AuthResponse response) {
        String message = AuthHelper.authResponse(AuthTypeEnum.EMAIL, response);
        if (TextUtils.isEmpty(message)) {
            SharedPrefsHelper.setLogged(true);
        } else {
            showError(message);
        }
    }

    /**
     * Field errors and e-mail errors are merged into one message and shown in an attention dialog
     * after the keyboard is hidden.
     */
    @Override
    public void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> errorsEmail) {
        String message = ValidatorStringUtils.getMessageFromValidationError(errors, errorsEmail);
        executeBounded(MyRecordFragmentContract.View::hideKeyboard);
        showDialog(
                App.getContext().getString(R.string.attention),
                message
        );
    }

    private void checkWriteExternalStoragePermission() {
        if (PermissionsHelper.isWriteExternalStorageGranted(App.getContext())) {
            executeBounded(MyRecordFragmentContract.View::requestWriteExternalStoragePermission);
        } else {
            ArrayList<BaseItem> items = new ArrayList<>();
            items.add(
                    new OrangeButtonItem(
                            App.getContext().getString(R.string.grand_access_to_storage),
                            this::grantStorageAccessTap
                    )
            );
            updateRecordsItems(items);
        }
    }

    /**
     * Tap handler for the storage access button placed in the records row. It asks the view to
     * request the permission again.
     */
    private void grantStorageAccessTap(OrangeButtonItem orangeButtonItem) {
        executeBounded(MyRecordFragmentContract.View::requestWriteExternalStoragePermission);
    }

    /**
     * Records read from storage go to recordsViewModel.setRecords. The constructor's observer then
     * carries them through onRecordsUpdate, recordsChanged and updateRecordsItems, which also
     * rebuilds the section list.
     */
    @Override
    public void onWriteExternalStorageGranted() {
        Single<List<Record>> records = RecordsUtils.getRecords(App.getContext());
        RecordsViewModel recordsViewModel = this.recordsViewModel;
        Disposable observer = records.subscribe(recordsViewModel::setRecords, this::showError);
        compositeDisposable.add(observer);
    }

    @Override
    public void onProfileClick() {
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    /**
     * Toggles the favorite flag. Only adding shows a confirmation, with text taken from the unit
     * itself.
     */
    @Override
    public void onFavoriteClick(IFavoritablePlaylistUnit playlistUnit) {
        if (playlistUnit.isFavorite()) {
            playlistUnit.setFavoriteWithMetrica(playlistUnit, false);
        } else {
            playlistUnit.setFavoriteWithMetrica(playlistUnit, true);
            showCustomMessage(playlistUnit.getAddText(App.getContext()));
        }
    }

    /**
     * Units that are not a Record are ignored. If the record is currently playing, it is paused
     * before its file is removed.
     */
    @Override
    public void onDeleteClick(BasePlaylistUnit trackItem) {
        if (!(trackItem instanceof Record)) {
            return;
        }
        Record record = (Record) trackItem;
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().pause();
        }
        Single<Boolean> removal = RecordsUtils.removeRecord(record);
        Disposable observer = removal.subscribe(this::handleDeleteRecordResult, this::showError);
        compositeDisposable.add(observer);
    }

    @SuppressLint("CheckResult")
    private void loadRecords() {
        Single<List<Record>> records = RecordsUtils.getRecords(App.getContext());
        RecordsViewModel recordsViewModel = this.recordsViewModel;
        // This observer is added to compositeDisposable, so it is disposed with the presenter.
        Disposable observer = records.subscribe(recordsViewModel::setRecords, this::showError);
        compositeDisposable.add(observer);
    }

    /**
     * On success, the player's list is refreshed first and the records are then reloaded from
     * storage. A false result shows the delete-file error and leaves the row unchanged.
     */
    private void handleDeleteRecordResult(Boolean isSuccessful) throws Exception {
        if (isSuccessful) {
            executeBounded(this::updatePlayingRecords);
            loadRecords();
        } else {
            showError(App.getContext().getString(R.string.error_delete_file));
        }
    }

    /**
     * The player's list is replaced only when it is playing something of the Record class. Each
     * item from getList is unwrapped to its data for the new list.
     */
    private void updatePlayingRecords(MyRecordFragmentContract.View view) {
        if (PlayHelper.getInstance().isPlaying(Record.class)) {
            ArrayList playlist = new ArrayList<>();
            for (BaseItem item : getList()) {
                playlist.add((Record) item.getData());
            }
            PlayHelper.getInstance().updateList(playlist);
        }
    }

    /**
     * Disposing the pending social login and nulling the field lets a new view start a login right
     * away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (authDisposable != null && !authDisposable.isDisposed()) {
            authDisposable.dispose();
            authDisposable = null;
        }
    }

    /**
     * The success callback is ignored, and only a failure is surfaced as a message. It is called
     * from bindViewAfterTransaction on every bind.
     */
    public void updateProfileRemote() {
        ProfileHelper.INSTANCE.getProfileWithoutLogInApp(
                compositeDisposable,
                ignored -> null,
                e -> {
                    showError(e.getMessage());
                    return null;
                }
        );
    }

    /**
     * Returns null when signed out, otherwise the session's user.
     */
    public User getUserPremiumInfo() {
        return session == null ? null : session.getUser();
    }

    private void onFbAuthResponse(AuthResponse authResponse) throws Exception {
        authResponse(AuthTypeEnum.FB, authResponse);
    }

    /**
     * Unlike the e-mail path, a successful Facebook or VK login also refreshes the header through
     * updateUser before the logged flag is set.
     */
    private void authResponse(@NonNull AuthTypeEnum type, @NonNull AuthResponse authResponse) {
        String message = AuthHelper.authResponse(type, authResponse);
        if (TextUtils.isEmpty(message)) {
            updateUser();
            SharedPrefsHelper.setLogged(true);
        } else {
            showError(message);
        }
    }

    private void onVkClickResult(AuthResponse authResponse) throws Exception {
        authResponse(AuthTypeEnum.VK, authResponse);
    }

    /**
     * Adapter with the Consumer signature that subscribe needs. It forwards to onAuthMailResponse.
     */
    private void onContinueWithEmailResult(String email, AuthMailResponse authMailResponse) throws Exception {
        onAuthMailResponse(email, authMailResponse);
    }

    /**
     * Title tap handlers. Each one ignores the tapped item and only picks the screen to open, so
     * both records handlers and both recently listened handlers lead to the same action.
     */
    private void titleTapRecordsSection(TitleItem titleItem) {
        recordsTitleClicked();
    }

    private void titleTapRecordsItems(TitleItem titleItem) {
        recordsTitleClicked();
    }

    private void titleTapPodcastSubscriptions(TitleItem titleItem) {
        podcastSubscriptionsTitleClicked();
    }

    private void titleTapRecentlyListenedFromUpdate(TitleItem titleItem) {
        recentlyListenedTitleClicked();
    }

    private void titleTapRecentlyListened(TitleItem titleItem) {
        recentlyListenedTitleClicked();
    }

    private void titleTapFavoriteChannels(TitleItem titleItem) {
        favoriteChannelsTitleClicked();
    }

    private void titleTapFavoriteTracks(TitleItem titleItem) {
        favoriteTracksTitleClicked();
    }

    private void titleTapFavoriteReleases(TitleItem titleItem) {
        favoriteReleasesTitleClicked();
    }

    private void recordsTitleClicked() {
        executeBounded(MyRecordFragmentContract.View::openRecordsFragment);
    }

    /**
     * The podcasts screen is opened with argument 1.
     */
    private void podcastSubscriptionsTitleClicked() {
        executeBounded(view -> view.openPodcastsFragment(1));
    }

    private void recentlyListenedTitleClicked() {
        executeBounded(MyRecordFragmentContract.View::openRecentlyListenedFragment);
    }

    /**
     * The favorites screen takes 0 for channels, 1 for tracks and 2 for releases, following the
     * three handlers below.
     */
    private void favoriteChannelsTitleClicked() {
        executeBounded(view -> view.openFavoritesFragment(0));
    }

    private void favoriteTracksTitleClicked() {
        executeBounded(view -> view.openFavoritesFragment(1));
    }

    private void favoriteReleasesTitleClicked() {
        executeBounded(view -> view.openFavoritesFragment(2));
    }

    /**
     * Rebuilds the entire section list from the current rows and session. Each section is a
     * spacer, a title and the row, and a footer spacer always ends the list.
     */
    private void updateItems() {
        ArrayList<BaseItem> items = new ArrayList<>();
        // Signed out, only the recently listened and records rows can appear, and each only if it
        // has items. For example, with 3 recent tracks and no records the list is spacer, title,
        // row, footer: 4 items.
        if (this.session == null) {
            if (!recentlyListenedTracks.getData().items.isEmpty()) {
                items.add(getSpaceItem());
                items.add(new TitleItem(App.getContext().getString(R.string.recently_listened), this::titleTapRecentlyListenedFromUpdate));
                items.add(recentlyListenedTracks);
            }
            if (!records.getData().items.isEmpty()) {
                items.add(getSpaceItem());
                items.add(new TitleItem(App.getContext().getString(R.string.records), this::titleTapRecordsSection));
                items.add(records);
            }
        } else {
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.recently_listened), this::titleTapRecentlyListened));
            items.add(recentlyListenedTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.favorite_channels), this::titleTapFavoriteChannels));
            items.add(favoriteChannels);
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.favorite_tracks), this::titleTapFavoriteTracks));
            items.add(favoriteTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.favorite_releases), this::titleTapFavoriteReleases));
            items.add(favoritePodcastTracks);
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.podcast_subscriptions), this::titleTapPodcastSubscriptions));
            items.add(podcastSubscriptions);
            items.add(getSpaceItem());
            items.add(new TitleItem(App.getContext().getString(R.string.records), this::titleTapRecordsItems));
            items.add(records);
        }
        items.add(getFooterItem());
        // The view is checked for null inside the lambda before the new list is handed over.
        executeBounded(view -> {
            if (view != null) {
                view.itemsChanged(items);
            }
        });
    }

    /**
     * One item is built per record. Its listeners capture the whole newRecords list, so a tap
     * plays that record within all current records.
     */
    private void recordsChanged(@NonNull List<Record> newRecords) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (Record record : newRecords) {
            items.add(new TrackHorizontalListItem(
                    record,
                    new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            PlayHelper.getInstance().play(record, newRecords);
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {
                            executeBounded(view -> view.openTrackBottomSheet(record, newRecords));
                        }
                    }
            ));
        }
        updateRecordsItems(items);
    }

    /**
     * Setting the records row also rebuilds the sections, since signed out the row is shown only
     * when it has items.
     */
    private void updateRecordsItems(@NonNull List<BaseItem> items) {
        records.itemsChanged(items);
        updateItems();
    }

    private void openRecords(TitleItem titleItem) {
        recordsTitleClicked();
    }

    /**
     * Only the row contents are replaced, with no updateItems call. This row appears only when
     * signed in, where the same row object is always in the list.
     */
    private void podcastSubscriptionsChanged(@NonNull List<Podcast> podcastSubscriptions) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (Podcast podcast : podcastSubscriptions) {
            items.add(new PodcastHorizontalListItem(podcast, new PodcastHorizontalListItem.Listener() {
                @Override
                public void click(@NonNull PodcastHorizontalListItem item) {
                    executeBounded(view -> view.openPodcastFragment(item.getData()));
                }

                @Override
                public void longClick(@NonNull PodcastHorizontalListItem item) {
                    executeBounded(view -> view.openPodcastBottomSheet(item.getData()));
                }
            }));
        }
        this.podcastSubscriptions.itemsChanged(items);
    }

    /**
     * Each row item's listeners work on a one-element list, so tapping a recently listened track
     * gives the player only that track, not the whole history.
     */
    private void recentlyListenedTracksChanged(@NonNull List<RecentlyListenedTrack> recentlyListenedTracks) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (RecentlyListenedTrack recentlyListenedTrack : recentlyListenedTracks) {
            items.add(new TrackHorizontalListItem(
                    recentlyListenedTrack,
                    new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            // The flag and null arguments are passed to PlayHelper's extended play
                            // overload as they stand.
                            PlayHelper.getInstance().play(recentlyListenedTrack, Arrays.asList(recentlyListenedTrack), false, null, false, true);
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {
                            executeBounded(view -> view.openTrackBottomSheet(recentlyListenedTrack, Arrays.asList(recentlyListenedTrack)));
                        }
                    }
            ));
        }
        updateRecentlyListenedTracks(items);
    }

    /**
     * Items are built from the last element to the first, so the row shows the list in reverse.
     * For example, [A, B, C] is displayed as C, B, A. The tap still plays within the original,
     * unreversed list.
     */
    private void favoritePodcastTracksChanged(@NonNull List<FavoritePodcastTrack> favoritePodcastTracks) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (int i = favoritePodcastTracks.size() - 1; i >= 0; i--) {
            FavoritePodcastTrack favoritePodcastTrack = favoritePodcastTracks.get(i);
            List<FavoritePodcastTrack> tracks = favoritePodcastTracks;
            items.add(new TrackHorizontalListItem(
                    favoritePodcastTrack,
                    new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            PlayHelper.getInstance().play(favoritePodcastTrack, tracks);
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {
                            executeBounded(view -> view.openTrackBottomSheet(favoritePodcastTrack, tracks));
                        }
                    }
            ));
        }
        this.favoritePodcastTracks.itemsChanged(items);
    }

    /**
     * Also built in reverse order. Unlike the other rows, tapping a track that is already playing
     * pauses it, and otherwise plays it as a one-element list.
     */
    private void favoriteTracksChanged(@NonNull List<FavoriteTrack> favoriteTracks) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (int i = favoriteTracks.size() - 1; i >= 0; i--) {
            FavoriteTrack favoriteTrack = favoriteTracks.get(i);
            items.add(new TrackHorizontalListItem(
                    favoriteTrack,
                    new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            if (PlayHelper.getInstance().isPlaying(favoriteTrack)) {
                                PlayHelper.getInstance().pause();
                            } else {
                                PlayHelper.getInstance().play(favoriteTrack, Collections.singletonList(favoriteTrack));
                            }
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {
                            executeBounded(view -> view.openTrackBottomSheet(favoriteTrack, Collections.singletonList(favoriteTrack)));
                        }
                    }
            ));
        }
        this.favoriteTracks.itemsChanged(items);
    }

    /**
     * Stations keep their observed order, which is already the reverse favorites list from the
     * ViewModel. Tapping plays within all favorite stations, and a long press opens the station
     * sheet.
     */
    private void favoriteStationsChanged(@NonNull List<Station> newStations) {
        ArrayList<BaseItem> items = new ArrayList<>();
        for (Station station : newStations) {
            items.add(new StationHorizontalListItem(
                    station,
                    new BasePlaylistUnitItem.Listener() {
                        @Override
                        public void click(@NonNull BasePlaylistUnitItem item) {
                            PlayHelper.getInstance().play(station, newStations);
                        }

                        @Override
                        public void longClick(@NonNull BasePlaylistUnitItem item) {
                            executeBounded(view -> view.openStationBottomSheet(station));
                        }
                    }
            ));
        }
        this.favoriteChannels.itemsChanged(items);
    }

    /**
     * Like records, this row is shown signed out only when it is non-empty, so changing it also
     * rebuilds the section list.
     */
    private void updateRecentlyListenedTracks(List<BaseItem> items) {
        this.recentlyListenedTracks.itemsChanged(items);
        updateItems();
    }

    /**
     * An empty history clears the row at once with no server call, because there are no ids to
     * check.
     */
    private void loadRecentlyListenedTracks(List<RecentlyListenedTrack> recentlyListenedTracks) {
        if (recentlyListenedTracks.isEmpty()) {
            recentlyListenedTracksChanged(recentlyListenedTracks);
            return;
        }
        // The server is asked which of these track ids to hide before the row is rebuilt. A newer
        // load replaces any pending one, and on an error the stored history is shown unfiltered.
        if (recentlyListenedObserver != null) {
            compositeDisposable.remove(recentlyListenedObserver);
        }
        // The filtering map runs on the io scheduler before the result is moved to the main
        // thread. For example, 5 stored tracks with 2 hidden by the server give a row of 3.
        recentlyListenedObserver = RetrofitTracksDataSource.Companion
                .getInstance()
                .tracksToHide(TrackCheckShowExtensionsKt.mapToIds(recentlyListenedTracks))
                .subscribeOn(Schedulers.io())
                // Tracks the server asks to hide are left out of the list
                .map(response -> TrackCheckShowExtensionsKt.excludeRecently(
                        recentlyListenedTracks, response.getResult()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::recentlyListenedTracksChanged, throwable -> {
                    throwable.printStackTrace();
                    recentlyListenedTracksChanged(recentlyListenedTracks);
                });
        compositeDisposable.add(recentlyListenedObserver);
    }

    /**
     * A new black spacer with the small margin height is created on each call, so every section
     * gets its own instance. getFooterItem returns the same kind of spacer.
     */
    private @NonNull
    WhiteSpaceItem getSpaceItem() {
        Context context = App.getContext();
        return new WhiteSpaceItem(new WhiteSpaceData(
                context.getResources().getDimensionPixelSize(R.dimen.margin_small),
                context.getResources().getColor(R.color.black)
        ));
    }

    private @NonNull
    WhiteSpaceItem getFooterItem() {
        return getSpaceItem();
    }

    @SuppressWarnings("unused")
    private @NonNull
    WhiteSpaceItem getHeaderItem() {
        return getSpaceItem();
    }

}
