/*
 * Shows the email form of the restore screen and drives it in this order: a tap on restore goes to
 * the presenter, and the presenter asks this view to validate the email field. On success the
 * presenter calls restore, which gives the email to the parent RestorePasswordFragment. On failure
 * the presenter shows the errors in a dialog. Padding and margins are adjusted so the form clears
 * the collapsing header, the navigation bar and the bottom inset.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.RestorePasswordFragment;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.validator.RestorePasswordValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public class RestorePasswordPageFragment extends BaseFragment<RestorePasswordPageFragmentPresenter>
        implements RestorePasswordPageFragmentContract.View {
    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.form_content)
    protected ViewGroup formContent;
    @BindView(R.id.nested_scroll_view)
    protected NestedScrollView nestedScrollView;

    public static RestorePasswordPageFragment newInstance() {
        return new RestorePasswordPageFragment();
    }

    @Override
    public RestorePasswordPageFragmentPresenter createPresenter() {
        return new RestorePasswordPageFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The top padding equals the collapsing header height so the form starts below the header,
        // and the bottom padding equals the navigation bar height. The left and right padding are
        // kept.
        formContent.setPadding(formContent.getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.collapsing_header_height),
                formContent.getPaddingRight(), BarsHeightHelper.getNavigationBarHeightDynamic(getActivity()));
        return view;
    }

    @Override
    protected void onBottomInsetChanged(int insetBottom) {
        super.onBottomInsetChanged(insetBottom);
        // The cast expects the parent to give MarginLayoutParams. Only the bottom margin changes:
        // an inset of 600 px sets it to 600, and an inset of 0 sets it back to 0.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams());
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, insetBottom);
        nestedScrollView.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.restore)
    void onRestoreClicked() {
        presenter.onRestoreClicked();
    }

    @Override
    public void validateRestore() {
        // Validation checks the email field as it is now. On success the text is read again and
        // passed on, and on failure errorHints is given as null.
        new RestorePasswordValidator(this.email, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                presenter.validationSuccess(email.getText().toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                presenter.validationFail(errors, null);
            }
        }).validate();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_restore_password_page;
    }

    @Override
    public void restore(String email) {
        // If the parent is not a RestorePasswordFragment, or is null once the fragment is
        // detached, the instanceof check fails and the email is dropped with nothing shown.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RestorePasswordFragment) {
            RestorePasswordFragment restorePasswordFragment = (RestorePasswordFragment) parentFragment;
            restorePasswordFragment.restore(email);
        }
    }
}
