/*
 * Turns playback commands from fragments into calls on a PlaylistManager, coordinating them with
 * the application-wide AdController and AdTimer and reporting events through an analytics Tracker.
 * Fragments call onRadioActionListener with a list, an index and a command. For PLAY the ad
 * controller may run instead of the playlist, and PLAY, STOP and PAUSE each tell the ad timer
 * whether content is playing or paused. The timer and controller call back into onAdTimerDone and
 * onAdComplete, which issue PLAY again, and onResume registers this activity with both of them.
 * setPlaylistManager must be called before any command arrives, since each command branch uses
 * that field without a null check.
 */
package com.evroren.recradio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.AdTimer;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.ui.RadioRecordActivity;
import com.evroren.recradio.util.RadioHelper;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DarkActivity extends RadioRecordActivity
        implements DarkFragment.OnRadioActionListener, DarkFragment.OnAnalyticsAction, AdTimer.Listener, AdController.Listener {
    /**
     * Request code that links the storage permission prompt in RECORD to its answer in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_RECORD = 0x1;
    private Tracker mTracker;
    protected PlaylistManager playlistManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioApplication application = RadioApplication.getApplication();
        mTracker = application.getDefaultTracker();
        // Advertising-id collection applies to every hit this tracker sends afterwards.
        mTracker.enableAdvertisingIdCollection(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on each resume makes this activity the callback target of the shared timer
        // and controller, which are obtained statically from the application.
        RadioApplication.getAdTimer().setListener(this);
        RadioApplication.getAdController().setListener(this);
    }

    public void setPlaylistManager(PlaylistManager playlistManager) {
        this.playlistManager = playlistManager;
    }

    @Override
    public void onRadioActionListener(int number, List<RadioItem> list, PlaylistManager.COMMANDS action) {
        Log.d("ACTION", action.toString() + number);
        switch (action) {
            case PLAY:
                // An index past the end falls back to the first item; for example, number 5 with a
                // 3-item list plays index 0.
                if (list.size() <= number) {
                    number = 0;
                }
                RadioItem item1 = list.get(number);
                // The chosen item is handed to the ad controller before isReady is checked, so the
                // controller holds it whichever branch runs.
                RadioApplication.getAdController().setRadioItem(item1);
                if (RadioApplication.getAdController().isReady()) {
                    // With an ad ready and a stream chosen, the playlist stops, the ad controller
                    // starts and the timer pauses; the break skips normal playback and the
                    // ad-timer updates below. For a non-stream item the ad is paused and normal
                    // playback continues.
                    if (item1.isStream()) {
                        playlistManager.invokeStop();
                        RadioApplication.getAdController().startOrPlay();
                        RadioApplication.getAdTimer().notifyPause();
                        if (item1.isStream()) {
                            aSendAction("radio", list.get(number).getPrefix());
                        }
                        break;
                    } else {
                        RadioApplication.getAdController().pause();
                    }
                    // The paused current item is resumed in place only when it equals the
                    // requested one; otherwise play loads the list from number at position 0.
                    if (playlistManager.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PAUSED &&
                            playlistManager.getCurrentItem() != null && playlistManager.getCurrentItem().equals(item1)){
                        playlistManager.invokePausePlay();
                    } else {
                        Log.d("PLAYING", "pl");
                        playlistManager.play(list, number, 0, false);
                    }
                } else {
                    // Without a ready ad, streams always go through play, while a paused
                    // non-stream item equal to the current one is resumed.
                    if (!item1.isStream() && playlistManager.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PAUSED &&
                        playlistManager.getCurrentItem() != null && playlistManager.getCurrentItem().equals(item1)){
                        playlistManager.invokePausePlay();
                    } else {
                        Log.d("PLAYING", "pl");
                        playlistManager.play(list, number, 0, false);
                    }
                }
                if (item1.isStream()) {
                    aSendAction("radio", list.get(number).getPrefix());
                }
                // Only items that are neither radio-record items nor records count toward the ad
                // timer as played, with the flag true for non-stream content; all others pause the
                // timer.
                if (!RadioHelper.Companion.isRadioRecordItem(item1) && !item1.isRecord()) {
                    RadioApplication.getAdTimer().notifyPlayed(!item1.isStream());
                } else {
                    RadioApplication.getAdTimer().notifyPause();
                }
                break;
            case STOP:
                RadioApplication.getAdTimer().notifyPause();
                // While an ad is playing, STOP pauses the ad and announces the playlist's current
                // state again instead of stopping the playlist.
                if (RadioApplication.getAdController().isReady() && RadioApplication.getAdController().isPlaying()){
                    RadioApplication.getAdController().pause();
                    playlistManager.onPlaybackStateChanged(playlistManager.getCurrentPlaybackState());
                } else
                    playlistManager.invokeStop();
                break;
            case PAUSE:
                RadioApplication.getAdTimer().notifyPause();
                // PAUSE handles a playing ad the same way as STOP; without one, streams are
                // stopped rather than paused, while other items toggle pause.
                if (RadioApplication.getAdController().isReady() && RadioApplication.getAdController().isPlaying()) {
                    RadioApplication.getAdController().pause();
                    playlistManager.onPlaybackStateChanged(playlistManager.getCurrentPlaybackState());
                } else if (list.get(number).isStream())
                    playlistManager.invokeStop();
                else
                    playlistManager.invokePausePlay();
                break;
            case RESTART:
                aSendAction("player", "bitrate change");
                // The analytics event is sent on every RESTART, but the track restarts only while
                // playing.
                if (playlistManager.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PLAYING) {
                    playlistManager.restartTrack();
                }
                break;
            case NEXT:
                playlistManager.invokeNext();
                break;
            case RECORD:
                // Recording needs write access to external storage; without it the permission is
                // requested and this call ends, and RECORD runs again from
                // onRequestPermissionsResult once access is granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_RECORD);
                } else {
                    // RECORD toggles: it starts only when playing and not already recording, stops
                    // when recording, and does nothing otherwise.
                    if (playlistManager.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PLAYING &&
                            !playlistManager.isRecording()) {
                        playlistManager.startRecord();
                        aSendAction("player", "onStart record");
                    } else if (playlistManager.isRecording()) {
                        playlistManager.stopRecord();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RECORD: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The RECORD branch never reads the index or the list, so 0 and null are
                    // enough here.
                    onRadioActionListener(0, null, PlaylistManager.COMMANDS.RECORD);
                }
                break;
            }
        }
    }

    @Override
    public void aSendScreen(String screenName) {
        // The screen name stays set on the tracker, so later hits from it carry it as well.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void aSendAction(String category, String action) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    @Override
    public void aSendAction(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onAdTimerDone(boolean isPodcast) {
        // The podcast flag from the timer becomes the controller's ready flag. PLAY is then issued
        // again for the current item's position, so the PLAY branch decides whether an ad runs
        // first.
        RadioApplication.getAdController().setReady(isPodcast);
        RadioItem item = playlistManager.getCurrentItem();
        playlistManager.getCurrentPlaybackState();
        onRadioActionListener(playlistManager.getItems().indexOf(item), playlistManager.getItems(), PlaylistManager.COMMANDS.PLAY);
    }

    @Override
    public void onAdComplete(@Nullable String prefix) {
        // The finished ad's prefix is used to find the station, whose position in the
        // application's radio list is replayed through PLAY.
        RadioItem item = RadioApplication.getRadio().getStation(prefix);
        onRadioActionListener(RadioApplication.getRadio().getPosition(item),
                RadioApplication.getRadioItems(), PlaylistManager.COMMANDS.PLAY);
    }
}
