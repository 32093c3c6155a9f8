/*
 * Builds the media playback notification from a custom compact layout and a custom expanded
 * layout, and creates the app's notification channels. getNotification pulls in
 * getCustomNotification and getBigNotification. All three read the inherited notificationInfo for
 * text, images and media state. Each button is wired to a pending intent that sends a play-pause,
 * next, previous or stop action to the given media service class. createNotificationChannels is
 * static and independent of the rest; it must run on Android O and later before any notification
 * is posted on these channel ids.
 */
package com.evroren.recradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.helper.NotificationHelper;
import com.evroren.recradio.R;

public class NotificationHelperFixed extends NotificationHelper {
    /**
     * Channel id for message notifications, created with high importance.
     */
    public static final String CHANNEL_MESSAGE = "message_channel_id";
    /**
     * Channel id used by the player notification; its channel ends up with low importance.
     */
    public static final String CHANNEL_RADIO = "channel_radio";

    public NotificationHelperFixed(Context context) {
        super(context);
    }

    /**
     * Assembles the notification on the radio channel with the compact view as content; the
     * expanded view is attached to the built notification afterwards.
     */
    @Override
    public Notification getNotification(PendingIntent clickIntent, Class<? extends Service> mediaServiceClass) {
        setClickPendingIntent(clickIntent);
        RemoteViews customView = getCustomNotification(mediaServiceClass);

        // True when there is no media state or playback is paused or stopped; then the
        // notification can be auto-cancelled and is not ongoing, while during playback it stays
        // ongoing and cannot be swiped away.
        boolean shouldResetData = notificationInfo.getMediaState() == null || !notificationInfo.getMediaState().isPlaying();

        // Swiping the notification away fires the stop action at the media service through the
        // delete intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_RADIO)
                .setContent(customView)
                .setContentIntent(clickIntent)
                .setDeleteIntent(createPendingIntent("com.devbrackets.android.playlistcore.stop", mediaServiceClass))
                .setSmallIcon(notificationInfo.getAppIcon())
                .setAutoCancel(shouldResetData)
                .setOngoing(!shouldResetData);

        // The compact touch area gets the click intent only when one is supplied; otherwise
        // tapping it does nothing beyond the content intent.
        if (clickIntent != null) {
            customView.setOnClickPendingIntent(R.id.playlistcore_notification_touch_area, clickIntent);
        }

        // Category and lock-screen visibility are set only from Lollipop up, where the builder
        // applies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_STATUS);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        Notification notification = builder.build();

        //Only sets the big content if necessary
        if (mediaServiceClass != null) {
            // bigContentView is set on the built notification, so it is attached only when a
            // service class exists to receive the button intents.
            notification.bigContentView = getBigNotification(mediaServiceClass);
            notification.bigContentView.setOnClickPendingIntent(R.id.playlistcore_big_notification_touch_area, clickIntent);
        }

        return notification;
    }

    /**
     * Inflates the fixed compact layout, wires play-pause, next and previous to service actions
     * and fills title, album and artist.
     */
    @Override
    protected RemoteViews getCustomNotification(Class<? extends Service> mediaServiceClass) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.playlistcore_notification_content_fixed);
        notificationView.setOnClickPendingIntent(R.id.playlistcore_notification_playpause, createPendingIntent("com.devbrackets.android.playlistcore.play_pause", mediaServiceClass));
        notificationView.setOnClickPendingIntent(R.id.playlistcore_notification_next, createPendingIntent("com.devbrackets.android.playlistcore.next", mediaServiceClass));
        notificationView.setOnClickPendingIntent(R.id.playlistcore_notification_prev, createPendingIntent("com.devbrackets.android.playlistcore.previous", mediaServiceClass));

        notificationView.setTextViewText(R.id.playlistcore_notification_title, notificationInfo.getTitle());
        notificationView.setTextViewText(R.id.playlistcore_notification_album, notificationInfo.getAlbum());
        notificationView.setTextViewText(R.id.playlistcore_notification_artist, notificationInfo.getArtist());

        // With no large image the layout's own default image stays in place.
        if (notificationInfo.getLargeImage() != null) {
            notificationView.setBitmap(R.id.playlistcore_notification_large_image, "setImageBitmap", notificationInfo.getLargeImage());
        }

        // Play-pause state is drawn by the inherited updater only when a media state is known.
        if (notificationInfo.getMediaState() != null) {
            updateCustomNotificationMediaState(notificationView);
        }

        return notificationView;
    }

    /**
     * Same as the compact view but adds a close button bound to the stop action and a secondary
     * image; both bitmaps are set without a null check.
     */
    @Override
    protected RemoteViews getBigNotification(Class<? extends Service> mediaServiceClass) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.playlistcore_big_notification_content_fixed);
        notificationView.setOnClickPendingIntent(R.id.playlistcore_big_notification_close, createPendingIntent("com.devbrackets.android.playlistcore.stop", mediaServiceClass));
        notificationView.setOnClickPendingIntent(R.id.playlistcore_big_notification_playpause, createPendingIntent("com.devbrackets.android.playlistcore.play_pause", mediaServiceClass));
        notificationView.setOnClickPendingIntent(R.id.playlistcore_big_notification_next, createPendingIntent("com.devbrackets.android.playlistcore.next", mediaServiceClass));
        notificationView.setOnClickPendingIntent(R.id.playlistcore_big_notification_prev, createPendingIntent("com.devbrackets.android.playlistcore.previous", mediaServiceClass));

        notificationView.setTextViewText(R.id.playlistcore_big_notification_title, notificationInfo.getTitle());
        notificationView.setTextViewText(R.id.playlistcore_big_notification_album, notificationInfo.getAlbum());
        notificationView.setTextViewText(R.id.playlistcore_big_notification_artist, notificationInfo.getArtist());
        notificationView.setBitmap(R.id.playlistcore_big_notification_large_image, "setImageBitmap", notificationInfo.getLargeImage());
        notificationView.setBitmap(R.id.playlistcore_big_notification_secondary_image, "setImageBitmap", notificationInfo.getSecondaryImage());

        if (notificationInfo.getMediaState() != null) {
            updateBigNotificationMediaState(notificationView);
        }

        return notificationView;
    }

    /**
     * Creates the message channel and then the player channel, with their names taken from string
     * resources.
     */
    public static void createNotificationChannels(Context context) {
        createChannelIfNeeded(context, context.getString(R.string.messages), CHANNEL_MESSAGE, true);
        createChannelIfNeeded(context, context.getString(R.string.player), CHANNEL_RADIO, false);
    }

    /**
     * Does nothing below Android O or when a channel with this id already exists, so a channel the
     * user has already configured is never replaced.
     */
    private static void createChannelIfNeeded(
            Context context,
            String channelName,
            String channelId,
            boolean isNotification
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null &&
                    (notificationManager.getNotificationChannel(channelId) == null)) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId,
                        channelName,
                        isNotification ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT
                );

                // Configure the notification channel.
                notificationChannel.setShowBadge(true);
                // The player channel is lowered to low importance before creation, so its
                // effective importance is low and not default.
                if (!isNotification) {
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                }

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
