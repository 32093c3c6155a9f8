package com.evroren.recradio.mvp;

import android.content.DialogInterface;
import android.view.View;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

/**
 * The view side of a BaseFragment. The show methods are what BaseFragmentPresenter forwards its
 * messages to.
 */
public interface FragmentView extends MvpView {
    void hideSoftKeyboard();

    void activityOnBackPressed();

    void showDialog(String title, String message);

    void showDialog(String title, String message, DialogInterface.OnClickListener positive,
                    DialogInterface.OnClickListener negative);

    void showError(String message);

    void showError(Throwable throwable);

    void showError(String message, String action, View.OnClickListener listener);

    void showCustomMessage(SnackBarData data);
}
