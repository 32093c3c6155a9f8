package com.evroren.recradio.data.source.local

import androidx.lifecycle.LiveData
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.user.User

/**
 * Local store of the signed-in session. Readers observe sessionLiveData; the writes have no
 * effect unless the implementation stores sessions.
 */
interface ISessionLocalDataSource {

    val sessionLiveData: LiveData<Session?>

    fun logOut() {}

    fun setSession(session: Session?) {}

    fun setSessionWithoutNotify(session: Session?) {}

    fun updateUser(user: User) {}

    fun updateUserWithoutNotify(user: User) {}
}
