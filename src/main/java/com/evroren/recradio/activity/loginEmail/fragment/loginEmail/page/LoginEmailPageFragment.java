/*
 * Email and password form page. A login click goes to the presenter, which asks this view to
 * validate. On success, the trimmed email and unchanged password go up to the parent
 * LoginEmailFragment. The forgot-password link pushes a restore-password fragment. Padding and a
 * bottom margin keep the form clear of the collapsing header, the navigation bar and the reported
 * bottom inset.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.LoginEmailFragment;
import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.RestorePasswordFragment;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.validator.LoginValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public class LoginEmailPageFragment extends BaseFragment<LoginEmailPageFragmentPresenter>
        implements LoginEmailPageFragmentContract.View {
    /**
     * These fields are not private because LoginEmailPageFragment_ViewBinding in the same package
     * assigns and clears them directly.
     */
    @BindView(R.id.nested_scroll_view)
    protected NestedScrollView nestedScrollView;
    @BindView(R.id.form_content)
    protected ViewGroup formContent;
    @BindView(R.id.forgot_password)
    protected View forgotPassword;
    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.password)
    protected EditText password;
    @BindView(R.id.ic_password_viewer)
    ImageView imageView;


    public static LoginEmailPageFragment newInstance() {
        return new LoginEmailPageFragment();
    }

    @Override
    public LoginEmailPageFragmentPresenter createPresenter() {
        return new LoginEmailPageFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Toggles password visibility depending on the icon currently shown
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constant states are compared because each getDrawable call returns a new
                // Drawable object, while drawables from the same resource share one constant
                // state. Showing the visible-eye icon therefore means masked text: tapping reveals
                // it and swaps to the invisible-eye icon, and tapping again restores masking.
                if (imageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_password_visible).getConstantState()) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageView.setImageResource(R.drawable.ic_password_invisible);
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageView.setImageResource(R.drawable.ic_password_visible);
                }
            }
        });
        // Top padding equals the collapsing header height so the form starts below the expanded
        // header, bottom padding equals the navigation bar height so the last fields stay
        // reachable, and the layout's left and right padding are kept.
        formContent.setPadding(
                formContent.getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.collapsing_header_height),
                formContent.getPaddingRight(),
                BarsHeightHelper.getNavigationBarHeightDynamic(getActivity())
        );
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login_email_page;
    }

    @OnClick(R.id.login)
    void onLoginClicked() {
        presenter.onLoginClicked();
    }

    @OnClick(R.id.forgot_password)
    void onForgotPasswordClicked() {
        presenter.onForgotPasswordClicked();
    }

    @Override
    protected void onBottomInsetChanged(int bottomInset) {
        super.onBottomInsetChanged(bottomInset);
        // Only the bottom margin changes, replaced by the new inset each time rather than added,
        // so repeated calls never accumulate. Setting the params again makes the scroll view lay
        // out with the new margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomInset);
        nestedScrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void openForgotPasswordFragment() {
        pushFragment(RestorePasswordFragment.newInstance());
    }

    @Override
    public void validateLogin() {
        // Email is trimmed before sending, so surrounding spaces are dropped, but the password is
        // passed exactly as typed. Failures go to the presenter with null field names.
        new LoginValidator(email, password, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                presenter.validationSuccess(email.getText().toString().trim(), password.getText().toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                presenter.validationFail(errors, null);
            }
        }).validate();
    }

    @Override
    public void login(String email, String password) {
        // Credentials are forwarded only when this page is nested inside LoginEmailFragment; under
        // any other parent the call does nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof LoginEmailFragment) {
            ((LoginEmailFragment) fragment).login(email, password);
        }
    }

}
