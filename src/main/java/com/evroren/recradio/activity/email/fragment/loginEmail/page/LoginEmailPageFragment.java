/*
 * Shows one login page of the e-mail login flow: it holds the email and password fields, lets the
 * user mask or reveal the password, and turns taps into actions sent through its page presenter. A
 * login tap posts ValidateFormAction. validateForm runs LoginValidator and, on success, posts a
 * LoginWithEmailAction with the trimmed email and unchanged password. loginWithEmail sends the
 * auth request through the parent host fragment's presenter, which receives the prepare, progress,
 * success, error and finally callbacks and owns the subscription.
 */
package com.evroren.recradio.activity.email.fragment.loginEmail.page;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import base.BasePresenterFragment;

import butterknife.BindView;
import butterknife.OnClick;

import childpage.ChildPageFragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AuthApi;
import com.evroren.recradio.validator.LoginValidator;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import loginemail.ValidationFailedAction;

import loginemailhost.LoginEmailHostFragment;
import loginemailhost.LoginEmailHostPresenter;
import loginemailhost.LoginErrorConsumer;
import loginemailhost.LoginFinallyAction;
import loginemailhost.LoginPrepareAction;
import loginemailhost.LoginProgressAction;
import loginemailhost.LoginSuccessConsumer;

import loginemailpage.ForgotPasswordAction;
import loginemailpage.LoginEmailPagePresenter;
import loginemailpage.LoginEmailPageView;
import loginemailpage.LoginWithEmailAction;
import loginemailpage.ValidateFormAction;

import network.RetrofitClient;

import presenter.BaseFragmentPresenter;

public class LoginEmailPageFragment extends BasePresenterFragment implements LoginEmailPageView {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.form_content)
    public ViewGroup formContent;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.forgot_password)
    public View forgotPassword;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.ic_password_viewer)
    public ImageView imageView;

    @Override
    public final BaseFragmentPresenter createPresenter() {
        return new LoginEmailPagePresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_login_email_page;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener below dereferences imageView and password, so both must already be bound
        // when super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Compares against the shared PasswordTransformationMethod singleton: a masked field
        // becomes plain text, and any other current method is switched back to masked.
        imageView.setOnClickListener(v -> {
            if (password.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Places the cursor after the last character, e.g. at index 8 for an 8-character
                // password, so typing continues at the end after the switch.
                password.setSelection(password.getText().length());
                imageView.setImageResource(R.drawable.ic_eye);
            } else {
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                password.setSelection(password.getText().length());
                imageView.setImageResource(R.drawable.ic_eye);
            }
        });
        return view;
    }

    /**
     * Reached through ForgotPasswordClickListener; it only posts ForgotPasswordAction through the
     * page presenter and navigates nowhere itself.
     */
    @OnClick(R.id.forgot_password)
    public void onForgotPasswordClicked() {
        ((LoginEmailPagePresenter) presenter).sendToView(ForgotPasswordAction.INSTANCE);
    }

    /**
     * Reached through LoginClickListener; a tap only asks for validation by posting
     * ValidateFormAction and neither reads the fields nor starts a request.
     */
    @OnClick(R.id.login)
    public void onLoginClicked() {
        ((LoginEmailPagePresenter) presenter).sendToView(ValidateFormAction.INSTANCE);
    }

    @Override
    public final void attachChildFragment() {
        // Creates a new ChildPageFragment on every call and hands it to the base class's
        // openFragment.
        openFragment(new ChildPageFragment());
    }

    @Override
    public final void loginWithEmail(String emailString, String passwordString) {
        Fragment parentFragment = getParentFragment();
        // The request needs the host's presenter, so when this page has no parent or its parent is
        // not a LoginEmailHostFragment, the call does nothing and no request is made.
        if (parentFragment instanceof LoginEmailHostFragment) {
            LoginEmailHostPresenter hostPresenter =
                    (LoginEmailHostPresenter) ((LoginEmailHostFragment) parentFragment).presenter;
            // Prepare is sent before progress, and both are sent before the request is even built.
            hostPresenter.sendToView(LoginPrepareAction.INSTANCE);
            hostPresenter.sendToView(LoginProgressAction.INSTANCE);
            // The subscription is added to the host presenter's CompositeDisposable, so disposing
            // that container ends the request regardless of this page.
            CompositeDisposable disposables = hostPresenter.disposables;
            AuthTypeEnum authType = AuthTypeEnum.EMAIL;
            // The call is subscribed on the io scheduler and observed on the main thread, so the
            // success, error and finally callbacks run on the UI thread. doFinally fires after
            // either success or error, and also on dispose.
            disposables.add(RetrofitClient.createService(AuthApi.class)
                    .auth(authType.toString(), emailString, passwordString, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new LoginFinallyAction(hostPresenter, 0))
                    .subscribe(new LoginSuccessConsumer(hostPresenter, 0), new LoginErrorConsumer(hostPresenter, 0)));
        }
    }

    @Override
    public final void validateForm() {
        // LoginValidator checks the two fields and reports to this listener; nothing is checked
        // until validate() is called at the end.
        new LoginValidator(email, password, new Validator.ValidationListener() {
            @Override
            public final void onValidationSucceeded() {
                LoginEmailPagePresenter pagePresenter = (LoginEmailPagePresenter) presenter;
                String emailText = email.getText().toString().trim();
                String passwordText = password.getText().toString();
                pagePresenter.sendToView(new LoginWithEmailAction(emailText, passwordText, 0));
            }

            @Override
            public final void onValidationFailed(List<ValidationError> errors) {
                LoginEmailPagePresenter pagePresenter = (LoginEmailPagePresenter) presenter;
                // Turns the whole error list into one text for the message shown below.
                String message = ValidatorStringUtils.getMessageFromValidationError(errors, null);
                // The failure action is posted first, then the text is shown under the
                // R.string.attention title.
                pagePresenter.sendToView(ValidationFailedAction.INSTANCE);
                pagePresenter.showMessage(App.getAppContext().getString(R.string.attention), message);
            }
        }).validate();
    }
}
