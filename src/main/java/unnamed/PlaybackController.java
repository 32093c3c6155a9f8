/*
 * Wraps a player built from PlayerConfig parts and turns its callbacks into PlaybackState updates
 * for registered RadioPlayerListeners. Play-when-ready and playback-state callbacks both run
 * updatePlaybackState. That method compares the player's encoded state with the int history in
 * stateTracker.payload and publishes the result through setPlaybackState. seekTo records marker
 * 100 in that history, and updatePlaybackState later recognizes the marker to report seek
 * completion. setMediaSource moves the analytics listener to the new source and calls prepare. The
 * prepared flag makes repeated prepare calls do nothing until a new source or an error clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.PlaybackException;

import com.evroren.recradio.service.api.AudioApi;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controlador de reproducción.
 * 
 * Responsabilidades:
 * - Crea y prepara el reproductor
 * - Expone el estado de reproducción
 * - Traduce eventos del reproductor a estados propios
 * - Maneja seek y errores
 */
public final class PlaybackController implements ExtendedPlaybackListener {

    public final PlayerConfig config;
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during a
     * callback does not disturb the loops below.
     */
    public final CopyOnWriteArrayList listeners;
    public final MediaPlayer2 player;
    public final EventForwarder3 eventForwarder;
    public final RtspSessionHandler stateTracker;
    public final AtomicBoolean loadPending;
    public final PollingTimer positionReporter;

    public MediaSource mediaSource;
    public MediaAttachment attachment;
    /**
     * Guards prepare. It is cleared by setMediaSource and onPlayerError.
     */
    public boolean prepared;
    /**
     * The last published state. The ENDED branch of updatePlaybackState reads it to choose the
     * next state.
     */
    public PlaybackState playbackState;

    public PlaybackController(PlayerConfig config) {
        this.config = config;

        this.listeners = new CopyOnWriteArrayList<>();
        this.eventForwarder = new EventForwarder3();

        Context appContext = config.context;
        RendererFactory2 rendererFactory2 = config.rendererFactory2;
        ExecutorProvider executorProvider = config.executorProvider;
        ValueHolder valueHolder = (ValueHolder) config.valueHolderSource.value;
        Clock clock = config.clock;
        RendererFactory rendererFactory = config.rendererFactory;
        AnalyticsCollector2 analyticsCollector2 = config.analyticsCollector;

        ProviderFactory rendererFactoryProvider = new ProviderFactory(rendererFactory2, 3);
        ProviderFactory executorProviderFactory = new ProviderFactory(executorProvider, 4);
        ValueProvider valueHolderProvider = new ValueProvider(valueHolder, 1);
        ProviderFactory clockProvider = new ProviderFactory(clock, 1);
        ProviderFactory player2Provider = new ProviderFactory(rendererFactory, 5);
        CollectorFactory analyticsProvider = new CollectorFactory(analyticsCollector2, 0);
        // Each config component is wrapped in a provider before the builder creates the player.
        MediaPlayer2 player2 = new PlayerBuilder(appContext, rendererFactoryProvider, executorProviderFactory, valueHolderProvider, clockProvider, player2Provider, analyticsProvider).build();
        this.player = player2;
        EventListenerSet eventListenerSet = player2.eventListeners;

        // Registering the controller on its own player is what routes state changes and errors
        // into updatePlaybackState and onPlayerError.
        eventListenerSet.add(this);
        eventListenerSet.add(eventForwarder);
        eventListenerSet.add(analyticsCollector2);

        loadPending = new AtomicBoolean();
        stateTracker = new RtspSessionHandler((byte) 0, 23);
        Callback position_reporter = new Callback(this, 1);
        positionReporter = new PollingTimer(position_reporter);
        // The initial state is assigned directly, so no listener is notified. The list is still
        // empty at this point anyway.
        playbackState = PlaybackState.IDLE;
    }

    // Posición global: duraciones de las ventanas anteriores más la posición en la actual
    public final long getPosition() {
        // Example: windows of 30000 and 45000 ms, current index 2 and in-window position 5000 give
        // 30000 + 45000 + 5000 = 80000.
        long positionInWindow = this.player.currentPosition();
        Timeline2 timeline2 = this.player.currentTimeline();

        int windowCount = timeline2.getWindowCount();
        int windowIndex = this.player.currentWindowIndex();
        // Capping at windowCount - 1 limits the sum to windows that exist. With an empty timeline
        // the cap is -1, the loop does not run, and the in-window position is returned.
        int min = Math.min(windowCount - 1, windowIndex);
        long position = positionInWindow;

        WindowInfo window = new WindowInfo();
        for (int i = 0; i < min; i++) {
            timeline2.getWindow(i, window);
            position += TimeUtil.toMillis(window.duration);
        }

        return position;
    }

