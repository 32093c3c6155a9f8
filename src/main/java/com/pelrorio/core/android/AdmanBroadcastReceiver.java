/*
 * Base class for components that listen to app-internal broadcasts on one action name. The
 * constructor builds the action, and init registers an anonymous receiver that drops intents aimed
 * at another target, then hands the rest to processReceive. done unregisters it. Subclasses only
 * implement processReceive, and must call init before anything is delivered and done to release
 * the context.
 */
package com.pelrorio.core.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import unnamed.StringBuilders;
import unnamed.Strings;

public abstract class AdmanBroadcastReceiver {
    private static final String TAG = "Adman.AdmanBroadcastReceiver";
    public static final String NAME_TARGET = "target";
    public static final String NAME_SENDER = "sender";
    public static final String NAME_METHOD = "method";

    public static final String NAME_PLAYER_STATE = "player_state";
    public static final String NAME_PLAYER_POSITION = "player_position";
    public static final String NAME_PLAYER_TOTAL = "player_total";

    public static final String NAME_CURRENT_AD = "current_ad";
    public static final String NAME_PLAYING = "playing";
    public static final String NAME_TYPE = "type";
    public static final String NAME_VOICE_RECORDING = "voice_recording";

    public static final String FILTER_ADMAN = "com.pelrorio.adman.admanEvents";
    public static final String FILTER_CONTROL = "com.pelrorio.adman.controlEvent";
    public static final String FILTER_REQUEST_PARAMETERS = "com.pelrorio.adman.requestParametersEvents";
    public static final String FILTER_PARAMETERS = "com.pelrorio.adman.parametersEvents";
    public static final String FILTER_PLAYER = "com.pelrorio.adman.playerEvents";
    public static final String FILTER_VOICE = "com.pelrorio.adman.voiceEvents";


    public static final String MODULE_ADMAN = "adman";
    public static final String MODULE_ADMAN_VOICE = "adman_voice";
    public static final String MODULE_ADMAN_VIEW = "adman_view";

    protected Context context;
    private BroadcastReceiver receiver;
    protected String action;
    protected String target;

    public AdmanBroadcastReceiver(Context context, String action) {
        this(context, action, null);
    }

    public AdmanBroadcastReceiver(Context context, String action, String senderId) {
        this.context = context;
        // The action is resolved once, here, so the filter registered by init and the action
        // logged on receive are the same flavored string.
        this.action = getActionWithFlavor(context, action);
        this.target = senderId;
    }

    /**
     * Looks up a string resource named event_flavor in the app's own package. When it exists, its
     * value is appended to the action, so an action A with flavor F becomes A followed by F. When
     * getIdentifier returns 0, the action is returned as given.
     */
    public static String getActionWithFlavor(Context context, String action) {
        String flavor = null;
        int id = context.getResources().getIdentifier("event_flavor", "string", context.getPackageName());
        if (id != 0) {
            flavor = context.getResources().getString(id);
        }

        if (flavor != null) {
            action = Strings.concat(action, flavor);
        }

        return action;
    }

    /**
     * Clearing context makes later calls to done and init return at once. A receiver therefore
     * cannot be registered again after done.
     */
    public void done() {
        if (context == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
        context = null;
    }

    public void init() {
        // A non-null receiver means init already ran, so calling it twice does not register a
        // second receiver.
        if (context == null || receiver != null) {
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                String receivedBy = null;
                // The target extra is read as a Serializable and cast to String, so an intent
                // carrying a non-string target would fail here.
                if (intent != null && intent.hasExtra(NAME_TARGET)) {
                    receivedBy = (String) intent.getSerializableExtra(NAME_TARGET);
                }

                // Debug message is built but not emitted
                StringBuilders.of("action ", action, "; target ", target, ";  receive target ").append(receivedBy);

                // Filtering applies only when both sides name a target. A listener with no target
                // gets every intent, and an intent with no target reaches every listener. Names
                // are compared ignoring case, so "Adman" matches "adman".
                if (target != null && receivedBy != null && target.compareToIgnoreCase(receivedBy) != 0) {
                    return;
                }

                processReceive(arg0, intent);
            }
        };

        IntentFilter filter = new IntentFilter(action);
        // On Android 13 and later, registration passes RECEIVER_NOT_EXPORTED, so only broadcasts
        // from the app itself arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public abstract void processReceive(Context context, Intent intent);
}
