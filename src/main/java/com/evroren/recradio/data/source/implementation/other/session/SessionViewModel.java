/*
 * Exposes the session LiveData held by SessionRepository's holder instance, so every instance of
 * this view model hands out that same shared object instead of keeping its own.
 */
package com.evroren.recradio.data.source.implementation.other.session;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.source.local.ISessionLocalDataSource;

public class SessionViewModel extends AndroidViewModel
        implements ISessionLocalDataSource {

    public SessionViewModel(Application application) {
        super(application);
    }

    @Override
    public final LiveData getSessionLiveData() {
        return SessionRepository.INSTANCE_HOLDER.INSTANCE.sessionLiveData;
    }

    /**
     * Typed form of getSessionLiveData, so callers can observe Session values without an unchecked
     * cast.
     */
    public LiveData<Session> get() {
        return SessionRepository.INSTANCE_HOLDER.INSTANCE.sessionLiveData;
    }
}
