package com.evroren.recradio.common

import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Reloads the signed-in user's profile from the server into the session; without a session it
 * asks nothing.
 */
object ProfileHelper {

    /**
     * The new profile is stored with a session change that the app's log-in listeners hear.
     */
    fun getProfile(compositeDisposable: CompositeDisposable, onError: (Throwable) -> Unit) {
        if (!SessionService.isAuthorized()) return
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().profile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.result?.user?.let { SessionService.updateUser(it) }
                }, { onError(it) }))
    }

    /**
     * The new profile is stored without telling the log-in listeners.
     */
    fun getProfileWithoutLogInApp(
            compositeDisposable: CompositeDisposable,
            onSuccess: (User?) -> Unit,
            onError: (Throwable) -> Unit
    ) {
        if (!SessionService.isAuthorized()) return
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().profile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val user = response.result?.user
                    user?.let { SessionService.updateUserWithoutNotify(it) }
                    onSuccess(user)
                }, { onError(it) }))
    }
}
