/*
 * Gson wrapper for a profile update; its getter returns an empty UpdateProfileResult when result
 * is missing or null.
 */
package com.evroren.recradio.data.model.updateprofile;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {
    @SerializedName("result")
    UpdateProfileResult updateProfileResult;

    public UpdateProfileResult getUpdateProfileResult() {
        return updateProfileResult == null ? new UpdateProfileResult() : updateProfileResult;
    }
}
