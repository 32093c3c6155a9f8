// Stand-in for the playlistcore library (not served): builds the media notification from what the
// playlist handler tells it; apps subclass it for their own layouts.
package com.devbrackets.android.playlistcore.helper;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

public abstract class NotificationHelper {
    protected final Context context;
    protected final NotificationInfo notificationInfo = new NotificationInfo();
    protected PendingIntent clickPendingIntent;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public abstract Notification getNotification(PendingIntent clickIntent, Class<? extends Service> mediaServiceClass);

    protected abstract RemoteViews getCustomNotification(Class<? extends Service> mediaServiceClass);

    protected abstract RemoteViews getBigNotification(Class<? extends Service> mediaServiceClass);

    public void setClickPendingIntent(PendingIntent clickPendingIntent) {
        this.clickPendingIntent = clickPendingIntent;
    }

    public void updateNotificationInformation(int appIcon, String title, String album, String artist,
                                              Bitmap largeImage, Bitmap secondaryImage, boolean playing,
                                              boolean previousEnabled, boolean nextEnabled) {
        notificationInfo.appIcon = appIcon;
        notificationInfo.title = title;
        notificationInfo.album = album;
        notificationInfo.artist = artist;
        notificationInfo.largeImage = largeImage;
        notificationInfo.secondaryImage = secondaryImage;
        notificationInfo.mediaState = new MediaState(playing, previousEnabled, nextEnabled);
    }

    protected PendingIntent createPendingIntent(String action, Class<? extends Service> serviceClass) {
        Intent intent = new Intent(context, serviceClass).setAction(action);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    protected void updateCustomNotificationMediaState(RemoteViews views) {
        updateMediaState(views, "playlistcore_notification_");
    }

    protected void updateBigNotificationMediaState(RemoteViews views) {
        updateMediaState(views, "playlistcore_big_notification_");
    }

    private void updateMediaState(RemoteViews views, String prefix) {
        MediaState state = notificationInfo.mediaState;
        views.setImageViewResource(id(prefix + "playpause"),
                state.playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        views.setViewVisibility(id(prefix + "prev"), state.previousEnabled ? View.VISIBLE : View.GONE);
        views.setViewVisibility(id(prefix + "next"), state.nextEnabled ? View.VISIBLE : View.GONE);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static class NotificationInfo {
        int appIcon;
        String title;
        String album;
        String artist;
        Bitmap largeImage;
        Bitmap secondaryImage;
        MediaState mediaState;

        public int getAppIcon() {
            return appIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getAlbum() {
            return album;
        }

        public String getArtist() {
            return artist;
        }

        public Bitmap getLargeImage() {
            return largeImage;
        }

        public Bitmap getSecondaryImage() {
            return secondaryImage;
        }

        public MediaState getMediaState() {
            return mediaState;
        }
    }

    public static class MediaState {
        final boolean playing;
        final boolean previousEnabled;
        final boolean nextEnabled;

        MediaState(boolean playing, boolean previousEnabled, boolean nextEnabled) {
            this.playing = playing;
            this.previousEnabled = previousEnabled;
            this.nextEnabled = nextEnabled;
        }

        public boolean isPlaying() {
            return playing;
        }
    }
}
