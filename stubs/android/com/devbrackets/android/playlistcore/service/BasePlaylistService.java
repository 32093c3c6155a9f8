// Stand-in for the playlistcore library (not served): the media service; it owns the playlist handler
// and turns the notification's and the manager's intents into handler commands.
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

public abstract class BasePlaylistService<I extends PlaylistItem, M extends ListPlaylistManager<I>> extends Service {
    public static final String ACTION_START_SERVICE = "com.devbrackets.android.playlistcore.start_service";
    public static final String ACTION_PLAY_PAUSE = "com.devbrackets.android.playlistcore.play_pause";
    public static final String ACTION_NEXT = "com.devbrackets.android.playlistcore.next";
    public static final String ACTION_PREVIOUS = "com.devbrackets.android.playlistcore.previous";
    public static final String ACTION_STOP = "com.devbrackets.android.playlistcore.stop";
    public static final String EXTRA_SEEK_POSITION = "com.devbrackets.android.playlistcore.seek_position";
    public static final String EXTRA_START_PAUSED = "com.devbrackets.android.playlistcore.start_paused";

    protected PlaylistHandler<I> playlistHandler;

    protected abstract M getPlaylistManager();

    protected abstract PlaylistHandler<I> newPlaylistHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        playlistHandler = newPlaylistHandler();
        playlistHandler.setup(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) return START_NOT_STICKY;
        switch (action) {
            case ACTION_START_SERVICE:
                playlistHandler.startItemPlayback(intent.getLongExtra(EXTRA_SEEK_POSITION, 0),
                        intent.getBooleanExtra(EXTRA_START_PAUSED, false));
                break;
            case ACTION_PLAY_PAUSE:
                playlistHandler.togglePlayPause();
                break;
            case ACTION_NEXT:
                playlistHandler.next();
                break;
            case ACTION_PREVIOUS:
                playlistHandler.previous();
                break;
            case ACTION_STOP:
                playlistHandler.stop();
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        playlistHandler.tearDown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
