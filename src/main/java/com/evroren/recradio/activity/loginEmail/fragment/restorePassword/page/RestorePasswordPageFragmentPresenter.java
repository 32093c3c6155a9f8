/*
 * Routes the page's events: a click starts validation in the view, a pass sends the email back to
 * the view to restore, and a fail turns the errors into one message shown in a dialog.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class RestorePasswordPageFragmentPresenter extends RestorePasswordPageFragmentContract
        .Presenter {
    @Override
    public void onRestoreClicked() {
        execute(RestorePasswordPageFragmentContract.View::validateRestore);
    }

    @Override
    public void validationFail(List<ValidationError> errors, List<String> errorHints) {
        // One string is built from all the errors and hints, so any number of failed rules ends up
        // in a single dialog.
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(errors, errorHints);
        // The keyboard is hidden before the dialog is shown.
        executeBounded(FragmentView::hideSoftKeyboard);
        showDialog(App.getContext().getString(R.string.attention), errorMessage);
    }

    @Override
    public void validationSuccess(String email) {
        executeBounded(view -> view.restore(email));
    }
}
