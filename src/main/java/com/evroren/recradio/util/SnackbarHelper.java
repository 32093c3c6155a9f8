package com.evroren.recradio.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbars over the activity's content.
 */
public class SnackbarHelper {

    /**
     * An icon of 0 means none; otherwise it stands before the text.
     */
    public static void customSnackBarWithIcon(@NonNull Activity activity, @NonNull SnackBarData data, @DrawableRes int icon) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), data.getText(), Snackbar.LENGTH_LONG);
        if (icon != 0) {
            TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        snackbar.show();
    }
}
