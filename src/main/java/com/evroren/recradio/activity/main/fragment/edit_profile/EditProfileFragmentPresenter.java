/*
 * Drives the profile screen. It watches the shared session, renders it together with locally kept
 * edit, collapse and progress state, and runs server calls for profile refresh, profile update,
 * logout and social connect or disconnect. Server results are written back into SessionRepository
 * rather than pushed to the view directly, so the session observer re-renders the screen. The
 * BitrateManager listener is added in onCreateView and removed in onDestroyView, so the quality
 * controls track bitrate changes only while the view exists.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionRepository;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSocialDataSource;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.util.manager.BitrateManager;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import store.auth.AuthFascade;

/**
 * Presenter for the profile screen. Session state comes from SessionRepository. Edit mode, app bar
 * collapse and progress bar state are kept here so they can be re-applied when the view is
 * recreated.
 */
public class EditProfileFragmentPresenter extends EditProfileFragmentContract.Presenter {
    /**
     * One instance is shared by connect, which hands it to the view, and onActivityResult, which
     * feeds login results to its login manager.
     */
    private final AuthFascade authFascade = new AuthFascade();
    /**
     * The latest value from the session observer; null is treated as logged out.
     */
    private Session session;
    private boolean appBarCollapsed;
    private boolean edit;
    private boolean showProgressBar;

    public EditProfileFragmentPresenter(Fragment fragment) {
        // The observer is scoped to the fragment's lifecycle, so updates
        // stop once the fragment is destroyed.
        SessionRepository.getInstance().get().observe(fragment, session -> {
            // Edit mode is reset whenever the previous session was null, so a fresh login never
            // starts in edit mode.
            if (this.session == null) {
                edit = false;
            }
            this.session = session;
            updateSessionStatus();
        });
    }

