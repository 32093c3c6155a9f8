package com.evroren.recradio.data.model.auth;

import com.evroren.recradio.data.model.user.User;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a log-in: {result: {device_code, user}}.
 */
public class AuthResponse {

    @SerializedName("result")
    Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The user of the answer, or null when it has none.
     */
    public User getUser() {
        return result == null ? null : result.getUser();
    }

    public static class Result {

        @SerializedName("device_code")
        String deviceCode;

        @SerializedName("user")
        User user;

        public String getDeviceCode() {
            return deviceCode;
        }

        public User getUser() {
            return user;
        }
    }
}
