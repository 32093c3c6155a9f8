/*
 * Bundles how the user authenticated, the device code and the user into one Serializable value
 * that SessionRepository stores as JSON; only the user can be replaced after construction.
 */
package com.evroren.recradio.data.model.session;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;

import java.io.Serializable;

/**
 * The signed-in state: how the user logged in, the device code the server gave, and the user.
 */
public class Session implements Serializable {

    private final AuthTypeEnum authType;

    @NonNull
    private final String deviceCode;

    /**
     * Java serialization of a Session also serializes this User, so User has to be serializable
     * too.
     */
    private User user;

    public Session(AuthTypeEnum authType, @NonNull String deviceCode, User user) {
        this.authType = authType;
        this.deviceCode = deviceCode;
        this.user = user;
    }

    public AuthTypeEnum getAuthType() {
        return authType;
    }

    @NonNull
    public String getDeviceCode() {
        return deviceCode;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