    @Override
    protected void bindViewAfterTransaction(boolean firstTimeCreated) {
        super.bindViewAfterTransaction(firstTimeCreated);
        // The profile is re-fetched from the server only the first time the view is created.
        if (firstTimeCreated) {
            updateRemote();
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Registered here and removed in onDestroyView so that the listener's lifetime matches the
        // view's.
        BitrateManager.getInstance().addListener(bitrateListener);
        updateSessionStatus();
        // Re-applies the stored progress bar flag so that a recreated view shows a request that is
        // still in flight.
        executeBounded(view -> {
            view.showProgressBar(showProgressBar);
            view.updateQualityUI();
        });
    }

    protected void updateSessionStatus() {
        executeBounded(view -> {
            // The order of calls matters: login state and mode are set before updateUser, which
            // receives the same edit flag.
            view.setLoggedIn(session != null);
            view.setCollapsed(appBarCollapsed);
            view.setEdit(edit);
            if (session != null) {
                view.updateUser(session.getUser(), edit);
            } else {
                // With no user to show, only the quality controls are refreshed.
                view.updateQualityUI();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BitrateManager.getInstance().removeListener(bitrateListener);
    }

    private void updateRemote() {
        // Skipped when logged out. A response without a user leaves the session unchanged.
        if (SessionRepository.getInstance().get().getValue() != null) {
            compositeDisposable.add(RetrofitAuthDataSource.getInstance().profile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profile -> {
                        User user = profile.getUser();
                        if (user != null) {
                            SessionRepository.getInstance().updateUser(user);
                        }
                    }, this::showError));
        }
    }

    /**
     * Any bitrate change re-renders the quality controls. The value passed in is ignored, and the
     * current state is read back through the is*Selected methods.
     */
    BitrateManager.Listener bitrateListener = bitrate -> executeBounded(EditProfileFragmentContract.View::updateQualityUI);

    @Override
    public void onLoginRegisterClick() {
        executeBounded(EditProfileFragmentContract.View::openLoginActivity);
    }

    @Override
    public void onLogOutClick() {
        // Logout runs only from the positive button; the negative listener does nothing.
        executeBounded(view -> view.showDialog(App.getContext().getString(R.string.attention), App.getContext().getString(R.string.logout_dialog), (dialog, which) -> logOut(), (dialog, which) -> {
        }));
    }

    @Override
    public void onCancelClick() {
        // Leaving edit mode discards nothing on the server; the session user is simply re-rendered
        // in read-only form.
        edit = false;
        executeBounded(FragmentView::hideSoftKeyboard);
        updateSessionStatus();
    }

    @Override
    public void onEditClick() {
        edit = true;
        updateSessionStatus();
    }

    @Override
    public void onSaveClick() {
        executeBounded(FragmentView::hideSoftKeyboard);
        executeBounded(EditProfileFragmentContract.View::validateUpdateProfile);
    }

    private void logOut() {
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().deleteAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> SessionRepository.getInstance().logOut(),
                        throwable -> {
                            SessionRepository.getInstance().logOut();
                            showError(throwable);
                        }));
    }

    @Override
    public void onQualityLowClick() {
        // Low maps to bitrate 0, medium to 1 and high to 2, matching the values these click
        // handlers set.
        if (isQualityLowEnabled()) {
            BitrateManager.getInstance().setBitrate(0);
        }
    }

    @Override
    public void onQualityMediumClick() {
        if (isQualityMediumEnabled()) {
            BitrateManager.getInstance().setBitrate(1);
        }
    }

    @Override
    public void onQualityHighClick() {
        if (isQualityHighEnabled()) {
            BitrateManager.getInstance().setBitrate(2);
        }
    }

    @Override
    public boolean isQualityMediumEnabled() {
        return true;
    }

    @Override
    public boolean isQualityHighEnabled() {
        // High quality can be selected only by premium users.
        return SubscriptionHelper.getInstance().isPremium();
    }

    @Override
    public boolean isQualityLowEnabled() {
        return true;
    }

    @Override
    public boolean isQualityLowSelected() {
        return isQualityLowEnabled() && BitrateManager.getInstance().getBitrate() == 0;
    }

    @Override
    public boolean isQualityMediumSelected() {
        // Medium also shows as selected when the stored bitrate is 2 but high is not enabled. For
        // example, a non-premium user with bitrate 2 sees medium marked and high unmarked.
        return (isQualityMediumEnabled() && BitrateManager.getInstance().getBitrate() == 1) || (!isQualityHighEnabled() && BitrateManager.getInstance().getBitrate() == 2);
    }

    @Override
    public boolean isQualityHighSelected() {
        return isQualityHighEnabled() && BitrateManager.getInstance().getBitrate() == 2;
    }

    @Override
    public void onHeaderBackClicked() {
        executeBounded(FragmentView::activityOnBackPressed);
    }

    @Override
    public void onAppBarCollapsed(boolean collapsed) {
        // Only stored here; updateSessionStatus re-applies it to the view.
        appBarCollapsed = collapsed;
    }

    @Override
    public void onPushPromoChanged(boolean isChecked) {
        // Sends only the push promo flag. There is no progress bar, and because the last argument
        // is false, edit mode is not left when the call succeeds.
        updateProfile(null, null, null, null, isChecked, null, false);
    }

    @Override
    public void onConnectVkClick() {
        connect(AuthTypeEnum.VK);
    }

    @Override
    public void onConnectedVkClick() {
        // A confirmation dialog comes first; only the positive button disconnects.
        showDialog(App.getContext().getString(R.string.attention), App.getContext().getString(R.string.disconnect_vk_question),
                (dialog, which) -> disconnectVk(), (dialog, which) -> {
                });
    }

    private void disconnectVk() {
        disconnect(AuthTypeEnum.VK);
    }

    @Override
    public void onConnectFbClick() {
        connect(AuthTypeEnum.FB);
    }

    @Override
    public void onConnectedFbClick() {
        showDialog(App.getContext().getString(R.string.attention), App.getContext().getString(R.string.disconnect_fb_question),
                (dialog, which) -> disconnectFb(), (dialog, which) -> {
                });
    }


    @Override
    public void onCancelPremiumClick() {
        executeBounded(EditProfileFragmentContract.View::openCancelSubscription);
    }


    @Override
    public void onGoToPremiumClick() {
        executeBounded(EditProfileFragmentContract.View::openPremiumActivity);
    }

    @Override
    public void onEditAvatarClick() {
        executeBounded(EditProfileFragmentContract.View::openAvatarLoader);
    }

    /**
     * The progress bar is shown before the request starts, and doFinally hides it on both success
     * and error. On success, only the local connected flag is set.
     */
    public void connect(AuthTypeEnum authType) {
        showProgressBar(true);
        executeBounded(view -> {
            compositeDisposable.add(view.connect(authType, authFascade)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showProgressBar(false))
                    .subscribe(generalResponse -> saveConnected(authType, true), this::processLoginError));
        });
    }

