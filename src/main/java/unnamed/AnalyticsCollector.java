/*
 * Receives player, media-source and analytics callbacks, stamps each with an EventTime and
 * forwards it to the listener set under an integer event id. The MediaPeriodQueueTracker supplies
 * the current, reading and playing media periods, plus a map from period id to the timeline that
 * period belongs to. getEventTime resolves a period through that map or falls back to the player's
 * current item, and generateEventTime works out the event's position next to a snapshot of current
 * playback. setPlayer must run before any callback that sends an event, because every event-time
 * path dereferences player. sendEvent records the latest EventTime per id in eventTimes before
 * dispatching.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;

import java.io.IOException;
import java.util.List;

public final class AnalyticsCollector implements PlaybackListener, AnalyticsListener, MediaSourceEventListener {

    /**
     * Created by setPlayer from the clock on the player's looper; null until then.
     */
    public HandlerWrapper handler;


    public final Clock clock;

    /**
     * Scratch period that period lookups write into; the tracker holds the same instance.
     */
    public final TimelinePeriod period;

    /**
     * Scratch window filled by getWindow when a default position is needed.
     */
    public final TimelineWindow window;

    public final MediaPeriodQueueTracker mediaPeriodQueueTracker;

    public Player player;
    /**
     * This class only clears the flag, on a position discontinuity with reason 1.
     */
    public boolean isSeeking;

    /**
     * Maps event id to the last EventTime sent with that id; each send overwrites the entry.
     */
    public final SparseArray eventTimes;

    /**
     * Replaced in setPlayer so that dispatch happens on the player's looper.
     */
    public EventListenerSet listeners;

    /**
     * Listeners start on the calling thread's looper, or on the main looper when that thread has
     * none; the tracker starts with an empty period queue and an empty timeline map.
     */
    public AnalyticsCollector(Clock clock) {
        clock.getClass();
        this.clock = clock;
        int i = RangeUtil.SDK_INT;
        Looper myLooper = Looper.myLooper();
        myLooper = myLooper == null ? Looper.getMainLooper() : myLooper;
        IndexedCallback iterationFinishedEvent = new IndexedCallback(19);
        this.listeners = new EventListenerSet(myLooper, clock, iterationFinishedEvent);
        this.period = new TimelinePeriod();
        this.window = new TimelineWindow();
        MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker();
        // The tracker shares this collector's period object, so lookups from either side overwrite
        // the same instance.
        tracker.period = this.period;
        ChunkIterator emptyIterator = ChunkFormat.EMPTY_ITERATOR;
        tracker.mediaPeriodQueue = ChunkList.EMPTY;
        tracker.mediaPeriodTimelines = ChunkMap.EMPTY;
        this.mediaPeriodQueueTracker = tracker;
        this.eventTimes = new SparseArray<>();
    }

    public final void setPlayer(PlayerImpl player, Looper looper) {
        // A player may be attached the first time, or again only while the tracked period queue is
        // empty.
        Assertions.checkState(this.player == null || ((ChunkFormat) this.mediaPeriodQueueTracker.mediaPeriodQueue).isEmpty());
        player.getClass();
        this.player = player;
        this.handler = clock.createHandler(looper, null);
        // Rebuild the listener set on the player's looper, keeping the registered listeners.
        EventListenerSet eventListenerSet = this.listeners;
        PairCallback releaseEvent = new PairCallback(21, this, player);
        // The clock and the wrong-thread setting are carried over from the old set; only the
        // looper and the release callback change.
        Clock listenerClock = (Clock) eventListenerSet.clock;
        this.listeners = new EventListenerSet(eventListenerSet.listeners, looper, listenerClock, releaseEvent, eventListenerSet.throwsWhenUsingWrongThread);
    }

    @Override
    public final void onTimelineChanged(int reason) {
        Player player = this.player;
        player.getClass();
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // The current period is recomputed from the queue and the playing period, then the
        // timeline map is rebuilt for the new timeline, so the event time taken afterwards
        // resolves against the new timeline.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, (ChunkFormat) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (TimelinePeriod) tracker.period);
        tracker.onTimelineChanged(((PlayerImpl) player).getCurrentTimeline());
        sendEvent(getCurrentEventTime(), 0, new IndexedCallback(17));
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        // Audio-side events are stamped against the reading period rather than the current one.
        EventTime readingEventTime = getReadingEventTime();
        sendEvent(readingEventTime, 21, new IndexedCallback(17));
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Media-source events use the window index the source reported, with the period id when
        // one is given.
        sendEvent(getEventTimeForWindow(i, mediaPeriodId), 1001, new IndexedCallback(17));

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 2, new IndexedCallback(17));
    }

    @Override
    public final void onVideoSizeChanged(SizeSpec sizeSpec) {
        EventTime readingEventTime = getReadingEventTime();
        sendEvent(readingEventTime, 25, new VideoSizeCallback(readingEventTime, sizeSpec));
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime eventTimeForWindow = getEventTimeForWindow(i, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1004, new PairCallback(26, eventTimeForWindow, mediaLoadData));

    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands playerCommands) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 13, new IndexedCallback(17));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 1, new IndexedCallback(17));

    }

    @Override
    public final void onMetadata(Metadata metadata) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 28, new IndexedCallback(17));
    }

    @Override
    public final void onEvents(PlayerEvents playerEvents) {

    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        EventTime eventTimeForWindow = getEventTimeForWindow(i, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1003, new SeekTask(eventTimeForWindow, loadEventInfo, mediaLoadData, iOException, z, 27));

    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int i) {
        // Reason 1 ends any seek in progress.
        if (i == 1) {
            this.isSeeking = false;
        }
        Player player = this.player;
        player.getClass();
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // The current period is re-resolved before stamping, so the discontinuity is timed against
        // the period playback moved to.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, (ChunkFormat) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (TimelinePeriod) tracker.period);
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 11, new DiscontinuityCallback(currentEventTime, i, oldPosition, newPosition, 0));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackExceptionException) {
        PlaybackException playbackExceptionException2 = playbackExceptionException;
        MediaPeriodId mediaPeriodId = null;
        // When the error carries a period id, the event is stamped against that period; otherwise
        // against the current period.
        if ((playbackExceptionException2 instanceof ExoPlaybackException) && (mediaPeriodId = ((ExoPlaybackException) playbackExceptionException2).i) != null) {
            EventTime eventTime = getEventTime(mediaPeriodId);
            sendEvent(eventTime, 10, new IndexedCallback(17));
        } else {
            EventTime currentEventTime = getCurrentEventTime();
            sendEvent(currentEventTime, 10, new IndexedCallback(17));
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 19, new IndexedCallback(17));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 27, new IndexedCallback(17));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 12, new IndexedCallback(17));
    }

    @Override
    public final void onCues(List list) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 27, new IndexedPairCallback(1, currentEventTime, list));
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 3, new IndexedCallback(17));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 7, new IndexedCallback(17));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 5, new IndexedCallback(17));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 4, new IndexedCallback(17));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 6, new IndexedCallback(17));
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        EventTime currentEventTime = getCurrentEventTime();
        // This callback uses id -1 rather than a positive event id.
        sendEvent(currentEventTime, -1, new IndexedCallback(17));
    }



    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onRepeatModeChanged(int i) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 8, new IndexedCallback(17));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 9, new IndexedCallback(17));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        EventTime readingEventTime = getReadingEventTime();
        sendEvent(readingEventTime, 23, new IndexedCallback(17));
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        EventTime readingEventTime = getReadingEventTime();
        sendEvent(readingEventTime, 24, new IndexedCallback(17));
    }

    @Override
    public final void onVolumeChanged(float f) {
        EventTime readingEventTime = getReadingEventTime();
        sendEvent(readingEventTime, 22, new IndexedCallback(17));
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        EventTime eventTimeForWindow = getEventTimeForWindow(i, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1005, new IndexedCallback(17));

    }

    @Override
    public final void onPlayerError(PlaybackException playbackExceptionException) {
        PlaybackException playbackExceptionException2 = playbackExceptionException;
        MediaPeriodId mediaPeriodId = null;
        if ((playbackExceptionException2 instanceof ExoPlaybackException) && (mediaPeriodId = ((ExoPlaybackException) playbackExceptionException2).i) != null) {
            EventTime eventTime = getEventTime(mediaPeriodId);
            sendEvent(eventTime, 10, new SeekTask(23, eventTime, playbackExceptionException2));
        } else {
            EventTime currentEventTime = getCurrentEventTime();
            sendEvent(currentEventTime, 10, new SeekTask(23, currentEventTime, playbackExceptionException2));
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 14, new IndexedCallback(17));
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i2) {
        EventTime eventTimeForWindow = getEventTimeForWindow(i, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1000, new IndexedCallback(17));

    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTimeForWindow = getEventTimeForWindow(i, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1002, new IndexedCallback(17));

    }

    /**
     * Uses the tracker's current player period, which may be null and then falls back to the
     * player's current item.
     */
    public final EventTime getCurrentEventTime() {
        return getEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.currentPlayerMediaPeriod);
    }

    /**
     * With a period id whose timeline the tracker knows, the window index comes from looking the
     * period up by uid in that timeline. Otherwise the player's current item and timeline are used
     * and the id is dropped.
     */
    public final EventTime getEventTime(MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        Timeline periodTimeline = null;
        if (mediaPeriodId == null) {
            periodTimeline = null;
        } else {
            periodTimeline = (Timeline) ((ChunkMap) this.mediaPeriodQueueTracker.mediaPeriodTimelines).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && periodTimeline != null) {
            // getPeriodByUid writes into the shared period object and its windowIndex is read
            // straight away.
            return generateEventTime(periodTimeline, periodTimeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        }
        int windowIndex = ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        Timeline timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        // An item index past the last window, for example index 3 in a timeline with two windows,
        // switches to Timeline.EMPTY.
        if (windowIndex < timeline.getWindowCount()) {
            periodTimeline = timeline;
        } else {
            periodTimeline = Timeline.EMPTY;
        }
        return generateEventTime(periodTimeline, windowIndex, null);
    }

    /**
     * Builds an EventTime from two views: the event's own timeline, window and period, and the
     * player's current timeline, item, period, position and buffered duration. An empty timeline
     * drops the period id.
     */
    public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId eventMediaPeriodId;
        if (timeline.isEmpty()) {
            eventMediaPeriodId = null;
        } else {
            eventMediaPeriodId = mediaPeriodId;
        }
        this.clock.getClass();
        // The timestamp comes straight from SystemClock.elapsedRealtime; the clock is only
        // null-checked.
        long elapsedRealtime = SystemClock.elapsedRealtime();


        // True only when both the timeline and the window index match what the player is on now.
        boolean timelineIsCurrent = timeline.equals(((PlayerImpl) this.player).getCurrentTimeline()) && windowIndex == ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        long pos = 0;
        // Content events, or events with no period: the position is the player's content position
        // when current, the window's default position when the timeline is not empty, and 0
        // otherwise.
        if (eventMediaPeriodId == null || !eventMediaPeriodId.isAd()) {
            if (timelineIsCurrent) {
                PlayerImpl player = (PlayerImpl) this.player;
                player.verifyApplicationThread();
                pos = player.getContentPositionInternal(player.playbackInfo);
            } else if (!timeline.isEmpty()) {
                // The window's default position is in microseconds and is converted with usToMs.
                pos = RangeUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
            }
        } else {
            // Ad events get the player's position only when the player is on that exact ad group
            // and ad index; any other ad keeps position 0.
            if (timelineIsCurrent && ((PlayerImpl) this.player).getCurrentAdGroupIndex() == eventMediaPeriodId.adGroupIndex && ((PlayerImpl) this.player).getCurrentAdIndexInAdGroup() == eventMediaPeriodId.adIndexInAdGroup) {
                pos = ((PlayerImpl) this.player).getCurrentPosition();
            }
        }


        MediaPeriodId currentMediaPeriodId = (MediaPeriodId) this.mediaPeriodQueueTracker.currentPlayerMediaPeriod;
        Timeline currentTimeline = ((PlayerImpl) this.player).getCurrentTimeline();
        int currentWindowIndex = ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        long currentPosition = ((PlayerImpl) this.player).getCurrentPosition();
        PlayerImpl playerImpl = (PlayerImpl) this.player;
        playerImpl.verifyApplicationThread();
        // The buffered duration is stored in microseconds on the playback info and is converted
        // before it goes into the EventTime.
        return new EventTime(  elapsedRealtime, timeline, windowIndex, eventMediaPeriodId, pos, currentTimeline, currentWindowIndex, currentMediaPeriodId, currentPosition, RangeUtil.usToMs(playerImpl.playbackInfo.totalBufferedDurationUs) );
    }

    /**
     * With a period id the tracker knows, this defers to getEventTime; an unknown id goes with
     * Timeline.EMPTY. Without an id, the current timeline is used while windowIndex is within its
     * window count.
     */
    public final EventTime getEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        if (mediaPeriodId != null) {
            return (Timeline) ((ChunkMap) this.mediaPeriodQueueTracker.mediaPeriodTimelines).get(mediaPeriodId) != null ? getEventTime(mediaPeriodId) : generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = Timeline.EMPTY;
        }
        return generateEventTime(timeline, windowIndex, null);
    }

    public final EventTime getReadingEventTime() {
        // Uses the period the player is reading ahead into, which may differ from the one playing.
        return getEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.readingMediaPeriod);
    }

    /**
     * Only the newest EventTime is kept per id: two volume changes leave just the second one under
     * id 22.
     */
    public final void sendEvent(EventTime eventTime, int i, Invoker invoker) {
        this.eventTimes.put(i, eventTime);
        EventListenerSet eventListenerSet = this.listeners;
        eventListenerSet.sendEvent(i, invoker);
    }

}
