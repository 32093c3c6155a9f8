/*
 * Keeps the signed-in session as a process-wide singleton. Reads go through SessionRepository on
 * every access, and each write stores the session there and posts it to sessionLiveData. Listeners
 * hear logIn or logOut on every notifying write, and the WithoutNotify variants store and post but
 * skip them.
 */
package com.evroren.recradio.data.source.implementation.other.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.source.local.ISessionLocalDataSource
import com.evroren.recradio.util.SharedPrefsHelper

object SessionService : ISessionLocalDataSource {

    private val _sessionLiveData = MutableLiveData<Session?>()
    override val sessionLiveData: LiveData<Session?> = _sessionLiveData
    private val listeners: MutableSet<SessionLogInListener> = HashSet()

    /**
     * session has a getter and no backing field, so reading it here, before its declaration, is
     * allowed; postValue hands it to observers later on the main thread.
     */
    init {
        _sessionLiveData.postValue(session)
    }

    val session: Session?
        get() = SessionRepository.getSession()

    @JvmStatic
    fun isAuthorized(): Boolean = session != null

    private fun notifyLogIn() {
        for (listener in listeners) {
            listener.logIn()
        }
    }

    private fun notifyLogOut() {
        for (listener in listeners) {
            listener.logOut()
        }
    }

    /**
     * A listener added while a session exists gets logIn at once, so it need not wait for the next
     * write.
     */
    fun addListener(listener: SessionLogInListener) {
        listeners.add(listener)
        if (session != null) {
            listener.logIn()
        }
    }

    fun composeAndSaveSession(
        authType: AuthTypeEnum,
        deviceCode: String?,
        user: User
    ) {
        val session = Session(
            authType,
            deviceCode ?: "",
            user
        )
        setSession(session)
    }

    override fun logOut() {
        // Stored credentials are cleared only when a session exists, but setSession(null) always
        // runs, so listeners hear logOut even when nobody was logged in.
        if (session != null) {
            SharedPrefsHelper.setDeviceCode(null)
            SharedPrefsHelper.setAuthEmail(null)
        }
        setSession(null)
    }

    fun removeListener(listener: SessionLogInListener) {
        listeners.remove(listener)
    }

    override fun setSession(session: Session?) {
        SessionRepository.saveSession(session)
        _sessionLiveData.postValue(session)
        if (session != null) {
            notifyLogIn()
        } else {
            notifyLogOut()
        }
    }

    override fun setSessionWithoutNotify(session: Session?) {
        SessionRepository.saveSession(session)
        _sessionLiveData.postValue(session)
    }

    override fun updateUser(user: User) {
        // Changes the user on the session the repository returns and saves it; with no session
        // nothing happens.
        session?.let {
            it.user = user
            setSession(it)
        }
    }

    override fun updateUserWithoutNotify(user: User) {
        session?.let {
            it.user = user
            setSessionWithoutNotify(it)
        }
    }

    interface SessionLogInListener {
        fun logIn()
        fun logOut()
    }

}
