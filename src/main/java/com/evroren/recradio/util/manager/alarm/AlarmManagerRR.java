package com.evroren.recradio.util.manager.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.service.AlarmReceiver;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The wake-up alarm: one station at one time of day, kept in preferences and handed to the system
 * alarm service, which wakes AlarmReceiver.
 */
public class AlarmManagerRR {
    private static final String PREFS = "alarm_manager";
    private static final String KEY_STATION = "station";
    private static final String KEY_TIME = "time";
    private static AlarmManagerRR instance;

    private final Set<Listener> listeners = new HashSet<>();

    public static synchronized AlarmManagerRR getInstance() {
        if (instance == null) instance = new AlarmManagerRR();
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isAlarmEnabled() {
        return prefs().contains(KEY_TIME);
    }

    /**
     * The trigger time in ms, or -1 without an alarm.
     */
    public long getAlarmTime() {
        return prefs().getLong(KEY_TIME, -1);
    }

    @Nullable
    public Station getAlarmStation() {
        String json = prefs().getString(KEY_STATION, null);
        return json == null ? null : new Gson().fromJson(json, Station.class);
    }

    /**
     * A time that has passed today rings tomorrow. Replaces any alarm set before.
     */
    public void setAlarm(Station station, int hourOfDay, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        if (!time.after(now)) time.add(Calendar.DATE, 1);

        AlarmManager alarmManager = alarmManager();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time.getTimeInMillis(), null), pendingIntent());
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent());
        }
        prefs().edit()
                .putString(KEY_STATION, new Gson().toJson(station))
                .putLong(KEY_TIME, time.getTimeInMillis())
                .apply();
        for (Listener listener : new HashSet<>(listeners)) listener.onAlarmSet();
    }

    public void clearAlarm() {
        alarmManager().cancel(pendingIntent());
        prefs().edit().clear().apply();
        for (Listener listener : new HashSet<>(listeners)) listener.onAlarmClear();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent pendingIntent() {
        Context context = App.getContext();
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface Listener {
        void onAlarmClear();

        void onAlarmSet();
    }
}
