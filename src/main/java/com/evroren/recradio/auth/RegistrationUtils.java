/*
 * Wraps the Facebook Graph "me" request in an RxJava Single that yields the profile's email
 * together with the access token it used. The request is sent asynchronously when the Single is
 * subscribed.
 */
package com.evroren.recradio.auth;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import io.reactivex.Single;

/**
 * Reads the Facebook profile that a login gives access to.
 */
public class RegistrationUtils {

    public static class FacebookProfileData {
        public final String email;
        public final AccessToken accessToken;

        public FacebookProfileData(String email, AccessToken accessToken) {
            this.email = email;
            this.accessToken = accessToken;
        }
    }

    /**
     * fields names the profile fields the Graph API returns.
     */
    public static Single<FacebookProfileData> getFacebookProfile(AccessToken accessToken, String fields) {
        // Each subscription sends its own new request.
        return Single.create(emitter -> {
            GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                if (object == null) {
                    // A null profile fails the Single with LoginException code 2, and the Graph
                    // error text becomes its cause.
                    emitter.tryOnError(new LoginException(2, new RuntimeException(String.valueOf(response.getError()))));
                    return;
                }
                // optString falls back to a default instead of throwing when the profile has no
                // email field.
                emitter.onSuccess(new FacebookProfileData(object.optString("email"), accessToken));
            });
            Bundle parameters = new Bundle();
            parameters.putString("fields", fields);
            request.setParameters(parameters);
            request.executeAsync();
        });
    }
}
