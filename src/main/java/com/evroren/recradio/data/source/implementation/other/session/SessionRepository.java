/*
 * Loads the stored session once, when the single instance is first created, and keeps it in
 * memory. saveSession updates the memory copy at once, then queues the preferences write and posts
 * to sessionLiveData. getSession and isAuthorized therefore see a change before observers do. The
 * instance setters hand off to SessionService.
 */
package com.evroren.recradio.data.source.implementation.other.session;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.google.gson.Gson;

/**
 * Keeps the signed-in session on the device, as JSON in its own preferences file, and publishes
 * it through sessionLiveData. Changes that listeners must hear about go through SessionService.
 */
public class SessionRepository {

    private static final String PREFS_NAME = "session";
    private static final String SESSION_KEY = "session";

    private static final Gson gson = new Gson();

    public final MutableLiveData<Session> sessionLiveData;

    @Nullable
    private Session session;

    private SessionRepository() {
        String json = getPreferences().getString(SESSION_KEY, null);
        // Gson turns a stored JSON string back into a Session; without one the session starts as
        // null, meaning signed out.
        session = json == null ? null : gson.fromJson(json, Session.class);
        sessionLiveData = new MutableLiveData<>(session);
    }

    public static SessionRepository getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    @Nullable
    public static Session getSession() {
        return getInstance().session;
    }

    /**
     * Stores the session, or removes it when null, and posts it to the observers.
     */
    public static void saveSession(@Nullable Session session) {
        SessionRepository repository = getInstance();
        // Set first so that getSession returns the new value at once, before the disk write and
        // LiveData delivery finish.
        repository.session = session;
        SharedPreferences.Editor editor = getPreferences().edit();
        if (session == null) {
            editor.remove(SESSION_KEY);
        } else {
            editor.putString(SESSION_KEY, gson.toJson(session));
        }
        // apply writes to disk in the background and reports no failure.
        editor.apply();
        // postValue delivers on the main thread later, and several posts before delivery reach
        // observers as only the last value.
        repository.sessionLiveData.postValue(session);
    }

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public LiveData<Session> get() {
        return sessionLiveData;
    }

    public boolean isAuthorized() {
        return session != null;
    }

    public void setSession(@Nullable Session session) {
        SessionService.INSTANCE.setSession(session);
    }

    public void updateUser(User user) {
        SessionService.INSTANCE.updateUser(user);
    }

    public void logOut() {
        SessionService.INSTANCE.logOut();
    }

    /**
     * The holder class, and with it the constructor that reads preferences, is loaded only on
     * first access.
     */
    public static class INSTANCE_HOLDER {
        public static final SessionRepository INSTANCE = new SessionRepository();
    }
}
