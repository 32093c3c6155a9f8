/*
 * Full-screen player screen for one station or playlist item. In onResume it takes the current
 * item from the shared PlaylistManager and draws the cover, track text, controls and progress
 * through init. It then keeps them current through the playlist, record, progress, bitrate, timer
 * and metadata callbacks it registers there, and drops them in onPause. An ad-state subscription
 * made in onCreateView swaps the cover and text for ad content while an ad is ready for the shown
 * item. Most helpers read the radioItem field, so init must set it before any callback or click
 * arrives.
 */
package com.evroren.recradio;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.ad.AdHelper;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.content.TrackContent;
import com.evroren.recradio.manager.MetaManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.util.ViewHelper;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;

/**
 * One instance serves as the listener for both managers, and every callback redraws part of the
 * same views.
 */
public class DetailFragment extends DarkFragment implements PlaylistListener<RadioItem>,
        PlaylistManager.OnRecordStateListener, ProgressListener,
        MetaManager.CallbackMeta, PlaylistManager.OnBitrateChangedListener, PlaylistManager.OnTimerStateChanged {
    /**
     * Argument key under which newInstance stores the station id, read back into radioId in
     * onCreate.
     */
    private static final String ARG_POSITION = "position";
    private Context context;
    /**
     * Starts as the id from the arguments and is later replaced by the playlist position in
     * onPlaylistItemChanged. Play, pause and the alarm button all act on this value.
     */
    private int radioId;
    /**
     * Item currently shown. It is set in onResume and init, and setTrack and the state callbacks
     * change it in place.
     */
    private RadioItem radioItem;

    TextView artistTextView;
    TextView songTextView;
    ImageView cover;
    TextView radioName;
    SeekBar seekbar;
    ProgressWheel loader;
    ImageButton playPauseButton;
    ImageButton nextButton;
    ImageButton prevButton;
    ImageButton recordButton;
    ImageButton bitrateButton;
    ImageButton addToFav;
    ImageButton shareButton;
    ImageButton playlistButton;
    ImageButton timerButton;
    ImageButton alarmButton;
    ImageButton like;
    ImageButton dislike;
    TextView currentTimeTextView;
    TextView maxTimeTextView;

    private View seekbar_layout;
    private PlaylistManager playlistManager;
    /**
     * Latest metadata keyed by station prefix. While it is null, setTrack keeps the item's own
     * artist and song.
     */
    private HashMap<String, MetaManager.Track> tracks;
    private MetaManager metaManager;
    private Subscription adStateSubscription;
    /**
     * Banner URL last drawn on the cover, so setCover reloads the ad image only when the URL
     * changes. It is null whenever no ad is shown.
     */
    private String bannerUrl = null;

    /**
     * Only the start and end of a drag are forwarded, so the player seeks once to the final
     * position rather than on every progress tick.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //Nothing to do
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playlistManager.invokeSeekStarted();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playlistManager.invokeSeekEnded(seekBar.getProgress());
        }
    };

    @Override
    public void onResume() {
        // Metadata is read before init so setTrack can apply it on the first draw.
        tracks = metaManager.getTracks();

        // With no current item in the manager, the station is looked up by the argument id and
        // made current. Otherwise the screen follows whatever item the manager already holds.
        if (playlistManager.getCurrentItem() == null) {
            radioItem = radio.getStation(radioId);
            playlistManager.setCurrentItem(radioItem.getId());
        } else {
            radioItem = playlistManager.getCurrentItem();
        }
        // Views are filled before the listeners are registered, so no callback runs against a
        // half-built screen.
        init(radioItem, playlistManager.isNextAvailable(), playlistManager.isPreviousAvailable());
        playlistManager.registerPlaylistListener(this);
        playlistManager.registerRecordStateListener(this);
        playlistManager.registerProgressListener(this);
        playlistManager.registerBitrateListener(this);
        playlistManager.registerTimerStateChanged(this);
        metaManager.registerCallback(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d("UPDATER", "PAUSE");
        // Removes each of the six listeners added in onResume, so no callbacks reach the fragment
        // after it pauses.
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unregisterRecordStateListener(this);
        playlistManager.unRegisterProgressListener(this);
        playlistManager.unregisterBitrateListener(this);
        playlistManager.unregisterTimerStateChanged(this);
        metaManager.unregisterCallback(this);
        super.onPause();
    }

    public static DetailFragment newInstance(int number) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playlistManager = RadioApplication.getPlaylistManager();
        metaManager = RadioApplication.getMetaManager();

        // Without arguments radioId stays 0.
        if (getArguments() != null) {
            radioId = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.player, container, false);
        cover = (ImageView) main.findViewById(R.id.cover);
        // Taken from the inflated view and used later for resources in setFavorite.
        context = main.getContext();
        artistTextView = (TextView) main.findViewById(R.id.detailArtist);
        songTextView = (TextView) main.findViewById(R.id.detailTrack);
        currentTimeTextView = (TextView) main.findViewById(R.id.time);
        maxTimeTextView = (TextView) main.findViewById(R.id.time_all);
        radioName = (TextView) main.findViewById(R.id.radioName);
        playPauseButton = (ImageButton) main.findViewById(R.id.play_pause);
        loader = (ProgressWheel) main.findViewById(R.id.progress_wheel);
        seekbar = (SeekBar) main.findViewById(R.id.seekbar);
        loader.setSpinSpeed(0.8f);

        seekbar_layout = main.findViewById(R.id.seekbar_layout);

        nextButton = (ImageButton) main.findViewById(R.id.forward);
        prevButton = (ImageButton) main.findViewById(R.id.backward);
        recordButton = (ImageButton) main.findViewById(R.id.record);
        bitrateButton = (ImageButton) main.findViewById(R.id.bitrate);

        shareButton = (ImageButton) main.findViewById(R.id.share);
        timerButton = (ImageButton) main.findViewById(R.id.timer);
        addToFav = (ImageButton) main.findViewById(R.id.addToFav);
        playlistButton = (ImageButton) main.findViewById(R.id.playlist);
        alarmButton = (ImageButton) main.findViewById(R.id.alarm);
        like = (ImageButton) main.findViewById(R.id.like);
        dislike = (ImageButton) main.findViewById(R.id.unlike);
        main.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uiActionListener.onUIAction(MainActivity.UICOMMANDS.CLOSE_PLAYER);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioItem != null) {
                    RadioApplication.share(radioItem.toString());
                }

            }
        });
        // findViewById gives null when the layout has no timer view, so the listener is set only
        // if the view exists. init makes the same check.
        if (timerButton != null) {
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uiActionListener.onUIAction(MainActivity.UICOMMANDS.SHOW_TIMER);
                }
            });
        }
        seekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Each ad-state emission refreshes the track text and cover for the current item. Errors
        // and completion are ignored, and onDestroyView releases the subscription.
        adStateSubscription = RadioApplication.getAdController()
                .getAdStatePublishSubject()
                .subscribe(new Subscriber<AdState>() {
                    @Override
                    public void onCompleted() {
                        //unused
                    }

                    @Override
                    public void onError(Throwable e) {
                        //unused
                    }

                    @Override
                    public void onNext(AdState adState) {
                        setTrack(radioItem);
                        setCover(radioItem);
                    }
                });
        return main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view reloads the banner instead of assuming the old one is still
        // drawn.
        bannerUrl = null;
        if (adStateSubscription != null && !adStateSubscription.isUnsubscribed()) {
            adStateSubscription.unsubscribe();
        }
    }

    /**
     * Favourites get the filled star tinted with the accent colour; others get the plain border
     * star with no tint.
     */
    private void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            addToFav.setImageResource(R.drawable.ic_star_fill);
            addToFav.setColorFilter(context.getResources().getColor(R.color.colorAccent));
        } else {
            addToFav.setImageResource(R.drawable.ic_star_border);
            addToFav.clearColorFilter();
        }
    }

    /**
     * Redraws every control for the item, and a null item leaves the views untouched. It ends by
     * resetting progress to an all-zero MediaProgress, so a stream shows a full black ring until
     * real progress arrives (see setProgress).
     */
    private void init(RadioItem radioItem, boolean isNext, boolean isPrev) {
        if (radioItem != null) {
            this.radioItem = radioItem;
            setCover(radioItem);
            setTrack(radioItem);
            initPlayPauseButton(radioItem);
            initArrows(isNext, isPrev);
            initRecordButton(radioItem);
            initBitrateButton(PlaylistManager.getBitrate());
            initFavorite(radioItem);
            initLikesButton(radioItem);
            initPlaylistButton(radioItem);
            initAlarm(radioItem);
            if (timerButton != null) {
                initTimer();
            }
            setProgress(new MediaProgress(0, 0, 0));
        }
    }

    private void initPlaylistButton(final RadioItem radioItem) {
        // An empty tracklist hides the button. Otherwise a click opens the list under the item's
        // string form.
        if (radioItem.getTracklist().equals("")) {
            playlistButton.setVisibility(View.GONE);
        } else {
            playlistButton.setVisibility(View.VISIBLE);
            playlistButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiActionListener.showPlaylist(radioItem.toString(), radioItem.getTracklist());
                }
            });
        }
    }

    /**
     * Like and dislike exclude each other: each click stores the item under its own key,
     * overwrites the other key and tints only its own button. The third argument to Cache.put is 5
     * * 60 * 1000L = 300000.
     */
    private void initLikesButton(final RadioItem radioItem) {
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cache.put("trackLike", radioItem.toString(), 5 * 60 * 1000L);
                Cache.put("trackDislike", "");
                aActionListener.aSendAction("Player", "Like", radioItem.toString());
                like.setColorFilter(getResources().getColor(R.color.colorAccent));
                dislike.clearColorFilter();
            }
        });
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cache.put("trackDislike", radioItem.toString(), 5 * 60 * 1000L);
                Cache.put("trackLike", "");
                aActionListener.aSendAction("Player", "Dislike", radioItem.toString());
                dislike.setColorFilter(getResources().getColor(R.color.colorAccent));
                like.clearColorFilter();
            }
        });

        // The buttons show only for streams. The stored choice is compared with this item's
        // string, and a dislike match is checked first.
        if (radioItem.isStream()) {
            like.setVisibility(View.VISIBLE);
            dislike.setVisibility(View.VISIBLE);
            if (Cache.get("trackDislike") != null && Cache.get("trackDislike").equals(radioItem.toString())) {
                dislike.setColorFilter(getResources().getColor(R.color.colorAccent));
                like.clearColorFilter();
            } else if (Cache.get("trackLike") != null && Cache.get("trackLike").equals(radioItem.toString())) {
                like.setColorFilter(getResources().getColor(R.color.colorAccent));
                dislike.clearColorFilter();
            } else {
                like.clearColorFilter();
                dislike.clearColorFilter();
            }
        } else {
            like.setVisibility(View.GONE);
            dislike.setVisibility(View.GONE);
        }
    }

    /**
     * Each click changes the stored favourite, then calls this method again, so the icon and the
     * listener both switch to the opposite action. For example, a favourite shows the filled star
     * and its click removes it.
     */
    private void initFavorite(final RadioItem radioItem) {
        final boolean isFav = dbHelper.isFavorites(radioItem);

        setFavorite(isFav);
        if (isFav) {
            addToFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper.removeFavorite(radioItem);
                    initFavorite(radioItem);
                }
            });
        } else {
            addToFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper.addFavorite(radioItem);
                    initFavorite(radioItem);
                }
            });
        }
    }

    private void initAlarm(final RadioItem radioItem) {
        if (radioItem.isStream()) {
            alarmButton.setVisibility(View.VISIBLE);
            // alarm[0] is the station id, alarm[1] the trigger time in millis
            long[] alarm = playlistManager.getAlarm();
            // Tinted only when the alarm targets radioId and its time is still ahead; an alarm for
            // another station, or one already past, leaves the icon plain.
            if (alarm[0] == radioId && alarm[1] > System.currentTimeMillis())
                alarmButton.setColorFilter(getResources().getColor(R.color.colorAccent));
            else alarmButton.clearColorFilter();
            alarmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiActionListener.showAlarm(radioId);
                }
            });
        } else {
            alarmButton.setVisibility(View.GONE);
        }
    }

    /**
     * The hasNext and hasPrevious arguments are not read; the click handlers ask the manager at
     * click time. At the ends of the list they jump instead: with no next item the position goes
     * to 0, and with no previous item it goes to the value of the item count.
     */
    private void initArrows(boolean hasNext, boolean hasPrevious) {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playlistManager.isNextAvailable()) {
                    playlistManager.invokeNext();
                } else {
                    playlistManager.setCurrentPosition(0);
                }
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playlistManager.isPreviousAvailable()) {
                    playlistManager.invokePrevious();
                } else {
                    playlistManager.setCurrentPosition(playlistManager.getItemCount());
                }
            }
        });
        // Reads the field rather than a parameter, so init must have assigned radioItem first.
        // Streams hide both arrows.
        if (radioItem.isStream()) {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            prevButton.setVisibility(View.VISIBLE);
        }
    }

    private void initTimer() {
        // Any positive timer value tints the button.
        if (playlistManager.getTimer() > 0) {
            timerButton.setColorFilter(getResources().getColor(R.color.colorAccent));
        } else {
            timerButton.clearColorFilter();
        }
    }

    /**
     * The icon comes from PlaylistManager.getBitrate(): 0, 1 and 2 map to q64, q128 and q320. The
     * click advances the captured value modulo 3 (for example, 2 becomes (2 + 1) % 3 = 0) and then
     * sends RESTART through mActionListener. OnBitrateChanged calls this method again, so the
     * listener captures the new value.
     */
    private void initBitrateButton(final @IntRange(from = 0, to = 2) int bitrate) {
        if (radioItem.isStream()) {
            bitrateButton.setVisibility(View.VISIBLE);
            switch (PlaylistManager.getBitrate()) {
                case 0:
                    bitrateButton.setImageResource(R.drawable.q64);
                    break;
                case 1:
                    bitrateButton.setImageResource(R.drawable.q128);
                    break;
                case 2:
                    bitrateButton.setImageResource(R.drawable.q320);
                    break;
            }
            bitrateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playlistManager.setBitrate((bitrate + 1) % 3);
                    mActionListener.onRadioActionListener(0, null, PlaylistManager.COMMANDS.RESTART);
                }
            });
        } else {
            bitrateButton.setVisibility(View.GONE);
        }
    }

    private void initRecordButton(final RadioItem radioItem) {
        // The listener below is set even when the button is hidden.
        if (radioItem.isStream()) {
            recordButton.setVisibility(View.VISIBLE);
        } else {
            recordButton.setVisibility(View.GONE);
        }
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionListener.onRadioActionListener(0, null, PlaylistManager.COMMANDS.RECORD);
            }
        });
        // While recording, the icon switches to the filled variant and blinks: alpha rises from 0
        // to 1 over 500 ms after a 500 ms offset, then reverses without end. clearAnimation stops
        // it when recording ends.
        if (playlistManager.isRecording()) {
            // Posting through the activity keeps view changes on the UI thread, whichever thread
            // reaches this method.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation mAnimation = new AlphaAnimation(0.0f, 1.0f);
                    mAnimation.setDuration(500);
                    mAnimation.setStartOffset(500);
                    mAnimation.setRepeatCount(Animation.INFINITE);
                    mAnimation.setRepeatMode(Animation.REVERSE);
                    recordButton.startAnimation(mAnimation);
                    recordButton.setImageResource(R.drawable.ic_rec_fill);
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordButton.clearAnimation();
                    recordButton.setImageResource(R.drawable.ic_rec);
                }
            });
        }

    }

    /**
     * Copies song, artist and image600 artwork from the metadata entry matching the item's prefix
     * into the item itself, so setCover and later calls see them even after tracks is replaced.
     */
    private void setTrack(final RadioItem radioItem) {
        if (tracks != null) {
            String prefix = radioItem.getPrefix();
            MetaManager.Track track = tracks.get(prefix);

            if (track != null) {
                radioItem.setSong(track.song);
                radioItem.setArtist(track.artist);
                radioItem.setArtworkUrl(track.image600);
            }
        }
        if (radioItem.isStream() && radioName != null) {
            radioName.setText(radioItem.getRadioTitle());
        }
        // Ad text replaces the track only for a stream whose item the ad controller reports as the
        // same and ready. The artist line then scrolls the ad text and the song line shows the ad
        // timer string.
        boolean isAd = radioItem.isStream()
                && RadioApplication.getAdController().sameRadioItem(radioItem)
                && RadioApplication.getAdController().isReady();
        if (isAd) {
            AdState adState = RadioApplication.getAdController().getAdState();
            ViewHelper.Companion.setMarqueeText(artistTextView, adState.getText());
            ViewHelper.Companion.startMarqueeAnimation(artistTextView);
            songTextView.setText(adState.getFormatAdTimerString());
        } else {
            if (artistTextView != null) {
                // Stops any marquee left from an ad before plain text is set.
                ViewHelper.Companion.cancelAnimation(artistTextView);
                artistTextView.setText(radioItem.getArtist());
            }
            if (songTextView != null) {
                songTextView.setText(radioItem.getSong());
            }
        }

    }

    /**
     * Three branches: playing shows pause; buffering spins the loader and also shows pause, so
     * loading can be stopped; any other state fills the loader black and shows play. The buffering
     * branch does not change the button's visibility.
     */
    private void initPlayPauseButton(RadioItem station) {
        if (station.isPlaying(RadioApplication.getAdController())) {
            playPauseButton.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pause(radioId);
                }
            });

        } else if (station.isBuffering(RadioApplication.getAdController())) {
            loader.setVisibility(View.VISIBLE);
            loader.setRimColor(Color.parseColor("#eeeeee"));
            loader.spin();
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pause(radioId);
                }
            });
        } else {
            loader.setRimColor(Color.BLACK);
            loader.setProgress(1.0f);
            playPauseButton.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    play(radioId);

                }
            });
        }

    }

    /**
     * Sends PLAY for radioId with a copy of the manager's items, or with the full station list
     * when the manager has none.
     */
    private void play(int position) {
        if (playlistManager.getItems() != null) {
            mActionListener.onRadioActionListener(position,
                    new ArrayList<>(playlistManager.getItems()), PlaylistManager.COMMANDS.PLAY);
        } else {
            mActionListener.onRadioActionListener(position, radio.getStations(), PlaylistManager.COMMANDS.PLAY);
        }
    }

    /**
     * Uses the same list choice as play, but sends PAUSE.
     */
    private void pause(int position) {
        if (playlistManager.getItems() != null) {
            mActionListener.onRadioActionListener(position,
                    new ArrayList<>(playlistManager.getItems()), PlaylistManager.COMMANDS.PAUSE);
        } else {
            mActionListener.onRadioActionListener(position, radio.getStations(), PlaylistManager.COMMANDS.PAUSE);
        }
    }

    /**
     * Unlike setTrack, this does not check isStream. TextUtils.equals treats two nulls as equal,
     * so a repeated ad state with the same banner leaves the image alone, while the link click
     * listener is set every time.
     */
    private void setCover(RadioItem radioItem) {
        boolean isAd = RadioApplication.getAdController().sameRadioItem(radioItem)
                && RadioApplication.getAdController().isReady();
        if (isAd) {
            AdState adState = RadioApplication.getAdController().getAdState();
            if (!TextUtils.equals(bannerUrl, adState.getBannerUrl())) {
                bannerUrl = adState.getBannerUrl();
                AdHelper.Companion.setBannerImage(cover, adState);
            }
            AdHelper.Companion.setAdLinkClickListener(cover);
        } else {
            // Reset so a later ad redraws its banner even when its URL matches the one shown
            // before.
            bannerUrl = null;
            Glide.with(RadioApplication.getContext())
                    .load(radioItem.getArtworkUrl())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(cover);
            // Removes any ad link handler, so the artwork cover does not respond to clicks.
            cover.setOnClickListener(null);
        }
    }

    /**
     * Streams hide the seek bar and show position / duration on the loader ring; for example,
     * 30000 / 60000 gives 0.5 with a grey rim. A ratio of 1 or more, or the NaN from 0 / 0, fails
     * the < 1f test and draws a full black ring. Other items use the seek bar and the time labels,
     * with the ring full.
     */
    private void setProgress(MediaProgress mediaProgress) {
        if (radioItem.isStream()) {
            seekbar_layout.setVisibility(View.GONE);
            float progwress = (float) mediaProgress.getPosition() / mediaProgress.getDuration();
            if (progwress < 1f) {
                loader.setRimColor(Color.parseColor("#eeeeee"));
                loader.setProgress(progwress);
            } else {
                loader.setRimColor(Color.BLACK);
                loader.setProgress(1f);
            }
        } else {
            seekbar_layout.setVisibility(View.VISIBLE);
            seekbar.setMax((int) mediaProgress.getDuration());
            seekbar.setProgress((int) mediaProgress.getPosition());
            currentTimeTextView.setText(TrackContent.readableDuration(mediaProgress.getPosition()));
            maxTimeTextView.setText(TrackContent.readableDuration(mediaProgress.getDuration()));
            loader.setRimColor(Color.BLACK);
            loader.setProgress(1f);
        }
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable RadioItem currentItem, boolean hasNext, boolean hasPrevious) {
        // The playlist position becomes radioId, so play, pause and the alarm check now use the
        // position rather than the argument id.
        radioId = playlistManager.getCurrentPosition();
        init(currentItem, hasNext, hasPrevious);
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // Stores the state on the item, then rebuilds the play/pause button.
        radioItem.setState(playbackState);
        initPlayPauseButton(radioItem);
        return false;
    }

    @Override
    public void OnRecordStateChanged(boolean isRecord) {
        // Stores the record state on the item, then redraws the record button and its blinking.
        radioItem.setRecordState(isRecord);
        initRecordButton(radioItem);
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress progress) {
        setProgress(progress);
        return false;
    }

    @Override
    public void callingBack(HashMap<String, MetaManager.Track> tracklist) {
        // New metadata replaces the map, and the current item is redrawn with it.
        tracks = tracklist;
        setTrack(radioItem);
        setCover(radioItem);
    }

    @Override
    public void OnBitrateChanged(@IntRange(from = 0, to = 2) int bitrate) {
        // Rebuilding the button rebinds its click listener with the new bitrate captured.
        initBitrateButton(bitrate);
    }

    @Override
    public void OnTimerStateChanged(long status) {
        // Redraws the timer tint from the manager's current timer value.
        initTimer();
    }

    @Override
    public void OnAlarmStateChanged(long currentPosition, long time) {
        // Redraws the alarm tint for the current item.
        initAlarm(radioItem);
    }
}
