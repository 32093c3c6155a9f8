/*
 * Gson-bound result of a profile update that holds the returned User, which may be null.
 */
package com.evroren.recradio.data.model.updateprofile;

import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.data.model.user.User;

public class UpdateProfileResult {
    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }
}