    private void disconnectFb() {
        disconnect(AuthTypeEnum.FB);
    }

    private void disconnect(AuthTypeEnum authType) {
        showProgressBar(true);
        // Unlike connect, this goes straight to the server, and errors are shown without
        // filtering.
        compositeDisposable.add(RetrofitSocialDataSource.getInstance().disconnect(authType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showProgressBar(false))
                .subscribe(response -> saveConnected(authType, false), this::showError));
    }

    private void saveConnected(AuthTypeEnum authType, boolean connected) {
        // Does nothing without a session. Otherwise the user object is changed in place and the
        // session is set again so observers see the new flags. An unhandled authType still republishes
        // the session unchanged.
        Session session = SessionRepository.getInstance().getSession();
        if (session != null) {
            switch (authType) {
                case VK:
                    session.getUser().setConnectedToVk(connected);
                    break;
                case FB:
                    session.getUser().setConnectedToFb(connected);
                    break;
            }
            SessionRepository.getInstance().setSession(session);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void validationFail(List<ValidationError> errors, List<String> labels) {
        // The message is built from the errors and the field labels and then shown in a dialog.
        String message = ValidatorStringUtils.getMessageFromValidationError(errors, labels);
        executeBounded(FragmentView::hideSoftKeyboard);
        showDialog(App.getContext().getString(R.string.attention), message);
    }

    @Override
    public void validationSuccess(String firstName, String lastName, String email, String phoneFormat) {
        // The progress flag is true, so on success the screen also leaves edit mode.
        updateProfile(firstName, lastName, email, null, null, phoneFormat, true);
    }

    @Override
    public boolean onBackPressed() {
        // While editing, back acts like the cancel button and is consumed.
        if (edit) {
            onCancelClick();
            return true;
        }
        return false;
    }

    private void showProgressBar(boolean show) {
        executeBounded(view -> {
            // The stored flag changes only when this lambda runs, which keeps it in step with what
            // the view was told.
            showProgressBar = show;
            view.showProgressBar(show);
        });
    }

    private void processLoginError(Throwable throwable) {
        // A LoginException with error code 1 is dropped silently; every other error is shown.
        if (throwable instanceof LoginException && ((LoginException) throwable).getErrorCode() == 1) {
            //ignore
        } else {
            showError(throwable);
        }
    }

    private void updateProfile(String firstName, String lastName, String email, Integer age, Boolean pushPromo, String phone, boolean showProgressBar) {
        // One flag gates both the progress bar and leaving edit mode, so form saves do both and
        // push promo toggles do neither.
        if (showProgressBar) {
            showProgressBar(true);
        }
        executeBounded(view -> {
            compositeDisposable.add(RetrofitAuthDataSource.getInstance().updateProfile(firstName, lastName, email, age, pushPromo, null, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (showProgressBar) {
                            showProgressBar(false);
                        }
                    })
                    .subscribe(updateProfile -> {
                        if (showProgressBar) {
                            edit = false;
                            view.setEdit(false);
                        }
                        // The server's user replaces the session user, and the session observer
                        // then re-renders the view. A null user leaves the session as it was.
                        User user = updateProfile.getUpdateProfileResult().getUser();
                        if (user != null) {
                            SessionRepository.getInstance().updateUser(user);
                        }
                    }, this::showError));
        });
    }

}
