package com.evroren.recradio.util;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;

public class AuthHelper {

    /**
     * Starts the session of the user that a log-in answer carries. Returns the error to show, or
     * an empty string on success.
     */
    @NonNull
    public static String authResponse(@NonNull AuthTypeEnum type, @NonNull AuthResponse response) {
        AuthResponse.Result result = response.getResult();
        if (result == null || result.getUser() == null) {
            return App.getContext().getString(R.string.error_general);
        }
        SessionService.INSTANCE.composeAndSaveSession(type, result.getDeviceCode(), result.getUser());
        return "";
    }
}
