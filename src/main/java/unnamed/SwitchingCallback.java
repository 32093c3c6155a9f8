/*
 * One callback class that implements many unrelated listener interfaces, each method casting the
 * stored target to the type it needs. accept, consume, onSuccess and onApplyInsets branch on kind,
 * and the remaining methods ignore it. Callers must pair each target with the method and kind that
 * expect its type; otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.View;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModel;
import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.recycler.holder.SearchHolder;
import com.evroren.recradio.recycler.item.SearchItem;
import com.maticoo.sdk.video.exo.audio.V;
import com.unity3d.services.core.webview.WebView;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;
import io.bidmachine.nativead.view.VideoPlayerActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import store.StoreService;

public final class SwitchingCallback implements RequestListener, SearchItem.ItemChangedListener, TimestampListener, ScheduledCallback, OnSuccessListener, PlaybackListener, ErrorListener, ActivityListener, ActivationBarrierCallback, Ve, FocusListener, EventListener.Factory, FactoryListener, com.maticoo.sdk.video.exo.audio.q, CompletionListener, OnCompleteListener {
    // Selects which wrapped callback this instance forwards to.
    public final int kind;
    /**
     * This field is cast differently by each method, so its runtime type must match the callback
     * the instance is used as.
     */
    public final Object target;

    public SwitchingCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean a() {
        return Ue.b((String[]) this.target);
    }

    /**
     * Kinds 0 to 4 go to the phone view model, 7 to search, and 11 and 12 to history. 15 and 16
     * build samples, and every other kind reaches showError, which requires obj to be a Throwable.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RequestPhoneViewModel.acceptPhoneUpdate((PhoneRequestTarget) this.target, obj);
                return;
            case 1:
                RequestPhoneViewModel.handlePhoneUpdateError((PhoneRequestTarget) this.target, obj);
                return;
            case 2:
                RequestPhoneViewModel.acceptPhoneCheck((PhoneRequestTarget) this.target, obj);
                return;
            case 3:
                RequestPhoneViewModel.acceptCallPhone((PhoneRequestTarget) this.target, obj);
                return;
            case 4:
                RequestPhoneViewModel.handleCallPhoneError((PhoneRequestTarget) this.target, obj);
                return;
            case 7:
                SearchPageFragmentPresenter.handleSearchResponse((SearchPageFragmentPresenter) this.target, (SearchResponse) obj);
                return;
            case 11:
                StationHistoryPageFragmentPresenter.handleHistoryResult((HistoryPageCallback) this.target, obj);
                return;
            case 12:
                StationHistoryPageFragmentPresenter.handleHistoryState((HistoryPageState) this.target, obj);
                return;
            // Each chunk is encoded and appended even if it will not be output. With a start of
            // 1000, a chunk at 900 is stored but not output, while one at 1000 is output.
            case 15: {
                SampleQueue sampleQueue = (SampleQueue) this.target;
                AudioChunk audioChunk = (AudioChunk) obj;
                long timeUs = audioChunk.timeUs;
                SampleFormat format = audioChunk.format;
                byte[] data = AudioSampleCodec.encode(audioChunk.data, format);
                AudioSample audioSample = new AudioSample(timeUs, data);
                sampleQueue.samples.add(audioSample);
                long startTimeUs = sampleQueue.startTimeUs;
                // -9223372036854775807L marks an unset start time
                if (startTimeUs == -9223372036854775807L || audioChunk.timeUs >= startTimeUs) {
                    sampleQueue.output(audioSample);
                }
                return;
            }
            // Unlike the audio case, this compares the window's end time. With a start of 1000, a
            // window from 900 to 1100 is still output.
            case 16: {
                SampleQueueVideo sampleQueueVideo = (SampleQueueVideo) this.target;
                TimeWindow timeWindow = (TimeWindow) obj;
                long timeUs = timeWindow.timeUs;
                SampleFormat format = timeWindow.format;
                byte[] data = VideoSampleCodec.encode(timeWindow.data, format);
                VideoSample videoSample = new VideoSample(timeUs, data);
                sampleQueueVideo.samples.add(videoSample);
                long startTimeUs = sampleQueueVideo.startTimeUs;
                if (startTimeUs == -9223372036854775807L || timeWindow.endTimeUs >= startTimeUs) {
                    sampleQueueVideo.output(videoSample);
                }
                return;
            }
            default:
                ((TracksPlayerFragmentPresenter) this.target).showError((Throwable) obj);
                return;
        }
    }

    public final void registerObserver() {
        Function2 observer = (Function2) this.target;
        // The list is replaced under ObserverRegistry.lock, so two registrations through here
        // cannot both read the same old list and lose one observer.
        synchronized (ObserverRegistry.lock) {
            ObserverRegistry.observers = CollectionUtils.plus((Iterable) ObserverRegistry.observers, observer);
        }
    }

    public final void updateRefreshRate(Display display) {
        RefreshState refreshState = (RefreshState) this.target;
        if (display != null) {
            // The deadline is 80% of the frame interval.
            refreshState.frameDeadlineNs = (refreshState.frameIntervalNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        // With no display, both times fall back to the same sentinel used for unset start times.
        Diagnostics.reportMissingDisplay();
        refreshState.frameIntervalNs = -9223372036854775807L;
        refreshState.frameDeadlineNs = -9223372036854775807L;
    }

    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public final void consume(long timeUs, SampleBuffer buffer) {
        ThreadHolder holder = (ThreadHolder) this.target;
        // Kind 9 sends to the primary dispatcher and any other kind to the secondary one. Both
        // receive the holder's outputs.
        switch (this.kind) {
            case 9:
                ResultDispatcher.dispatchPrimary(timeUs, buffer, holder.outputs);
                return;
            default:
                ResultDispatcher.dispatchSecondary(timeUs, buffer, holder.outputs);
                return;
        }
    }

    @Override
    public final void consumePayload(long timeUs, PayloadBuffer buffer) {
        // kind is ignored; the holder's secondary field must hold an OutputTarget array.
        PayloadDecryptor.consume(timeUs, buffer, (OutputTarget[]) ((ComponentHolder) this.target).secondary);
    }

    @Override
    public final Object execute() {
        MetricsStore store = (MetricsStore) ((SqlHolder) this.target).store;
        SQLiteDatabase database = store.getDatabase();
        // Both statements share one transaction. endTransaction commits only if
        // setTransactionSuccessful was reached, so if the update throws, the delete is rolled back
        // too. The result is always null.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    /**
     * Returns a log message string, and the target must be a VideoPlayerActivity.
     */
    @Override
    public final Object get() {
        VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
        int e = VideoPlayerActivity.e;
        return "VideoPlayerActivity started, position: " + activity.c;
    }

    /**
     * The task's outcome is not inspected: success and failure both complete the stored intent.
     */
    @Override
    public final void onComplete(Task task) {
        WakefulIntents.complete((Intent) this.target);
    }

    @Override
    public final void onSuccess(Object obj) {
        StoreRequest request = (StoreRequest) this.target;
        // Kind 13 takes the plain success path and every other kind the query path, with the same
        // request.
        switch (this.kind) {
            case 13:
                StoreService.handleSuccess(request, obj);
                return;
            default:
                StoreService.handleQuerySuccess(request, obj);
                return;
        }
    }

    @Override
    public final void onWaitFinished() {
        U5.a((U5) this.target);
    }

    @Override
    public final void show(boolean z) {
        // The visibility flag is passed unchanged to the holder.
        SearchHolder.updateVisibility((SearchHolder) this.target, z);
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData windowInsets) {
        switch (this.kind) {
            // Kind 17 tracks insets for its listeners; every other kind delegates to the WebView
            // handler.
            case 17: {
                InsetsState insetsState = (InsetsState) this.target;
                ArrayList listeners = insetsState.listeners;
                InsetsImpl impl = windowInsets.impl;
                InsetsBounds bounds = InsetsBounds.of(impl.getInsets(519), impl.getInsets(64));
                // The second bounds ignore visibility, so they stay fixed when system bars hide or
                // show.
                InsetsBounds stableBounds = InsetsBounds.of(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                // Listeners are notified only when either bounds value changed, so repeated
                // identical dispatches cost nothing. The incoming insets are returned unchanged
                // either way.
                if (!bounds.equals(insetsState.insets) || !stableBounds.equals(insetsState.stableInsets)) {
                    insetsState.insets = bounds;
                    insetsState.stableInsets = stableBounds;
                    // Listeners run from last to first, and each gets both new bounds assigned
                    // before its onInsetsChanged call.
                    for (int size = listeners.size() - 1; size >= 0; size--) {
                        InsetsListener insetsListener = (InsetsListener) listeners.get(size);
                        insetsListener.insets = bounds;
                        insetsListener.stableInsets = stableBounds;
                        insetsListener.onInsetsChanged();
                    }
                }
                return windowInsets;
            }
            default:
                return WebView.a((WebView) this.target, view, windowInsets);
        }
    }

    @Override
    public final void a(com.maticoo.sdk.video.exo.audio.l l) {
        ((V) this.target).a(l);
    }

    /**
     * The request is ignored and the same target is returned for every call.
     */
    @Override
    public final InsetsSource getSource(InsetsRequest request) {
        return (InsetsSource) this.target;
    }
}
