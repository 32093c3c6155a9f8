/*
 * Declares the contract for the my-record screen: an abstract Presenter listing every event the
 * view reports, and a View interface listing what the presenter can ask the screen to do. Events
 * cover clicks, storage permission outcomes, the e-mail and social login steps, auth code
 * confirmation, validation failures and activity results. View calls cover navigation, bottom
 * sheets, redrawing the user and session, and social auth that returns a Single of AuthResponse.
 * Default methods at the end map presenter-side names onto View methods, so an implementer only
 * writes the underlying one.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

import io.reactivex.Single;
import store.auth.AuthFascade;

public interface MyRecordFragmentContract {

    /**
     * Builds on the list presenter typed to this contract's View, so the presenter can call every
     * method declared there.
     */
    abstract class Presenter
            extends BaseListFragmentPresenter<MyRecordFragmentContract.View> {

        public abstract void onProfileClick();

        public abstract void onAvatarImageClick();

        public abstract void onGoToPremiumClick();

        public abstract void onFavoriteClick(IFavoritablePlaylistUnit favoriteUnit);

        public abstract void onDeleteClick(BasePlaylistUnit playlistUnit);

        public abstract void onWriteExternalStorageGranted();

        public abstract void onWriteExternalStorageDenied();

        /**
         * The e-mail is required to be non-null.
         */
        public abstract void onContinueWithEmail(@NonNull String email);

        public abstract void onFacebookClick();

        public abstract void onVkClick();

        public abstract void cancelSubscription();

        public abstract void onClickPrivacyPolicy();

        public abstract void onClickAgreement();

        public abstract void onLoginClicked();

        /**
         * Called with the non-null response once the user confirms the auth code.
         */
        public abstract void onAuthCodeConfirmed(@NonNull AuthResponse response);

        /**
         * Either list may be null, so handlers must check both before reading them.
         */
        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> errorsEmail);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseListFragmentContract.View {

        void openFavoritesFragment(int index);

        void openRecentlyListenedFragment();

        void openRecordsFragment();

        void requestWriteExternalStoragePermission();

        void showWriteExternalStorageSnackbar();

        void openProfileFragment();

        void openLoginActivity();

        /**
         * Both arguments may be null, for example when nobody is signed in.
         */
        void updateUser(@Nullable User user, @Nullable Session session);

        void openStationBottomSheet(Station station);

        void openPodcastBottomSheet(Podcast podcast);

        void openTrackBottomSheet(BaseTrackPlaylistUnit playlistUnit, List<? extends BaseTrackPlaylistUnit> playlistUnits);

        void openPodcastFragment(Podcast podcast);

        void openPodcastsFragment(int podcastFavoritesTab);

        /**
         * Runs the Facebook login through the given facade and hands back the result as a single
         * AuthResponse emission.
         */
        Single<AuthResponse> authWithFb(AuthFascade authFascade);

        Single<AuthResponse> authWithVk(AuthFascade authFascade);

        void openAgreement();

        void openPrivacyPolicy();

        void recreateActivity();

        void openAuthCodeScreen();

        /**
         * The user may be null when the payment page is opened.
         */
        void openPaymentWebView(@Nullable User user);

        /**
         * Checks the e-mail field and the agreement box, then continues with the e-mail.
         */
        void validateLogin();

        void showCancelError();

        // The presenter's names for view actions that the view has under other names.
        default void hideKeyboard() {
            hideSoftKeyboard();
        }

        default void showAuthCodeInput() {
            openAuthCodeScreen();
        }

        /**
         * This opens no screen; it runs validateLogin, so the presenter's login request first
         * checks the e-mail field and agreement box.
         */
        default void openLoginFragment() {
            validateLogin();
        }

        /**
         * A denied storage permission shows the same snackbar as showWriteExternalStorageSnackbar.
         */
        default void showWriteExternalStorageDenied() {
            showWriteExternalStorageSnackbar();
        }
    }
}
