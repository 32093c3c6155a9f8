/*
 * Builds the app's shared objects once per process start and hands them out through static fields
 * and getters, so each getter returns null until onCreate has run. onCreate creates the metadata,
 * playlist, ad, file, station, track and database helpers, then the Room database, the message
 * repository and the chat socket, in that order because each of the last three is built from the
 * one before. It also sets up OneSignal push: tapped notifications open MainActivity with type and
 * action extras, and the push player id is saved to Preferences. It then creates the message
 * notification channel, registers the message broadcast receiver and clears the temporary name and
 * phone.
 */
package com.evroren.recradio.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.persistence.room.Room;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.evroren.recradio.DBHelper;
import com.evroren.recradio.MainActivity;
import com.evroren.recradio.R;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.AdTimer;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.chat.api.radiorecord.ChatSocket;
import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.chat.receiver.MessageReceiver;
import com.evroren.recradio.chat.receiver.OneSignalNotificationReceiver;
import com.evroren.recradio.content.RadioData;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.content.TrackContent;
import com.evroren.recradio.manager.FileManager;
import com.evroren.recradio.manager.MetaManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.util.Preferences;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONObject;

public class RadioApplication extends MultiDexApplication implements OSSubscriptionObserver {

    /**
     * Id of the high-importance channel that createNotificationChannels registers on Android O and
     * later.
     */
    public static final String CHANNEL_ID = "message_channel_id";

    /**
     * Process-wide instances assigned in onCreate; other classes reach them through the static
     * getters below.
     */
    private static AdController adController;
    private static Context context;
    private static RadioApplication application;
    private static MetaManager metaManager;
    private static PlaylistManager playlistManager;
    private static FileManager fileManager;
    private static RadioData radio;
    private static AdTimer adTimer;
    private static TrackContent track;
    private static DBHelper dbHelper;
    private static ArrayList<RadioItem> radioItems;
    private static AppDatabase appDatabase;
    private static MessageRepository messageRepository;
    private static ChatSocket chatSocket;

    /**
     * Created on first use by getDefaultTracker and reused after that.
     */
    private Tracker mTracker;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        application = this;
        metaManager = new MetaManager(this);
        metaManager.startLoad();
        playlistManager = new PlaylistManager();
        adController = new AdController(this);
        adController.loadAdSettingsFromServer();
        fileManager = new FileManager(this);
        radio = new RadioData(this);
        radioItems = radio.getStations();
        track = new TrackContent(this);
        dbHelper = new DBHelper(this);
        adTimer = new AdTimer(this);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                // add notification forwarding
                .setNotificationOpenedHandler(result -> {
                    // If the payload has no additional data this is null, and the optString call
                    // below throws; the catch block only logs it.
                    JSONObject data = result.notification.payload.additionalData;
                    try {
                        String type = data.optString("type");
                        // optString returns an empty string for a missing type, which matches no
                        // case, so nothing is opened.
                        switch (type) {
                            case "station":
                                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                                intent1.putExtra("type", type);
                                // Stations with no prefix in the payload fall back to "rr".
                                intent1.putExtra("action", data.optString("prefix", "rr"));
                                // The activity is started from the application context rather than
                                // from an activity, so a new task is required.
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                break;
                            case "webview":
                            // News notifications are handled like webview ones, and the type extra
                            // is always sent as "webview".
                            case "news":
                                Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
                                intent2.putExtra("type", "webview");
                                intent2.putExtra("action", data.optString("url"));
                                intent2.putExtra("title", data.optString("title", ""));
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent2);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNotificationReceivedHandler(new OneSignalNotificationReceiver(this))
                .init();
        OneSignal.addSubscriptionObserver(this);
        // Stores the id only when none is saved yet; later changes come through
        // onOSSubscriptionChanged.
        OneSignal.idsAvailable((userId, registrationId) -> {
            if (TextUtils.isEmpty(Preferences.Companion.getPlayerId(RadioApplication.this))) {
                Preferences.Companion.setPlayerId(RadioApplication.this, userId);
            }
        });

        // Must be built before the repository and the socket, which both depend on it.
        appDatabase = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "radio-db").build();
        messageRepository = new MessageRepository(this, appDatabase);
        chatSocket = new ChatSocket(this, messageRepository);

        JodaTimeAndroid.init(this);

        // Must be assigned before createNotificationChannels runs, because that method uses this
        // manager.
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannels();

        IntentFilter messagesFilter = new IntentFilter("one_signal_message_notification_action");
        messagesFilter.setPriority(0);
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new MessageReceiver(), new IntentFilter("one_signal_message_notification_action"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new MessageReceiver(), new IntentFilter("one_signal_message_notification_action"));
        }

        // Runs on every process start, so temporary name and phone never carry over between
        // launches.
        clearTempData();
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Acts only on a change from unsubscribed to subscribed, and writes the new user id only
        // when it differs from the saved one.
        if (!stateChanges.getFrom().getSubscribed() &&
                stateChanges.getTo().getSubscribed()) {
            String userId = stateChanges.getTo().getUserId();
            if (!TextUtils.equals(userId, Preferences.Companion.getPlayerId(this))) {
                Preferences.Companion.setPlayerId(this, userId);
            }
        }
    }

    private void createNotificationChannels() {
        // Notification channels exist only from API 26; on older versions nothing is created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel messageChannel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.messages), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(messageChannel);
        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one tracker.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only these three references are cleared; after this their getters return null while the
        // other singletons stay set.
        playlistManager = null;
        metaManager.stopLoad();
        metaManager = null;
        fileManager = null;
    }

    public static PlaylistManager getPlaylistManager() {
        return playlistManager;
    }

    public static MetaManager getMetaManager() {
        return metaManager;
    }

    public static FileManager getFileManager() {
        return fileManager;
    }

    public static Context getContext() {
        return context;
    }

    public static RadioApplication getApplication() {
        return application;
    }

    public static RadioData getRadio() {
        return radio;
    }

    public static AdTimer getAdTimer() {
        return adTimer;
    }

    public static TrackContent getTrack() {
        return track;
    }

    public static ArrayList<RadioItem> getRadioItems() {
        return radioItems;
    }

    public static AdController getAdController() {
        return adController;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // A dp is one pixel at 160 dpi, so at 480 dpi 10 dp gives 10 × 480 / 160 = 30 px.
        float px = dp * (metrics.densityDpi / 160f);

        return px;
    }

    public static void share(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // Started from the stored application context, so the new-task flag is required; context
        // must already be set by onCreate.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
    }

    public static void copy(String text) {
        // Silently does nothing if called before onCreate has set the context.
        if (context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static DBHelper getDbHelper() {
        return dbHelper;
    }

    public static AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public static MessageRepository getMessageRepository() {
        return messageRepository;
    }

    public static ChatSocket getChatSocket() {
        return chatSocket;
    }

    private void clearTempData() {
        Preferences.Companion.setTempName(this, "");
        Preferences.Companion.setTempPhone(this, "");
    }
}
