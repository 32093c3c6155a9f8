/*
 * Extends the playlist library's list manager for RadioItem with recording, bitrate, a sleep timer
 * and a wake alarm. Recording is started and stopped by sending action intents to MediaService,
 * and isRecording reads that service's flag. Bitrate and alarm settings persist in the
 * package-named SharedPreferences, while the sleep timer and the alarm are scheduled with
 * AlarmManager. Each change is pushed to its own listener list, except that timer and alarm
 * changes share one list of OnTimerStateChanged listeners.
 */
package com.evroren.recradio.manager;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.Log;

import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.service.AlarmReceiver;
import com.evroren.recradio.service.MediaService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlaylistManager extends ListPlaylistManager<RadioItem> {

    public enum COMMANDS {
        PLAY, STOP, RESTART, PAUSE, RECORD, NEXT
    }

    /**
     * Absolute wall-clock time in ms when the sleep timer fires, or 0 when no timer is set;
     * getTimer derives the remaining time from it.
     */
    private long timerTime = 0;
    private List<OnRecordStateListener> callbackRecordStateListener = new ArrayList<>();
    private List<OnBitrateChangedListener> callbackBitrateListener = new ArrayList<>();
    private List<OnTimerStateChanged> callbackTimerStateListener = new ArrayList<>();



    /**
     * Actions carried by the intents that startRecord and stopRecord send to MediaService.
     */
    public static final String ACTION_START_RECORD = "start_record";
    public static final String ACTION_STOP_RECORD = "stop_record";

    public static final String CONTENT_TYPE_TRACK = "track";
    public static final String CONTENT_TYPE_SHOW = "show";

    public static final int TYPE_STREAM = 0;
    public static final int TYPE_TRACK = 1;
    public static final int TYPE_PODCAST = 2;

    /**
     * Values stored under the bitrate preference; getBitrate falls back to BITRATE_128 when none
     * is saved.
     */
    public static final int BITRATE_AAC = 0;
    public static final int BITRATE_128 = 1;
    public static final int BITRATE_320 = 2;

    @NonNull
    @Override
    protected Class<? extends Service> getMediaServiceClass() {
        return MediaService.class;
    }

    @NonNull
    @Override
    protected Application getApplication() {
        return RadioApplication.getApplication();
    }

    public void restartTrack() {
        // Restarts the current item by replaying the same list from currentPosition, with a zero
        // position.
        play(items, currentPosition, 0, false);
    }

    public void startRecord() {
        // startService delivers the action to MediaService's onStartCommand, starting the service
        // first if it is not running.
        Intent nextIntent = new Intent(getApplication(), getMediaServiceClass());
        nextIntent.setAction(ACTION_START_RECORD);
        getApplication().startService(nextIntent);
    }

    public void stopRecord() {
        Intent nextIntent = new Intent(getApplication(), getMediaServiceClass());
        nextIntent.setAction(ACTION_STOP_RECORD);
        getApplication().startService(nextIntent);
    }

    public PendingIntent getStopPendingIntent() {
        return stopPendingIntent;
    }

    public void removeItem(long id) {
        // getPositionForItem yields -1 for an unknown id, and the list is then left unchanged.
        int position = getPositionForItem(id);
        Log.d("SIZE", items.size() + "_");
        if (position != -1)
            items.remove(position);

        Log.d("SIZE", items.size() + "_");
    }

    public void replaceItem(RadioItem radioItem) {
        int position = getPositionForItem(radioItem.getId());
        items.set(position, radioItem);
    }

    public static int getBitrate() {
        Context context = RadioApplication.getContext();
        // Mode 0 is MODE_PRIVATE; this is the same package-named file the alarm methods use.
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), 0);
        return settings.getInt("bitrate", 1);
    }

    public boolean setBitrate(@IntRange(from = 0, to = 2) int bitrate) {
        Context context = RadioApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("bitrate", bitrate);
        // Listeners are told before commit writes the value; the method returns commit's success
        // flag.
        onBitrateChanged(bitrate);
        return editor.commit();
    }

    public boolean isRecording() {
        // Reports false while no service is bound.
        return service != null ? ((MediaService) service).recording : false;
    }

    public static File getPathForRecordings(String RECORD_LETTER) throws IOException {
        // Builds names such as A - dd.MM.yy - hh-mm-ss.mp3 for letter A in the Recordings folder;
        // hh is the 12-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy - hh-mm-ss", Locale.getDefault());
        String strTime = dateFormat.format(new Date());
        File pathPlus = getPathForRecordings();
        File filePath = new File(pathPlus, RECORD_LETTER + " - " + strTime + ".mp3");
        return filePath;
    }

    /**
     * Same folder logic as FileManager.getPathForDownloads, but with a Recordings subfolder of the
     * public Music directory.
     */
    public static File getPathForRecordings() throws IOException {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        path.mkdir();
        File path2 = new File(path + "/Recordings");
        path2.mkdir();
        path2.createNewFile();
        return path2;
    }

    public List<RadioItem> getItems() {
        return items;
    }


    public void registerRecordStateListener(OnRecordStateListener onRecordStateListener) {
        callbackRecordStateListener.add(onRecordStateListener);
    }

    public void unregisterRecordStateListener(OnRecordStateListener onRecordStateListener) {
        // The listener must already be registered: otherwise indexOf gives -1 and remove(-1)
        // throws an index exception. The other two unregister methods have the same rule.
        callbackRecordStateListener.remove(callbackRecordStateListener.indexOf(onRecordStateListener));
    }

    public interface OnRecordStateListener {
        void OnRecordStateChanged(boolean isRecord);
    }

    public void registerBitrateListener(OnBitrateChangedListener onBitrateChangedListener) {
        callbackBitrateListener.add(onBitrateChangedListener);
    }

    public void unregisterBitrateListener(OnBitrateChangedListener onBitrateChangedListener) {
        callbackBitrateListener.remove(callbackBitrateListener.indexOf(onBitrateChangedListener));
    }

    public interface OnBitrateChangedListener {
        void OnBitrateChanged(@IntRange(from = 0, to = 2) int bitrate);
    }
    public void onRecordStateChanged(boolean isRecord) {
        for (OnRecordStateListener callback : callbackRecordStateListener) {
            callback.OnRecordStateChanged(isRecord);
        }
    }

    public void onBitrateChanged(@IntRange(from = 0, to = 2) int bitrate) {
        for (OnBitrateChangedListener callback : callbackBitrateListener) {
            callback.OnBitrateChanged(bitrate);
        }
    }

    public void setTimer(long milliseconds) {
        // Cancelling first leaves at most one pending stop intent.
        AlarmManager alarmManager = (AlarmManager) getApplication().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getStopPendingIntent());
        // The argument is scaled by 1000, so setTimer(600) schedules the stop 600000 ms, ten
        // minutes, from now.
        timerTime = System.currentTimeMillis() + milliseconds * 1000;
        // RTC does not wake a sleeping device; the stop fires when the device next wakes.
        alarmManager.set(AlarmManager.RTC, timerTime, getStopPendingIntent());
        onTimerStateChanged(timerTime);
    }

    public void clearTimer() {
        AlarmManager alarmManager = (AlarmManager) getApplication().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getStopPendingIntent());
        timerTime = 0;
        onTimerStateChanged(timerTime);
    }

    public long getTimer() {
        // Remaining time in ms, clamped to 0 once the time has passed or after clearTimer.
        return Math.max(timerTime - System.currentTimeMillis(), 0);
    }


    public void onTimerStateChanged(long time) {
        for (OnTimerStateChanged callback : callbackTimerStateListener) {
            callback.OnTimerStateChanged(time);
        }
    }

    /**
     * Alarm changes go to the same listener list as timer changes.
     */
    public void onAlarmStateChanged(long radioId, long time) {
        for (OnTimerStateChanged callback : callbackTimerStateListener) {
            callback.OnAlarmStateChanged(radioId, time);
        }
    }

    public interface OnTimerStateChanged {
        void OnTimerStateChanged(long time);
        void OnAlarmStateChanged(long radioId, long time);
    }

    public void registerTimerStateChanged(OnTimerStateChanged onTimerStateChanged) {
        callbackTimerStateListener.add(onTimerStateChanged);
    }

    public void unregisterTimerStateChanged(OnTimerStateChanged onTimerStateChanged) {
        callbackTimerStateListener.remove(callbackTimerStateListener.indexOf(onTimerStateChanged));
    }

    public void clearAlarm() {
        AlarmManager alarmManager = (AlarmManager) getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(getApplication(), AlarmReceiver.class);
        // Uses the same receiver and request code 0 as setAlarm. Extras are not part of
        // PendingIntent matching, so this finds the pending alarm whatever radio id it carries.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplication(), 0, myIntent, 0);
        alarmManager.cancel(pendingIntent);

        SharedPreferences settings = getApplication().getSharedPreferences(getApplication().getPackageName(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("radioid");
        editor.remove("alarm");
        editor.commit();

        // 0 and -1 are the defaults getAlarm returns, so listeners get the same no-alarm pair.
        onAlarmStateChanged(0l, -1l);
    }

    public void setAlarm(long radioId, int hourOfDay, int minute) {
        // Any previous alarm is cancelled and its preferences cleared first, so listeners see a
        // no-alarm event before the new one.
        clearAlarm();

        AlarmManager alarmManager = (AlarmManager) getApplication().getSystemService(Context.ALARM_SERVICE);

        Intent myIntent = new Intent(getApplication(), AlarmReceiver.class);
        myIntent.putExtra("RADIOID", radioId);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent with the new
        // radio id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplication(), 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calNow = Calendar.getInstance();
        Calendar calSet = (Calendar) calNow.clone();

        calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calSet.set(Calendar.MINUTE, minute);
        calSet.set(Calendar.SECOND, 0);

        // A time not later than now moves to the next day. Asked at 08:30 for 07:00, the alarm
        // fires at 07:00 tomorrow. Asking for the current minute also lands tomorrow, because
        // seconds are zeroed.
        if (calSet.compareTo(calNow) <= 0) {
            //Today Set time passed, count to tomorrow
            calSet.add(Calendar.DATE, 1);
        }

        // RTC_WAKEUP wakes the device; the alarm is one-shot, set for the single computed time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), pendingIntent);

        SharedPreferences settings = getApplication().getSharedPreferences(getApplication().getPackageName(), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("radioid", radioId);
        // getAlarm later reports this stored absolute time.
        editor.putLong("alarm", calSet.getTimeInMillis());
        editor.commit();

        onAlarmStateChanged(radioId, calSet.getTimeInMillis());
    }

    /**
     * Returns {radioId, alarm time in ms}, or {0, -1} when no alarm is saved.
     */
    public long[] getAlarm() {
        Context context = RadioApplication.getContext();
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), 0);
        long radioId = settings.getLong("radioid", 0l);
        long time = settings.getLong("alarm", -1l);
        return new long[]{radioId, time};
    }

}
