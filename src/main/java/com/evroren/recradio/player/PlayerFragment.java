/*
 * Mini player that shows the current station or track, a play/pause button, a record indicator and
 * playback progress, and sends the user's taps on to action listeners. Playlist, record-state,
 * progress and metadata callbacks are registered in onResume and removed in onPause, so the
 * fragment only reacts while it is resumed. Ad-state events are subscribed for the life of the
 * view. Every callback funnels into init, setTrack, initPlayPauseButton or initRecordButton, which
 * redraw from the shared radioItem, tracks map and radioId.
 */
package com.evroren.recradio.player;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.DarkFragment;
import com.evroren.recradio.MainActivity;
import com.evroren.recradio.R;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.MetaManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.util.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;

// Отображение мини плеера в BottomNavigationView
public class PlayerFragment extends DarkFragment implements PlaylistListener<RadioItem>,
        PlaylistManager.OnRecordStateListener, MetaManager.CallbackMeta, ProgressListener {

    private ImageButton playPauseButton;
    private TextView titleTextView;
    private TextView songTextView;
    private RadioItem radioItem;
    private PlaylistManager playlistManager;
    private MetaManager metaManager;
    private ImageButton recordButton;
    /**
     * Track metadata keyed by station prefix; refreshed in onResume and replaced whenever
     * callingBack delivers a new map.
     */
    private HashMap<String, MetaManager.Track> tracks;
    private View openPlayer;
    private ProgressBar loader;
    private ProgressBar progressBar;
    /**
     * Created in onCreateView and unsubscribed in onDestroyView, so ad events cannot reach views
     * that no longer exist.
     */
    private Subscription adStateSubscription;

    public static PlayerFragment newInstance() {
        PlayerFragment fragment = new PlayerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        playlistManager = RadioApplication.getPlaylistManager();    // ...для управления очередью песен к исполнению
        metaManager = RadioApplication.getMetaManager();            // ... для управления внешним видом при переключении песен

    }

    /**
     * Id of the current item, used by play and pause to find its position; set to -1 when the
     * playlist reports no item and left at 0 when nothing has been set yet.
     */
    long radioId = 0;

    @Override
    public void onResume() {
        // Callbacks are not received while paused, so the metadata map and current item are read
        // again here before drawing.
        tracks = metaManager.getTracks();
        if (playlistManager.getCurrentItem() != null)
            radioId = playlistManager.getCurrentItem().getId();

        // With no current item in the manager, the station with the last known radioId is looked
        // up and made current.
        if (playlistManager.getCurrentItem() == null) {
            radioItem = radio.getStation(radioId);
            playlistManager.setCurrentItem(radioItem.getId());
        } else
            radioItem = playlistManager.getCurrentItem();

        // The view is drawn from the current state before the listeners are registered, so later
        // callbacks only need to apply changes.
        init(radioItem, playlistManager.isNextAvailable(), playlistManager.isPreviousAvailable());

        // Each registration here has a matching removal in onPause; adding one without the other
        // would leave the fragment listening after it stops.
        playlistManager.registerPlaylistListener(this);
        playlistManager.registerRecordStateListener(this);
        playlistManager.registerProgressListener(this);
        metaManager.registerCallback(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unregisterRecordStateListener(this);
        playlistManager.unRegisterProgressListener(this);
        metaManager.unregisterCallback(this);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_mini, container, false);
        recordButton = (ImageButton) view.findViewById(R.id.record);
        playPauseButton = (ImageButton) view.findViewById(R.id.play_pause);
        titleTextView = (TextView) view.findViewById(R.id.title);
        songTextView = (TextView) view.findViewById(R.id.song);
        loader = (ProgressBar) view.findViewById(R.id.loader);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        openPlayer = (View) view.findViewById(R.id.aboutTrack);

        openPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiActionListener.onUIAction(MainActivity.UICOMMANDS.OPEN_PLAYER);
            }
        });

        adStateSubscription = RadioApplication.getAdController()
                .getAdStatePublishSubject()
                .subscribe(new Subscriber<AdState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdState adState) {
                        // Each ad-state emission redraws the text, so the ad text and its
                        // countdown refresh as the state changes.
                        setTrack(radioItem);
                    }
                });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adStateSubscription != null && !adStateSubscription.isUnsubscribed()) {
            adStateSubscription.unsubscribe();
        }
    }

    /**
     * Three cases are chosen from the item's state: playing shows the pause icon without the
     * loader, buffering shows the loader with the pause icon, anything else shows the play icon.
     * Click listeners are replaced on every call, so the button always acts on the latest state.
     */
    private void initPlayPauseButton(final RadioItem radioItem) {
        // Tapping the loader always pauses, so buffering can be cancelled from the spinner.
        loader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });
        if (radioItem.isPlaying(RadioApplication.getAdController())) {
            loader.setVisibility(View.GONE);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pause();
                }
            });
        } else if (radioItem.isBuffering(RadioApplication.getAdController())) {
            loader.setVisibility(View.VISIBLE);
            // Setting max to 1 and progress to 0 empties the bar until onProgressUpdated supplies
            // the real duration and position.
            progressBar.setMax(1);
            progressBar.setProgress(0);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pause();
                }
            });
        } else {
            loader.setVisibility(View.GONE);
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });
        }
    }

    /**
     * The record tap sends RECORD with position 0 and no item list. The visibility change goes
     * through runOnUiThread, which runs on the main thread whichever thread calls this, and it is
     * skipped entirely when the fragment has no activity.
     */
    private void initRecordButton() {
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionListener.onRadioActionListener(0, null, PlaylistManager.COMMANDS.RECORD);
            }
        });

        if (getActivity() != null) {
            if (playlistManager.isRecording()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordButton.setVisibility(View.VISIBLE);
                        recordButton.setImageResource(R.drawable.circle);
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordButton.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * The item is stored even when null, so later callbacks skip their redraw. Its state is copied
     * from the playlist manager before drawing, so isPlaying and isBuffering reflect the current
     * playback.
     */
    private void init(RadioItem radioItem, boolean isNext, boolean isPrevious) {
        this.radioItem = radioItem;
        if (radioItem != null) {
            radioItem.setState(playlistManager.getCurrentPlaybackState());
            setTrack(radioItem);
            initPlayPauseButton(radioItem);
            initRecordButton();
        }
    }

    /**
     * Fills the item's song and artist from the metadata map, then picks the text. A stream whose
     * item matches a ready ad shows the ad text as a running marquee over the ad timer and returns
     * early. Every other case stops the marquee and shows artist over song.
     */
    private void setTrack(RadioItem item) {
        if (item == null) {
            return;
        }
        if (tracks != null) {
            // Song and artist are written into the item itself, so it keeps the last known values
            // even if a later map lacks its prefix.
            MetaManager.Track track = tracks.get(item.getPrefix());
            if (track != null) {
                item.setSong(track.song);
                item.setArtist(track.artist);
            }
        }

        String artist_text = item.getArtist();
        String song_text = item.getSong();

        // Streams show the station title on top and the item's toString below instead of artist
        // and song.
        if (item.isStream()) {
            artist_text = item.getRadioTitle();
            song_text = item.toString();

            if (RadioApplication.getAdController().sameRadioItem(item) &&
                    RadioApplication.getAdController().isReady()) {
                AdState adState = RadioApplication.getAdController().getAdState();
                ViewHelper.Companion.setMarqueeText(titleTextView, adState.getText());
                ViewHelper.Companion.startMarqueeAnimation(titleTextView);

                songTextView.setText(adState.getFormatAdTimerString());

                return;
            }
        }

        ViewHelper.Companion.cancelAnimation(titleTextView);

        // A null value leaves the previous text on screen rather than clearing it.
        if (song_text != null) {
            songTextView.setText(song_text);
        }
        if (artist_text != null) {
            titleTextView.setText(artist_text);
        }
    }



    private void play() {
        // getPositionForItem results below zero are clamped to the first position, for example -1
        // becomes 0. The playlist items are copied into a new list; when the manager has none, the
        // full station list from radio is sent instead.
        int position = Math.max(playlistManager.getPositionForItem(radioId), 0);

        if (playlistManager.getItems() != null) {
            mActionListener.onRadioActionListener(position, new ArrayList<>(playlistManager.getItems()),
                    PlaylistManager.COMMANDS.PLAY);
        } else {
            mActionListener.onRadioActionListener(position, radio.getStations(), PlaylistManager.COMMANDS.PLAY);
        }
    }

    private void pause() {
        // Mirrors play with the PAUSE command: same clamped position and the same fallback to the
        // station list.
        int position = Math.max(playlistManager.getPositionForItem(radioId), 0);
        if (playlistManager.getItems() != null) {
            mActionListener.onRadioActionListener(position, new ArrayList<>(playlistManager.getItems()),
                    PlaylistManager.COMMANDS.PAUSE);
        } else {
            mActionListener.onRadioActionListener(position, radio.getStations(), PlaylistManager.COMMANDS.PAUSE);
        }
    }


    @Override
    public boolean onPlaylistItemChanged(@Nullable RadioItem currentItem, boolean hasNext, boolean hasPrevious) {
        // radioId is updated before init so play and pause look up the new item; a null item sets
        // it to -1.
        if (currentItem != null) {
            radioId = currentItem.getId();
        } else {
            radioId = -1;
        }
        init(currentItem, hasNext, hasPrevious);
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // Playback state changes redraw only the button, not the title text.
        if (radioItem != null) {
            radioItem.setState(playbackState);
            initPlayPauseButton(radioItem);
        }
        return false;
    }

    @Override
    public void callingBack(HashMap<String, MetaManager.Track> tracks) {
        // The new map replaces the old one before redrawing, so setTrack reads the fresh metadata.
        this.tracks = tracks;
        setTrack(radioItem);
    }

    @Override
    public void OnRecordStateChanged(boolean recordState) {
        initRecordButton();
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        // The bar is made visible on the first update; duration and position are cast from long to
        // int for ProgressBar.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax((int) mediaProgress.getDuration());
        progressBar.setProgress((int) mediaProgress.getPosition());

        return false;
    }
}
