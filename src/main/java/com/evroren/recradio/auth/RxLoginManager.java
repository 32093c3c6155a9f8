/*
 * Turns the callback-based Facebook and VK login flows into RxJava Singles. Each login Single
 * registers a callback that emits the outcome, and the SDK login screen is started. The outcome
 * comes back through onActivityResult, which the host activity must call and which passes the data
 * to whichever callbacks are registered. Only one callback per provider is held, so a new login
 * replaces the previous one. Cancellation becomes LoginException code 1 for both providers,
 * Facebook errors become code 2 and other VK errors become code 3.
 */
package com.evroren.recradio.auth;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import io.reactivex.Single;

import java.util.List;

public class RxLoginManager {
    private LoginManager mFbManager;
    /**
     * A new one is created for each Facebook login; until the first one exists, onActivityResult
     * skips Facebook handling.
     */
    private CallbackManager mFbCallbackManager;
    private FacebookCallback<LoginResult> mFacebookCallback;
    /**
     * Set by loginVk and null before it, so VK results are ignored until a VK login has begun.
     */
    private VKCallback<VKAccessToken> vkAccessTokenVKCallback;

    public RxLoginManager() {

    }

    /**
     * @param publish  effectively: true, if you want to create content, false for read only profile data
     */
    public Single<LoginResult> loginFacebook(Activity activity, boolean publish, List<String> perms) {
        // The Facebook manager is fetched on the first Facebook login; the Facebook
        // registerCallback uses it and needs it set first.
        if (mFbManager == null) {
            mFbManager = LoginManager.getInstance();
        }

        return Single.create(emitter -> {
            // The callback is registered before the login screen is launched, so the result always
            // has a receiver.
            registerCallback(new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    emitter.onSuccess(loginResult);
                }

                @Override
                public void onCancel() {
                    // The error is pushed only while the subscriber is still attached.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new LoginException(1));
                    }
                }

                @Override
                public void onError(FacebookException exception) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new LoginException(2, exception));
                    }
                }
            });

            // The same permission list is requested as publish permissions when publish is true,
            // and as read permissions otherwise.
            if (publish) {
                mFbManager.logInWithPublishPermissions(activity, perms);
            } else {
                mFbManager.logInWithReadPermissions(activity, perms);
            }
        });
    }

    Single<VKAccessToken> loginVk(Activity activity, String... scopes) {
        // Single.create runs its body after onSubscribe, so VKSdk.login starts from doOnSubscribe
        // just before the callback is registered. The result only arrives later through
        // onActivityResult, by which time the callback is in place.
        return Single.<VKAccessToken>create(emitter -> {
            registerCallback(
                    new VKCallback<VKAccessToken>() {
                        @Override
                        public void onResult(VKAccessToken res) {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(res);
                            }
                        }

                        @Override
                        public void onError(VKError error) {
                            if (!emitter.isDisposed()) {
                                // -102: login canceled by the user
                                if (error.errorCode == -102) {
                                    emitter.onError(new LoginException(1,
                                            new RuntimeException(error.errorMessage)));
                                } else {
                                    emitter.onError(new LoginException(3,
                                            new RuntimeException(error.errorMessage)));
                                }
                            }
                        }
                    }
            );
        }).doOnSubscribe(disp -> VKSdk.login(activity, scopes));
    }

    /**
     * Each call creates a fresh CallbackManager, so results for an earlier Facebook login are no
     * longer routed to its callback.
     */
    public void registerCallback(FacebookCallback<LoginResult> facebookCallback) {
        mFbCallbackManager = CallbackManager.Factory.create();
        mFacebookCallback = facebookCallback;
        mFbManager.registerCallback(mFbCallbackManager, mFacebookCallback);
    }

    /**
     * Both providers are offered every result, and the method returns true if either one handled
     * it. For example, a VK result before any Facebook login skips the Facebook step and returns
     * VKSdk's answer.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isResultProcessed = false;

        if (mFbCallbackManager != null) {
            isResultProcessed = mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (vkAccessTokenVKCallback != null) {
            if (VKSdk.onActivityResult(requestCode, resultCode, data, vkAccessTokenVKCallback)) {
                isResultProcessed = true;
            }
        }

        return isResultProcessed;
    }

    /**
     * Replaces any earlier VK callback; onActivityResult uses whichever callback is set when the
     * result arrives.
     */
    public void registerCallback(VKCallback<VKAccessToken> callback) {
        this.vkAccessTokenVKCallback = callback;
    }
}
