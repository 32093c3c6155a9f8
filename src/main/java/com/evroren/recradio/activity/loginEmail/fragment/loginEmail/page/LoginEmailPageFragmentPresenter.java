/*
 * Routes the form page's events back to its view: a login click requests validation, a
 * forgot-password click opens the restore screen, a passed validation forwards the credentials,
 * and a failed one shows a message.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class LoginEmailPageFragmentPresenter extends LoginEmailPageFragmentContract.Presenter {

    @Override
    public void onLoginClicked() {
        executeBounded(LoginEmailPageFragmentContract.View::validateLogin);
    }

    @Override
    public void onForgotPasswordClicked() {
        executeBounded(LoginEmailPageFragmentContract.View::openForgotPasswordFragment);
    }

    @Override
    public void validationSuccess(String email, String password) {
        executeBounded(view -> view.login(email, password));
    }

    @Override
    public void validationFail(List<ValidationError> errors, List<String> fieldNames) {
        // One message text is built from all validation errors, with fieldNames possibly null. The
        // keyboard is hidden, then a dialog titled with the attention string shows that text.
        String messageFromValidationError = ValidatorStringUtils.getMessageFromValidationError(errors, fieldNames);
        executeBounded(FragmentView::hideSoftKeyboard);
        showDialog(App.getContext().getString(R.string.attention), messageFromValidationError);
    }

}
