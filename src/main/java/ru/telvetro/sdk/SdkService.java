/*
 * Routes command intents to per-identifier handlers that live in one lazily created, process-wide
 * service object. processCommand reads the action and an optional instance identifier, which falls
 * back to "DEFAULT_INSTANCE". It gets or creates the InstanceHandler for that identifier and
 * forwards the action to it. The upload-events and resume-app actions act on the service as a
 * whole instead of on one handler. release() lets every handler release itself and then drops the
 * singleton, so the next command starts from an empty map.
 */
package ru.telvetro.sdk;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import ru.telvetro.sdk.loader.ServerClient;
import ru.telvetro.sdk.request.AdRequest;

public class SdkService {

    public static final String ACTION_LOAD = "ru.telvetro.sdk.action.load";
    public static final String ACTION_PLAY = "ru.telvetro.sdk.action.play";
    public static final String ACTION_PAUSE = "ru.telvetro.sdk.action.pause";
    public static final String ACTION_RESUME = "ru.telvetro.sdk.action.resume";
    public static final String ACTION_CLOSE = "ru.telvetro.sdk.action.close";
    public static final String ACTION_SKIP = "ru.telvetro.sdk.action.skip";
    public static final String ACTION_CLICK = "ru.telvetro.sdk.action.click";
    public static final String ACTION_UPLOAD_EVENTS = "ru.telvetro.sdk.action.upload.events";
    public static final String ACTION_RESUME_APP = "ru.telvetro.sdk.action.resume.app";
    public static final String EXTRA_AD_REQUEST = "ru.telvetro.sdk.action.load.ad.request";
    public static final String EXTRA_INSTANCE_IDENT = "ru.telvetro.sdk.instance.ident";
    private static SdkService instance = null;

    /**
     * Maps an instance identifier to its handler. Entries are added on first use and removed only
     * by releaseHandlers; the map itself is not synchronized.
     */
    private HashMap<String, InstanceHandler> handlers = new HashMap<String, InstanceHandler>();

    /**
     * Get-or-create: a repeated identifier returns the same handler object, so its state carries
     * over between commands.
     */
    private InstanceHandler instanceHandler(String instanceIdent) {

        InstanceHandler handler = handlers.get(instanceIdent);
        if (handler == null) {
            handler = new InstanceHandler(instanceIdent);
            handlers.put(instanceIdent, handler);
        }

        return handler;
    }

    /**
     * Synchronized on the class, the same lock release() holds, so concurrent first calls cannot
     * build two services.
     */
    private static synchronized SdkService getService() {
        if (instance == null) {
            instance = new SdkService();
        }
        return instance;
    }

    /**
     * The handler lookup runs before the switch, so every accepted intent creates an entry for its
     * identifier, even for an unknown action or one that never uses the handler.
     */
    public static void processCommand(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        final String action = intent.getAction();

        final String instanceIdent = intent.getStringExtra(EXTRA_INSTANCE_IDENT);
        InstanceHandler handler = getService().instanceHandler(instanceIdent != null ? instanceIdent : "DEFAULT_INSTANCE");

        switch (action) {
            case ACTION_LOAD:
                // When the extra is absent, getSerializableExtra yields null and that null is
                // passed to handleLoad.
                AdRequest adRequest = (AdRequest) intent.getSerializableExtra(EXTRA_AD_REQUEST);
                handler.handleLoad(adRequest);
                break;
            case ACTION_PLAY:
                handler.handlePlay();
                break;
            case ACTION_PAUSE:
                handler.handlePause();
                break;
            case ACTION_RESUME:
                handler.handleResume();
                break;
            case ACTION_CLOSE:
                handler.handleClose();
                break;
            case ACTION_SKIP:
                handler.handleSkip();
                break;
            case ACTION_CLICK:
                handler.handleClick();
                break;
            case ACTION_UPLOAD_EVENTS:
                getService().handleUploadEvents();
                break;
            case ACTION_RESUME_APP:
                getService().handleResumeApp();
                break;
            // Any other action is ignored.
            default:
        }
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.releaseHandlers();
        }
        instance = null;
    }

    /**
     * The map is emptied before any handler is released, so the loop walks a copy of the values
     * rather than the live map.
     */
    private void releaseHandlers() {
        Collection<InstanceHandler> releaseHandlers = new ArrayList<InstanceHandler>(handlers.values());
        handlers.clear();
        for (InstanceHandler handler : releaseHandlers) {
            handler.releaseHandler();
        }
    }

    private void handleUploadEvents() {
        ServerClient.getInstance().resendEvents();
    }

    /**
     * Visits every registered handler in HashMap iteration order, which is unspecified.
     */
    private void handleResumeApp() {
        Collection<InstanceHandler> allHandlers = handlers.values();
        for (InstanceHandler handler : allHandlers) {
            handler.handleResumeApp();
        }
    }

    /**
     * Forwards the event to the SDK object for the given identifier; nothing here checks the
     * identifier.
     */
    public static void sendEvent(String instanceIdent, String eventName) {
        DigitalBoxSdk.getInstance(instanceIdent).sendEvent(eventName);
    }
}
