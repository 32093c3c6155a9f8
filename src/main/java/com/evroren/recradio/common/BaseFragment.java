/*
 * Forwards the create-view, resume, pause, destroy-view and destroy steps to the presenter, and
 * implements the view calls a presenter makes: hiding the keyboard, back press, dialogs and
 * snackbars. A Throwable passed to showError is turned into user text by
 * ThrowableToStringConverter, then shown like a plain message.
 */
package com.evroren.recradio.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.extensions.FragmentExtensionsKt;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.mvp.PresenterViewModel;
import com.evroren.recradio.util.SnackbarHelper;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the MVP fragments: it inflates getLayout and keeps the presenter in a
 * PresenterViewModel, so the presenter outlives the views of this fragment. The view is bound
 * on the first onResume of each view, when the fragment transaction is done, and unbound in
 * onDestroyView.
 */
public abstract class BaseFragment<T extends BaseFragmentPresenter> extends Fragment implements FragmentView {

    /**
     * Set in onCreate, so every lifecycle forward below relies on onCreate having run first.
     */
    protected T presenter;
    /**
     * True from the bindView in the first onResume of a view until onDestroyView, so a pause and
     * resume of the same view never binds twice.
     */
    private boolean bound = false;

    public abstract T createPresenter();

    public abstract int getLayout();

    public T getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // found again after a configuration change; the cast is unchecked because the view model's
        // presenter type is not tied to T.
        presenter = (T) new ViewModelProvider(this).get(PresenterViewModel.class).getPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // The presenter hears of the new view here, but is not bound to it until onResume.
        presenter.onCreateView();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume of each view binds, e.g. after returning from the back stack a new
        // view is bound once.
        if (!bound) {
            bound = true;
            presenter.bindView(this);
        }
        // Runs on every resume, after binding, so the presenter can already reach the view.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is told before the fragment pauses, while the view is still fully usable.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter hears of the view's end while still bound, then is unbound, and the flag
        // is cleared so the next view binds again.
        presenter.onDestroyView();
        presenter.unbindView();
        bound = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Asked by the hosting BaseFragNavActivity first; true when the fragment handled the back
     * press itself.
     */
    public boolean onBackPressed() {
        // Returning false lets the hosting activity pop its tab's stack or finish.
        return false;
    }

    /**
     * Pushes on the current tab of the hosting BaseFragNavActivity.
     */
    public void pushFragment(@NonNull Fragment fragment) {
        ((BaseFragNavActivity) requireActivity()).pushFragment(fragment);
    }

    @Override
    public void hideSoftKeyboard() {
        FragmentExtensionsKt.hideKeyboard(this);
    }

    @Override
    public void activityOnBackPressed() {
        // Goes through the activity, so the hosting activity's own back handling, which asks this
        // fragment first, is applied.
        requireActivity().onBackPressed();
    }

    @Override
    public void showDialog(String title, String message) {
        // A null listener on OK only dismisses the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showDialog(String title, String message, DialogInterface.OnClickListener positive,
                           DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .show();
    }

    @Override
    public void showError(String message) {
        // requireView throws when the fragment has no view, so this is only called while a view
        // exists.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
        showError(ThrowableToStringConverter.convertThrowableToString(requireContext(), throwable));
    }

    @Override
    public void showError(String message, String action, View.OnClickListener listener) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    @Override
    public void showCustomMessage(SnackBarData data) {
        SnackbarHelper.customSnackBarWithIcon(requireActivity(), data, 0);
    }
}
