package com.evroren.recradio.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evroren.recradio.R;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user: no connection, the HTTP status of the
 * server's answer, or else the exception's own message.
 */
public class ThrowableToStringConverter {

    @NonNull
    public static String convertThrowableToString(@NonNull Context context, @NonNull Throwable throwable) {
        if (throwable instanceof IOException) {
            return context.getString(R.string.error_internet_connection);
        }
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 401) {
                return context.getString(R.string.error_autorization_401);
            } else if (code == 403) {
                return context.getString(R.string.error_no_rights_403);
            } else if (code == 422) {
                return context.getString(R.string.error_unprocessable_422);
            } else if (code >= 500) {
                return context.getString(R.string.error_server_error_500);
            }
        }
        String message = throwable.getMessage();
        return TextUtils.isEmpty(message) ? context.getString(R.string.error_general) : message;
    }
}
