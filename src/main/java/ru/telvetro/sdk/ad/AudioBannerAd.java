/*
 * Plays one audio ad described by a VAST response. prepare() downloads the media and banner into a
 * per-instance cache folder, fills the public AdInfo fields and then runs the caller's ready
 * callback; play() then loads the cached media into the shared MediaPlayer and starts it. While
 * playing, a runnable on the main looper fires each second to report quartiles, skip and close
 * availability, and ticks. Skip, close, stop, completion and player errors all end in stop(event)
 * and destroy(), guarded by the stopped and isDestroy flags. Tracking URLs go out through
 * ServerClient, SDK events through SdkService.sendEvent.
 */
package ru.telvetro.sdk.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import ru.telvetro.sdk.DigitalBoxSdk;
import ru.telvetro.sdk.SdkService;
import ru.telvetro.sdk.loader.ServerClient;
import ru.telvetro.sdk.loader.model.VastAdResponse;

public class AudioBannerAd extends AdInfo {

    public static final String BANNER_FILE_NAME = "banner";
    public static final String MEDIA_FILE_NAME = "media";
    /**
     * Static, so every AudioBannerAd in the process drives the same player. prepareAndPlay resets
     * it for whichever ad plays next, and destroy() stops it whichever ad started it.
     */
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    protected String userId;
    /**
     * Both URIs are file: URIs set by the background download. They stay null until their download
     * finishes, and hasErrors relies on mediaFileUri being null.
     */
    protected String bannerFileUri;
    protected String mediaFileUri;

    protected Context context;
    /**
     * Holds the last reported mute state, so mute and unmute are sent only on a change.
     */
    private boolean muted = false;
    private final VastAdResponse adResponse;
    /**
     * Bound to the main looper, so updateTimeRunnable always runs on the main thread.
     */
    private Handler playbackHandler = new Handler(Looper.getMainLooper());
    private boolean paused = false;
    /**
     * Starts true and becomes false only at the end of play(). The ticker, completion, stop and
     * the player getters all check it.
     */
    private boolean stopped = true;
    /**
     * These flags make each progress and visibility event fire at most once per ad.
     */
    private boolean showSkipSent = false;
    private boolean showCloseSent = false;
    private boolean firstQuartileSent = false;
    private boolean midpointSent = false;
    private boolean thirdQuartileSent = false;
    private boolean clicked = false;
    /**
     * Set only by destroy(). Once true, stop(event) and onCompletionEvent do nothing.
     */
    private boolean isDestroy = false;
    private boolean systemEventsRegistered = false;
    private final String instanceIdent;

    /**
     * Removes any pending tick, stops the shared player and unregisters the volume and call
     * listeners. It runs from stop(event) or when called directly.
     */
    public synchronized void destroy() {
        isDestroy = true;
        stopped = true;
        playbackHandler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        unregisterSystemEvents();
    }

    /**
     * An empty response sends no impression and no mute check. Otherwise the ad counts as muted
     * when the ringer is not in normal mode or the music stream volume is 0.
     */
    public AudioBannerAd (String instanceIdent, VastAdResponse adResponse) throws IOException {
        this.instanceIdent = instanceIdent;
        this.adResponse = adResponse;
        this.context = DigitalBoxSdk.getContext();
        if (!adResponse.empty) {
            sendEvents("impression");
            Log.d("events", "impression");
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            muted = audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL || audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
            if (muted) {
                sendEvents("mute");
                Log.d("events", "mute");
            }
        }
    }

    /**
     * Converts the millisecond times of the response into the whole seconds the AdInfo fields
     * hold. Example: duration 30000, startTime 0 and skipTime1 5000 give timeRemaining 31,
     * duration 30, timeBeforeSkip 5 and isSkippable true. The type is BANNER only with an active,
     * cached banner, else ACTIVE_TEXT if clickable, else STATIC_TEXT.
     */
    private void setAdInfo() {
        banner = adResponse.cachedBannerUri;
        link = adResponse.clickUrl;
        // Parses the decoded link text as HTML and keeps only its plain text.
        text = Html.fromHtml(adResponse.getDecodedLinkText()).toString();
        if (adResponse.bannerIsActive && adResponse.cachedBannerUri != null) {
            type = DigitalBoxSdk.AdType.ADTYPE_BANNER;
        } else if (adResponse.isClickable) {
            type = DigitalBoxSdk.AdType.ADTYPE_ACTIVE_TEXT;
        } else {
            type = DigitalBoxSdk.AdType.ADTYPE_STATIC_TEXT;
        }
        isSkippable = adResponse.skipTime1 < adResponse.duration;
        timeRemaining = (int) ((adResponse.duration - adResponse.startTime) / 1000 + 1);
        timeBeforeSkip = (int) ((adResponse.skipTime1 - adResponse.startTime) / 1000);
        timePlayed = 0;
        duration = (int) (adResponse.duration / 1000);
    }

