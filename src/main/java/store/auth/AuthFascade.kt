/*
 * Each public call wraps a provider's callback-based login in a Single, then flatMaps the result
 * into a backend request. Nothing happens until the Single is subscribed. VK uses VKID's token and
 * user data, while Facebook's result first goes through a profile request.
 */
package store.auth

import android.app.Activity
import com.evroren.recradio.auth.LoginException
import com.evroren.recradio.auth.RegistrationUtils
import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSocialDataSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import io.reactivex.Single

/**
 * Runs a social login, then sends its token to the backend: auth* signs in with it, connect*
 * links it to the signed-in account. A LoginException with code 1 means the user cancelled; 2 is
 * a Facebook error, 3 a VK error.
 */
class AuthFascade {
    /**
     * The host must forward onActivityResult here, or a Facebook login never completes.
     */
    val loginManager: CallbackManager = CallbackManager.Factory.create()

    fun authWithVk(): Single<AuthResponse> =
            loginVk().flatMap {
                // The e-mail comes from the VK user data and is sent along with the token.
                RetrofitAuthDataSource.getInstance().auth(AuthTypeEnum.VK, it.userData.email, null, it.token)
            }

    fun connectVk(): Single<GeneralResponse> =
            loginVk().flatMap {
                RetrofitSocialDataSource.getInstance().connect(AuthTypeEnum.VK, it.token, it.userData.email)
            }

    /**
     * Each subscription starts a new VKID authorization. Success emits the token, a cancel becomes
     * code 1 and any other failure becomes code 3.
     */
    private fun loginVk(): Single<AccessToken> =
            Single.create<AccessToken> { emitter ->
                VKID.instance.authorize(object : VKIDAuthCallback {
                    override fun onAuth(accessToken: AccessToken) {
                        emitter.onSuccess(accessToken)
                    }

                    override fun onFail(fail: VKIDAuthFail) {
                        val code = if (fail is VKIDAuthFail.Canceled) 1 else 3
                        // tryOnError drops the error if the subscriber has already gone, instead
                        // of passing it to the global RxJava error handler.
                        emitter.tryOnError(LoginException(code, RuntimeException(fail.description)))
                    }
                })
            }

    fun authWithFb(activity: Activity): Single<AuthResponse> =
            loginFb(activity).flatMap {
                // The e-mail comes from the fetched profile, while the token is that of the login
                // itself.
                RetrofitAuthDataSource.getInstance().auth(AuthTypeEnum.FB, it.email, null, it.accessToken.token)
            }

    fun connectFb(activity: Activity): Single<GeneralResponse> =
            loginFb(activity).flatMap {
                RetrofitSocialDataSource.getInstance().connect(AuthTypeEnum.FB, it.accessToken.token, it.email)
            }

    /**
     * Only read permissions are requested.
     */
    private fun loginFb(activity: Activity): Single<RegistrationUtils.FacebookProfileData> =
            Single.create<LoginResult> { emitter ->
                val facebook = LoginManager.getInstance()
                // The callback is tied to loginManager, through which the forwarded activity
                // result arrives.
                facebook.registerCallback(loginManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        emitter.onSuccess(result)
                    }

                    override fun onCancel() {
                        emitter.tryOnError(LoginException(1))
                    }

                    override fun onError(error: FacebookException) {
                        emitter.tryOnError(LoginException(2, error))
                    }
                })
                // This opens the login. The callback above must already be registered to receive
                // its result.
                facebook.logInWithReadPermissions(activity, listOf("public_profile", "email"))
            }.flatMap {
                // The login token is used to request these profile fields, which supply the e-mail
                // and the token for the backend.
                RegistrationUtils.getFacebookProfile(it.accessToken, "id,name,email,gender,birthday")
            }
}
