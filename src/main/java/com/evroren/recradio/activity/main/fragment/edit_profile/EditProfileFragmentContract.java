/*
 * Declares the two sides of the profile screen. The View side shows login state, user data, edit
 * mode, collapse state, progress and stream quality, and it opens other screens. The Presenter
 * side takes the user's actions, back presses, activity results and validation outcomes. The
 * presenter pushes state into the View. The View hands the results of its form check back through
 * validationSuccess or validationFail.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.Intent;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.Single;

import store.auth.AuthFascade;

import java.util.List;

public interface EditProfileFragmentContract {

    interface View extends FragmentView {
        void openLoginActivity();

        void setLoggedIn(boolean loggedIn);

        /**
         * The edit flag tells the view whether to show the user read-only or in editable form. The
         * presenter passes its own edit-mode state here.
         */
        void updateUser(User user, boolean edit);

        void setCollapsed(boolean collapsed);

        void setEdit(boolean edit);

        void showProgressBar(boolean showProgressBar);

        /**
         * The presenter's save handler calls this after hiding the keyboard. validationSuccess and
         * validationFail are where the outcome re-enters the presenter.
         */
        void validateUpdateProfile();

        /**
         * The view runs the social login flow for the given type. The presenter subscribes on the
         * io scheduler, observes on the main thread and tracks the subscription in its
         * disposables.
         */
        Single<GeneralResponse> connect(AuthTypeEnum authType, AuthFascade authFascade);

        void updateQualityUI();

        /**
         * Открыть экран подтверждения отмены подписки
         */
        void openCancelSubscription();

        /**
         * Открыть экран премиум подписки
         */
        void openPremiumActivity();

        void openAvatarLoader();
    }

    abstract class Presenter extends BaseFragmentPresenter<EditProfileFragmentContract.View> {

        public abstract void onLoginRegisterClick();

        public abstract void onHeaderBackClicked();

        public abstract void onLogOutClick();

        public abstract void onCancelClick();

        public abstract void onEditClick();

        public abstract void onSaveClick();

        /**
         * The implementation forwards every result to the login manager of the shared AuthFascade,
         * so results from the social login flow started in connect reach it.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onQualityLowClick();

        public abstract void onQualityMediumClick();

        public abstract void onQualityHighClick();

        /**
         * The is*Enabled methods say which quality options may be chosen. The is*Selected methods
         * say which one to mark, and they are derived from the stored bitrate.
         */
        public abstract boolean isQualityMediumEnabled();

        public abstract boolean isQualityHighEnabled();

        public abstract boolean isQualityLowEnabled();

        public abstract boolean isQualityLowSelected();

        public abstract boolean isQualityMediumSelected();

        public abstract boolean isQualityHighSelected();

        public abstract void onAppBarCollapsed(boolean collapsed);

        public abstract void onPushPromoChanged(boolean isChecked);

        public abstract void onConnectVkClick();

        public abstract void onConnectedVkClick();

        public abstract void onConnectFbClick();

        public abstract void onConnectedFbClick();

        public abstract void validationFail(List<ValidationError> errors, List<String> messages);

        /**
         * The phoneFormat value is sent to the server as the phone field of the profile update.
         */
        public abstract void validationSuccess(String firstName, String lastName, String email, String phoneFormat);

        /**
         * Returns true when the press was handled here, and false when the caller should handle
         * it.
         */
        public abstract boolean onBackPressed();

        public abstract void onCancelPremiumClick();

        public abstract void onGoToPremiumClick();

        public abstract void onEditAvatarClick();
    }

}
