/*
 * Signs the user in through VK or Facebook, or links one of those accounts to the current user. It
 * does this by chaining an SDK login from RxLoginManager with a request to the app's backend. Each
 * method returns a Single that does nothing until it is subscribed. A failure in any step ends the
 * Single with that error and skips the backend request. The backend request runs on the io
 * scheduler and its result is delivered on the main thread. One login manager serves all four
 * flows.
 */
package com.evroren.recradio.auth;

import android.app.Activity;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSocialDataSource;
import com.vk.sdk.VKAccessToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class AuthFascade {
    private final RxLoginManager mLoginManager;

    public AuthFascade() {
        mLoginManager = new RxLoginManager();
    }

    /**
     * The host activity forwards its activity results here; without that, the SDK login callbacks
     * never fire and the Singles never emit.
     */
    public RxLoginManager getLoginManager() {
        return mLoginManager;
    }

    public Single<AuthResponse> authWithVk(Activity activity) {
        return mLoginManager.loginVk(activity, "email")
                .flatMap(token -> {
                    // The email is read from the VK SDK's current token, not from the emitted
                    // token, and the third auth argument is passed as null.
                    return RetrofitAuthDataSource.getInstance()
                            .auth(AuthTypeEnum.VK, VKAccessToken.currentToken().email, null,
                                    token.accessToken)
                            .subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread());
                });
    }

    public Single<GeneralResponse> connectVk(Activity activity) {
        return mLoginManager.loginVk(activity, "email")
                .flatMap(token -> {
                    // connect takes the access token before the email, the reverse of the order
                    // used by auth.
                    return RetrofitSocialDataSource.getInstance()
                            .connect(AuthTypeEnum.VK, token.accessToken,
                                    VKAccessToken.currentToken().email).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread());
                });
    }

    public Single<AuthResponse> authWithFb(Activity activity) {
        return mLoginManager.loginFacebook(activity, false,
                Arrays.asList("public_profile", "email"))
                .flatMap(loginResult -> RegistrationUtils.getFacebookProfile
                        (loginResult.getAccessToken(), "id,name,email,gender,birthday"))
                .flatMap(pair -> {
                    return RetrofitAuthDataSource.getInstance()
                            .auth(AuthTypeEnum.FB,
                                    pair.email, null, pair.accessToken.getToken()).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread());
                });
    }

    /**
     * Runs the same login and profile steps as authWithFb, but links the account through the
     * social source instead of signing in.
     */
    public Single<GeneralResponse> connectFb(Activity activity) {
        return mLoginManager.loginFacebook(activity, false,
                Arrays.asList("public_profile", "email"))
                .flatMap(loginResult -> RegistrationUtils.getFacebookProfile
                        (loginResult.getAccessToken(), "id,name,email,gender,birthday"))
                .flatMap(pair -> {
                    return RetrofitSocialDataSource.getInstance()
                            .connect(AuthTypeEnum.FB, pair.accessToken.getToken(),
                                    pair.email).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread());
                });
    }
}