    /**
     * Reschedules itself only while not stopped, and destroy() removes any pending run. The
     * quartile branches are exclusive, so each tick sends at most one. Example: with duration
     * 20000 and position 6000, 6000 lies between 5000 and 10000, so firstQuartile is sent; at
     * exactly 10000 the first branch still wins.
     */
    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (currentPosition >= 0.25 * adResponse.duration && currentPosition <= 0.5 * adResponse.duration) {
                    if (!firstQuartileSent) {
                        sendEvents("firstQuartile");
                        Log.d("events", "firstQuartile");
                        firstQuartileSent = true;
                    }
                } else if (currentPosition >= 0.5 * adResponse.duration && currentPosition <= 0.75 * adResponse.duration) {
                    if (!midpointSent) {
                        sendEvents("midpoint");
                        Log.d("events", "midpoint");
                        midpointSent = true;
                    }
                } else if (currentPosition >= 0.75 * adResponse.duration) {
                    if (!thirdQuartileSent) {
                        sendEvents("thirdQuartile");
                        Log.d("events", "thirdQuartile");
                        thirdQuartileSent = true;
                    }
                } else if (currentPosition > adResponse.duration) {
                    onCompletionEvent();
                }
                // skipTime1 and skipTime2 are millisecond positions compared with the player
                // position; each visibility event is sent once, on the first tick past its
                // threshold.
                if (currentPosition > adResponse.skipTime1 && !showSkipSent) {
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.show.skip");
                    showSkipSent = true;
                }
                if (currentPosition > adResponse.skipTime2 && !showCloseSent) {
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.show.close");
                    showCloseSent = true;
                }
                // Example: duration 30000, position 12400 and skipTime1 5000 give timeRemaining 17
                // and timeBeforeSkip max(-7, 0) = 0.
                timeRemaining = Math.max((int) ((adResponse.duration - currentPosition) / 1000), 0);
                timeBeforeSkip = Math.max((int) ((adResponse.skipTime1 - currentPosition) / 1000), 0);
                // Integer division means a tick event is sent only when the whole-second count
                // changes, not on every run.
                if (timePlayed != currentPosition / 1000) {
                    timePlayed = currentPosition / 1000;
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.tick");
                }
                playbackHandler.postDelayed(updateTimeRunnable, 1000);
            }
        }
    };

    /**
     * The flag is set after the receiver is registered, so unregisterSystemEvents undoes only a
     * registration that happened. The call-state listener has no flag of its own.
     */
    private void registerSystemEvents() {
        // Подписываемся на измение громкости
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(volumeKeyReceiver, intentFilter);
        systemEventsRegistered = true;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * The early return makes a second call do nothing, for example destroy() after an earlier
     * stop.
     */
    private void unregisterSystemEvents() {
        if (!systemEventsRegistered) {
            return;
        }
        systemEventsRegistered = false;
        context.unregisterReceiver(volumeKeyReceiver);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Acts only while the shared player is not playing. paused chooses between a fresh prepare and
     * resuming with start(), and also chooses between the resume and start tracking events.
     */
    public synchronized void play() {
        if (!mediaPlayer.isPlaying()) {
            if (!paused) {
                if (!prepareAndPlay()) {
                    return;
                }
            } else {
                mediaPlayer.start();
            }
            // The first progress tick is 1 s after play; with a fresh prepare, the player may not
            // have started yet by then.
            playbackHandler.postDelayed(updateTimeRunnable, 1000);
            if (paused) {
                sendEvents("resume");
                Log.d("events", "resume");
            } else {
                sendEvents("start");
                Log.d("events", "start");
            }
            paused = false;
            // Set as soon as prepareAndPlay returns, although a fresh playback only begins later
            // in onPrepared.
            stopped = false;
            SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.started");
        }
    }

    /**
     * reset() clears whatever the shared player held before. prepareAsync returns at once, and
     * onPrepared later seeks to startTime, starts playback and opens the banner screen. Returns
     * false only when an exception is thrown before registerSystemEvents completes.
     */
    private boolean prepareAndPlay() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(mediaFileUri));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo((int) adResponse.startTime);
                    mediaPlayer.start();
                    showBanner();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    sendAction("com.digitalbox.sdk.ad.interstitial.action.close");
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.load.error");
                    stop("player_err");
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionEvent();
                }
            });
            registerSystemEvents();
        } catch (Exception e) {
            // Failures before the system events are registered are reported as a player error, and
            // play() then returns without starting. A later one is only logged.
            Log.e("AudioAD", "Can't play file", e);
            if (!systemEventsRegistered) {
                sendAction("com.digitalbox.sdk.ad.interstitial.action.close");
                SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.load.error");
                sendEvents("player_err");
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized and guarded, so completion can act once. It closes the interstitial, sends the
     * completed event and stops with the complete tracking event.
     */
    private synchronized void onCompletionEvent() {
        if (!isDestroy && !stopped) {
            sendAction("com.digitalbox.sdk.ad.interstitial.action.close");
            SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.completed");
            stop("complete");
        }
    }

    /**
     * Unlike close(), this also sends the SDK stopped event after the close tracking event.
     */
    public void stop() {
        stop("close");
        SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.stopped");
    }

    public void close() {
        stop("close");
    }

    /**
     * Sets stopped before destroy() runs; a second call, or a call after destroy(), does nothing,
     * so only one of close, complete, skipAd or player_err is sent this way.
     */
    private synchronized void stop(String event) {
        if (!stopped && !isDestroy) {
            stopped = true;
            sendEvents(event);
            Log.d("events", event);
            destroy();
        }
    }

    /**
     * Opens clickUrl in an external activity; FLAG_ACTIVITY_NEW_TASK lets the start work from a
     * context that is not an Activity. The click tracking event is sent only once.
     */
    public void click() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adResponse.clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        registerClick();
    }

    public void skip() {
        stop("skipAd");
        SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.stopped");
    }

    /**
     * paused becomes true even when the player is not playing, so the next play() resumes with
     * start() instead of preparing again. Events are sent only if playback was actually paused.
     */
    public synchronized void pause() {
        if (!paused) {
            paused = true;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                sendEvents("pause");
                Log.d("events", "pause");
                SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.paused");
            }
        }
    }

    /**
     * Downloads in the background, then runs this check on the main thread. Success needs a media
     * URL and a finished media download; the banner is optional. cachedBannerUri is written back
     * to the response before setAdInfo reads it.
     */
    public void prepare(final Runnable ready) {
        new DownloadDataTask(new Runnable() {
            @Override
            public void run() {
                if (adResponse.mediaUrl != null && mediaFileUri != null) {
                    sendEvents("creativeView");
                    Log.d("events", "creativeView");
                    adResponse.cachedBannerUri = bannerFileUri;
                    setAdInfo();
                    ready.run();
                } else {
                    SdkService.sendEvent(instanceIdent, "ru.telvetro.sdk.event.ad.load.error");
                    Log.d("events", "Error prepare data");
                }
            }
        }).execute(adResponse.mediaUrl, adResponse.bannerUrl);
    }

    @Override
    public void registerClick() {
        if (!clicked) {
            sendEvents("addClick");
            Log.d("events", "addClick");
            clicked = true;
        }
    }

    @Override
    public void registerSkip() {
        skip();
    }

    @Override
    public void registerClose() {
        close();
    }

    private class DownloadDataTask extends AsyncTask<String, Void, Void> {

        private Runnable callback;

        public DownloadDataTask(Runnable callback) {
            this.callback = callback;
        }

        /**
         * Parameters arrive as media URL, then banner URL. When the cache folder is not writable,
         * both URIs stay null and the callback reports a load error.
         */
        @Override
        protected Void doInBackground(String... params) {
            String mediaUrl = params[0];
            String bannerUrl = params[1];
            Context context = DigitalBoxSdk.getContext();
            File cacheFolder = context.getCacheDir();
            if (cacheFolder.canWrite()) {
                // The folder name comes from the instance identifier's hash, and the file names
                // are fixed, so each new download for an instance overwrites the previous files.
                File adCacheFolder = new File(cacheFolder, "cache_" + Math.abs(instanceIdent.hashCode()));
                adCacheFolder.mkdirs();
                File bannerFile;
                File mediaFile;
                // Both downloads share one try, so a failed banner download also skips the media
                // download.
                try {
                    if (bannerUrl != null) {
                        bannerFile = new File(adCacheFolder, BANNER_FILE_NAME);
                        downloadFile(bannerUrl, bannerFile);
                        bannerFileUri = Uri.fromFile(bannerFile).toString();
                    }
                    if (mediaUrl != null) {
                        mediaFile = new File(adCacheFolder, MEDIA_FILE_NAME);
                        downloadFile(mediaUrl, mediaFile);
                        mediaFileUri = Uri.fromFile(mediaFile).toString();
                    }
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Copies the stream in 5 KB chunks until read returns a count of 0 or less. Both streams
         * are closed in finally, the output stream first.
         */
        private void downloadFile(String fileUrl, File dstFile) throws IOException {
            URL url = new URL(fileUrl);
            InputStream in = url.openStream();
            FileOutputStream fos = new FileOutputStream(dstFile);
            try {
                int length = -1;
                byte[] buffer = new byte[5 * 1024];
                do {
                    length = in.read(buffer);
                    if (length > 0) {
                        fos.write(buffer, 0, length);
                    }
                } while (length > 0);
            } finally {
                fos.close();
                in.close();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the callback and ready.run() run there
            // too.
            callback.run();
        }
    }

    /**
     * Converts each stored file: URI back to a path and deletes that file if it exists; empty or
     * null URIs are skipped.
     */
    public void deleteCache() {
        if (!TextUtils.isEmpty(bannerFileUri)) {
            File image = new File(Uri.parse(bannerFileUri).getPath());
            if (image.exists()) {
                image.delete();
            }
        }
        if (!TextUtils.isEmpty(mediaFileUri)) {
            File media = new File(Uri.parse(mediaFileUri).getPath());
            if (media.exists()) {
                media.delete();
            }
        }
    }

    public void sendErrorEvent() {
        sendEvents("error");
    }

    public BroadcastReceiver volumeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            trackMutedEvent();
        }
    };

    /**
     * Acts only while the shared player is playing. Silent or vibrate ringer modes, or a zero
     * music volume in normal mode, count as muted; only changes of state are reported.
     */
    private void trackMutedEvent() {
        if (mediaPlayer.isPlaying()) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            switch (audio.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    if (!muted) {
                        sendEvents("mute");
                        Log.d("events", "mute");
                        muted = true;
                    }
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        if (!muted) {
                            sendEvents("mute");
                            Log.d("events", "mute");
                            muted = true;
                        }
                    } else {
                        if (muted) {
                            sendEvents("unmute");
                            Log.d("events", "unmute");
                            muted = false;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A ringing or off-hook call pauses the ad. Idle resumes it only if it is paused and not
     * stopped, so an ad that was stopped is not restarted.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    pause();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (paused && !stopped) {
                        play();
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Looks up the tracking URL list by event name. No entry means nothing is sent, and a failing
     * URL is logged while the remaining URLs are still tried.
     */
    private void sendEvents(String type) {
        ArrayList<String> events = adResponse.eventUrls.get(type);
        if (events != null) {
            ServerClient serverClient = ServerClient.getInstance();
            for (String eventUrl : events) {
                try {
                    serverClient.sendEvent(type, eventUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isEmpty() {
        return adResponse.empty;
    }

    /**
     * True until the media download has set mediaFileUri.
     */
    public boolean hasErrors() {
        return mediaFileUri == null;
    }

    @Override
    public boolean isPlaying() {
        // Once stopped, this reports false even if the shared player is playing audio for another
        // ad.
        return !stopped ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public long getPlayerPositionMsec() {
        return !stopped ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Opens the interstitial with the full response unless the SDK instance is in no-GUI mode.
     */
    private void showBanner() {
        if (DigitalBoxSdk.getInstance(instanceIdent).getSdkMode() != DigitalBoxSdk.SdkMode.NOGUI_MODE) {
            Intent intent = new Intent();
            intent.setClass(context, InterstitialActivity.class);
            intent.putExtra(SdkService.EXTRA_INSTANCE_IDENT, instanceIdent);
            intent.putExtra("vast_response", adResponse);
            intent.setAction("com.digitalbox.sdk.ad.interstitial.action.open");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * While the ad is not stopped, brings the existing interstitial back to the front rather than
     * opening it with the response again.
     */
    public void onResumeApp() {
        if (DigitalBoxSdk.getInstance(instanceIdent).getSdkMode() != DigitalBoxSdk.SdkMode.NOGUI_MODE) {
            if (!stopped) {
                Intent intent = new Intent();
                intent.setClass(context, InterstitialActivity.class);
                intent.putExtra(SdkService.EXTRA_INSTANCE_IDENT, instanceIdent);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sent as a local broadcast inside the app, and skipped in no-GUI mode like the other screen
     * actions.
     */
    private void sendAction(final String event) {
        if (DigitalBoxSdk.getInstance(instanceIdent).getSdkMode() != DigitalBoxSdk.SdkMode.NOGUI_MODE) {
            Intent intent = new Intent();
            intent.setAction(event);
            intent.putExtra(SdkService.EXTRA_INSTANCE_IDENT, instanceIdent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