    /**
     * Prepara el reproductor para la reproducción.
     */
    public final void prepare() {
        MediaSource mediaSource = this.mediaSource;
        // Nothing is done without a source or when already prepared.
        if (this.prepared || mediaSource == null) {
            return;
        }
        this.setPlaybackState(PlaybackState.PREPARING);
        MediaPlayer2 mediaPlayer2 = this.player;
        mediaPlayer2.reset();
        int[] states = (int[]) this.stateTracker.payload;
        int length = states.length;

        // Every history entry is reset to 1, the value updatePlaybackState maps to IDLE. After
        // this, the first real player state always differs from states[3] and is processed.
        for (int i = 0; i < length; ++i) {
            states[i] = 1;
        }

        mediaPlayer2.checkState();
        List list = Collections.singletonList(mediaSource);
        mediaPlayer2.checkState();
        mediaPlayer2.setMediaSources(list);
        mediaPlayer2.prepare();
        this.prepared = true;
        this.loadPending.set(false);
    }

    /**
     * Actualiza el estado de reproducción basándose en el estado del reproductor.
     */
    public final void updatePlaybackState() {
        MediaPlayer2 mediaPlayer2 = this.player;
        // Repeated callbacks that report the same play-when-ready and state as states[3] change
        // nothing below.
        boolean playWhenReady = mediaPlayer2.getPlayWhenReady();
        int state = mediaPlayer2.getPlaybackState();

        RtspSessionHandler sessionHandler = this.stateTracker;
        int[] states = (int[]) sessionHandler.payload;

        // Bits altos: playWhenReady; bits bajos: estado del reproductor
        if (((playWhenReady ? 0xF0000000 : 0) | state) != states[3]) {
            sessionHandler.setFlag(state, playWhenReady);

            // 100 marca un seek; buffering (2) y ready (3) a continuación lo completan
            boolean position_discontinuity;
            // A seek is complete when the history ends with marker 100 followed by buffering then
            // ready, with buffering then 100 then ready, or with 100, ready, buffering, ready.
            if (sessionHandler.matchesTail(new int[]{100, 2, 3})
                || sessionHandler.matchesTail(new int[]{2, 100, 3})) {
                position_discontinuity = true;
            } else {
                position_discontinuity = sessionHandler.matchesTail(new int[]{100, 3, 2, 3});
            }

            PlaybackState new_state = PlaybackState.READY;
            PlaybackState playing_state = PlaybackState.PLAYING;
            // After a completed seek the state becomes PLAYING if the player wants to play, and
            // READY otherwise.
            if (position_discontinuity && state == 3) {
                boolean isPlaying_local = mediaPlayer2.getPlayWhenReady();
                if (!isPlaying_local) {
                    if (isPlaying_local) {
                        BindingErrors.report();
                        return;
                    }
                } else {
                    new_state = playing_state;
                }
            } else if (!mediaPlayer2.getPlayWhenReady() || state != 3) {
                // PAUSED is chosen only when states[3] holds ready without play-when-ready and
                // states[2] holds ready with it, that is, the player stopped wanting to play while
                // ready. Other non-playing states fall through to the state mapping below, where
                // ready alone keeps READY.
                if (3 != states[3] || states[2] != 0xF0000003) {
                    // state == ENDED
                    if (state == 4) {
                        // The ordinal of the current state decides: 7 gives COMPLETED, 9 gives
                        // RELEASED, 10 gives ERROR, and 8 keeps STOPPED.
                        int viewmodel_state_ord = this.playbackState.ordinal();
                        new_state = PlaybackState.STOPPED;
                        PlaybackState completed = PlaybackState.COMPLETED;
                        switch (viewmodel_state_ord) {
                            case 7:
                                new_state = completed;
                                break;
                            case 8:
                                break;
                            case 9:
                                new_state = PlaybackState.RELEASED;
                                break;
                            case 10:
                                new_state = PlaybackState.ERROR;
                                break;
                            default:
                                // Otherwise the state is COMPLETED only when the end is within
                                // 1000 ms of a known positive duration. For example, with a
                                // duration of 180000, position 179200 gives 180200 >= 180000 and
                                // COMPLETED, while 150000 gives STOPPED.
                                if (this.getPosition() > 0L && mediaPlayer2.getDuration() > 0L
                                    && this.getPosition() + 1000L >= mediaPlayer2.getDuration()) {
                                    new_state = completed;
                                }
                                break;
                        }
                    } else {
                        PlaybackState idle = PlaybackState.IDLE;
                        if (state != 1) {
                            if (state == 2) {
                                new_state = PlaybackState.BUFFERING;
                            } else if (state != 3) {
                                new_state = idle;
                            }
                        } else {
                            new_state = idle;
                        }
                    }
                } else {
                    new_state = PlaybackState.PAUSED;
                }
            } else {
                new_state = playing_state;
            }

            setPlaybackState(new_state);

            // Listeners learn of seek completion only after they have received the new state.
            if (position_discontinuity) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    RadioPlayerListener listener = (RadioPlayerListener) iterator.next();
                    listener.onSeekComplete();
                }
            }
        }
    }

    public final void setPlaybackState(PlaybackState _playbackState) {
        // The field is updated before notifying, so listeners reading playbackState see the new
        // value. Notification happens even when the state is unchanged.
        this.playbackState = _playbackState;
        for (Object o : listeners) {
            RadioPlayerListener listener = (RadioPlayerListener) o;
            listener.onPlayerStateChanged(_playbackState);
        }
    }


    public final void seekTo(long positionMs) {
        PlayerConfig playerConfig = this.config;
        AnalyticsCollector2 analyticsCollector2 = playerConfig.analyticsCollector;
        // The seek-start analytics event is sent only while seeking is false, and the flag is set
        // here, so further seeks send no event while it stays set.
        if (!analyticsCollector2.seeking) {
            AnalyticsSession analyticsSession = analyticsCollector2.currentSession();
            analyticsCollector2.seeking = true;
            SeekTask seeking = new SeekTask(analyticsSession, 24);
            analyticsCollector2.sendEvent(analyticsSession, -1, seeking);
        }

        this.setPlaybackState(PlaybackState.SEEKING);
        Timeline2 timeline2 = this.player.currentTimeline();

        int windowCount = timeline2.getWindowCount();
        long offsetMs = 0L;
        WindowInfo window = new WindowInfo();
        int i = 0;

        RtspSessionHandler sessionHandler;
        while (true) {
            sessionHandler = this.stateTracker;

            if (i >= windowCount) {
                break;
            }

            timeline2.getWindow(i, window);
            long durationMs = TimeUtil.toMillis(window.duration);
            // Each window covers (offset, offset + duration]. With windows of 30000 and 45000 ms,
            // seekTo(50000) skips window 0 and seeks window 1 to 20000. Position 0, and any
            // position past the total, match no window and fall through to player.seekTo.
            if (offsetMs < positionMs && positionMs <= offsetMs + durationMs) {
                this.player.seekToWindow(i, positionMs - offsetMs, false);

                // The play-when-ready bit of the latest history entry is kept with marker 100,
                // which updatePlaybackState looks for to detect the seek.
                boolean isPlaying = (((int[]) sessionHandler.payload)[3] & 0xF0000000) != 0;
                sessionHandler.setFlag(100, isPlaying);
                return;
            }

            offsetMs += durationMs;
            ++i;
        }

        this.player.seekTo(positionMs);

        boolean isPlaying = (((int[]) sessionHandler.payload)[3] & 0xF0000000) != 0;
        sessionHandler.setFlag(100, isPlaying);
    }

    public final void setMediaSource(MediaSource _mediaSource) {
        PlayerConfig playerConfig = this.config;
        AnalyticsCollector2 analyticsCollector2 = playerConfig.analyticsCollector;
        MediaSource currentSource = this.mediaSource;
        // The analytics collector listens only to the current source. It is removed from the old
        // source before being added to the new one, so it is never attached to both.
        if (currentSource != null) {
            ((MediaSourceSubscription) currentSource).removeEventListener(analyticsCollector2);
        }

        if (_mediaSource != null) {
            Handler handler = playerConfig.handler;
            ((MediaSourceSubscription) _mediaSource).addEventListener(handler, analyticsCollector2);
        }

        this.mediaSource = _mediaSource;
        // Clearing prepared forces prepare to run for the new source. With a null source, prepare
        // returns early and the controller stays unprepared.
        this.prepared = false;
        this.prepare();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        this.updatePlaybackState();
    }

    @Override
    public final void onPlaybackStateChanged(int exoState) {
        this.updatePlaybackState();
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // ERROR is published before any listener's audio track is touched.
        setPlaybackState(PlaybackState.ERROR);
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()){
            RadioPlayerListener listener = (RadioPlayerListener) iterator.next();
            ServiceHolder async_player = listener.playerHolder;
            AudioTrackWrapper audioTrack = (AudioTrackWrapper) async_player.delegate;
            audioTrack.pause();
            audioTrack.stop();

            // Cleared so that a later prepare call can set the player up again.
            this.prepared = false;

            AudioApi _apiService = listener.errorApi;
            if (_apiService != null) {
                _apiService.onError(error);
            }

            ((AudioTrackWrapper) async_player.delegate).pause();
        }
    }

    @Override
    public final void onTimelineChanged(Timeline2 timeline2, int reason) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            // Los listeners no reaccionan a los cambios de timeline
            RadioPlayerListener listener = (RadioPlayerListener) iterator.next();
        }
    }

}
