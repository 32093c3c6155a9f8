/*
 * Adapts one object to many callback and factory interfaces, choosing behaviour from the integer
 * kind and the object stored in target. Constructors set both fields, and each interface method
 * casts target to the type it expects. Calling a method on an instance built for another purpose
 * therefore fails with a ClassCastException. Some methods, such as apply, get and toString, also
 * switch on kind. The static sendAdEvent stands alone and reads no instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.explorestack.protobuf.Struct;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.onesignal.FCMBroadcastReceiver;
import com.vk.id.internal.auth.AuthActivity;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.media3.exoplayer.drm.DrmSession$DrmSessionException;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.analytics.events.SDKEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

/**
 * Only kind and target hold state. Many methods wrap a loader array, an ad listener bridge, a
 * stream or a writer, depending on how the instance was built.
 */
public class ActionDispatcher implements ByteReader, ActivityListener, SequenceableLoader, SuccessContinuation, InstanceProvider, DataSourceFactory, EngineFactory, FontCallback, ValueFactory, ResultCallback, ArrayFunction, EventListener2, RequestListener, CompletableMapper, Scheduler {
    public final int kind;
    public Object target;

    /**
     * Kind 15 gets a depth-ordered node set, which toString, addNode and removeNode expect. Kind
     * 26 gets cache settings, and every other kind gets source settings, which createDataSource
     * reads.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = new SortedNodeSet(NodeDepthOrder.INSTANCE);
                return;
            case 26:
                this.target = new CacheSettings(false, 5, 1.0F, 1);
                return;
            default:
                this.target = new SourceSettings(29, false);
        }
    }

    /**
     * The writer keeps a back-reference to this dispatcher in its wrapper field, and
     * writeGroupField later passes that reference to the schema when writing nested content.
     */
    public ActionDispatcher(CodedWriter writer) {
        this.kind = 0;
        Charset utf8 = ProtoInternal.UTF_8;
        this.target = writer;
        writer.wrapper = this;
    }

    public ActionDispatcher(AdExtension.EventConfiguration eventConfiguration) {
        this.kind = 21;
        // The shared default configuration is stored as null, so sendAdEvent given this target
        // returns false at its first check.
        this.target = eventConfiguration == AdExtension.EventConfiguration.getDefaultInstance() ? null : eventConfiguration;
    }

    public ActionDispatcher(int size, long duration) {
        this.kind = 4;
        // Kind 4 wraps a work pool built on the shared runner with the given size and duration.
        WorkPool workPool = new WorkPool(WorkRunner.shared, size, duration);
        this.target = workPool;
    }

    public ActionDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Returns true only when the event was built and its request was issued. It returns false
     * without sending when the configuration is null, does not list this action, or has an empty
     * URL. Any throwable is logged and reported as false instead of propagating.
     */
    public static boolean sendAdEvent(AdExtension.EventConfiguration eventConfiguration, int action, boolean billable, long startTime, long finishTime, AdsType adsType, String network, Double price, Struct struct, ErrorInfo error) {
        try {
            if (eventConfiguration == null || !eventConfiguration.getActionsList().contains(action)) {
                return false;
            }
            String url = eventConfiguration.getUrl();
            if (url == null || url.length() == 0) {
                return false;
            }
            // Logs one of two message types, depending on whether an error came with the event.
            if (error == null) {
                ErrorReporter.log(new ActionMessage(action, 2));
            } else {
                ErrorReporter.log(new ActionErrorMessage(action, error, 0));
            }
            // Start and finish times are converted from raw longs to protobuf timestamps. The
            // optional fields below are set only when present, so absent values stay unset in the
            // message.
            SDKEvent.Builder builder = SDKEvent.newBuilder().setAction(action).setBillable(billable).setContext(eventConfiguration.getContext()).setStartTime(TimeUtils.toTimestamp(startTime)).setFinishTime(TimeUtils.toTimestamp(finishTime));
            if (adsType != null) {
                builder.setAdType(ProtoValues.ofString(adsType.name()));
            }
            if (network != null && network.length() != 0) {
                builder.setNetwork(ProtoValues.ofString(network));
            }
            if (price != null) {
                builder.setPrice(price);
            }
            if (struct != null) {
                builder.setCustomParams(struct);
            }
            if (error != null) {
                io.bidmachine.protobuf.sdk.Error.Builder errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder();
                io.bidmachine.protobuf.sdk.Error.Data errorData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(error.code).setDescription(error.description).build();
                io.bidmachine.protobuf.sdk.Error.Builder withError = errorBuilder.setError(errorData);
                // Only one level of reason is copied. A reason nested inside the reason is not
                // sent.
                ErrorInfo reason = error.reason;
                if (reason != null) {
                    io.bidmachine.protobuf.sdk.Error.Data reasonData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(reason.code).setDescription(reason.description).build();
                    withError.setReason(reasonData);
                }
                builder.setError(withError);
            }
            // Posts the built event to the configured URL.
            new ApiRequest.Builder<>().url(url).setMethod(HttpMethod.Post).setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(builder.build()).request();
            return true;
        }
        catch (Throwable throwable) {
            ErrorReporter.logError(throwable);
            return false;
        }
    }

    public CryptoConfig getCryptoConfig() {
        return null;
    }

    public DrmSession$DrmSessionException getDrmException() {
        // Valid only when target was stored as a DRM session exception; otherwise the cast throws.
        return (DrmSession$DrmSessionException) this.target;
    }

    public UUID getWidevineUuid() {
        return DrmUuids.DEFAULT;
    }

    @Override
    public void onAdDestroyed(Object object) {
        // Each ad callback below reads the bridge from target. The ones that notify listeners post
        // to the main thread, so listener code never runs on the caller's thread.
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // If settle reports false, no notification is posted, so repeated destroy callbacks do not
        // notify twice.
        if (!bridge.state.settle()) {
            return;
        }
        MainThread.post(new ListenerNotifier(bridge));
    }

    @Override
    public void accept(Object object) {
        // The argument is ignored; accept only runs the stored pending action.
        PendingAction action = (PendingAction) this.target;
        action.execute();
    }

    @Override
    public Object apply(Object object) {
        Object[] objectArray;
        switch (this.kind) {
            // Default kinds expect exactly eight lists and pass them positionally to
            // countFavorites. For example, an array of length 7 is reported through sizeMismatch
            // and yields null.
            default: {
                objectArray = (Object[]) object;
                if (objectArray.length == 8) {
                    return FavoritesHelper.countFavorites((List) objectArray[0], (List) objectArray[1], (List) objectArray[2], (List) objectArray[3], (List) objectArray[4], (List) objectArray[5], (List) objectArray[6], (List) objectArray[7]);
                }
                ArgChecks.sizeMismatch(objectArray.length, "Array of size 8 expected but got ");
                return null;
            }
            // Kind 24 falls through and returns the stored result, ignoring the Void input.
            case 24:
        }
        object = (Void) object;
        return (TaskResult) this.target;
    }

    public int getVersion() {
        return 1;
    }

    public void handleUncaughtException(SettingsSource settingsSource, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        // Holding the controller lock serialises concurrent crashes, so one crash is handled
        // before the next begins.
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = (SerialWorker) controller.backgroundWorkers.common;
            CrashHandlingCallable callable = new CrashHandlingCallable(controller, currentTimeMillis, throwable, thread, settingsSource);
            Task task;
            synchronized (worker.lock) {
                // Chaining onto the worker's tail under its lock makes this task run after all
                // work queued earlier. Storing it as the new tail keeps later work behind it.
                task = worker.tail = worker.tail.continueWithTask(worker.executor, new ContinuationAdapter(callable, 20));
            }
            try {
                // Blocks the crashing thread until handling finishes, so the process does not die
                // before the crash is processed.
                TaskAwaiter.await(task);
            } catch (Exception ignored) {
                // a failed crash-handling task must not escape the handler
            }
        }
    }

    /**
     * Repeats rounds until one round makes no progress. Each round recomputes the minimum
     * next-load position first.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean progressThisRound;
        // keep loading until no loader makes further progress
        do {
            long nextLoadPositionUs = this.getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // All loaders report Long.MIN_VALUE, meaning none has more to load.
                return madeProgress;
            }
            progressThisRound = false;
            for (SequenceableLoader loader : (SequenceableLoader[]) this.target) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                // A loader is asked to continue if it is at the overall minimum or already due by
                // positionUs. For example, with loaders at 100 and 300 and positionUs 200, only
                // the first is asked; a loader at MIN_VALUE is never asked.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    progressThisRound |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    @Override
    public ByteDataSource createDataSource() {
        // Each call creates a new data source that shares the stored settings.
        return new ConfiguredDataSource((SourceSettings) this.target);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        CollapsingTextState textState = (CollapsingTextState) this.target;
        // The layout is recalculated only when applying the typeface reports a change.
        if (textState.applyTypeface(typeface)) {
            textState.recalculate(false);
        }
    }

    @Override
    public void onAdClosed(Object object) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // Closed and completed callbacks differ only in the flag passed to advance. Listeners are
        // notified only when advance accepts the transition.
        if (!bridge.state.advance(false)) {
            return;
        }
        MainThread.post(new ListenerNotifier(bridge));
    }

    @Override
    public void onAdCompleted(Object object) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        if (!bridge.state.advance(true)) {
            return;
        }
        MainThread.post(new ListenerNotifier(bridge));
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default: {
                // Default kinds unwrap a dependency and return a new component on each call.
                Dependency dependency = (Dependency) ((ValueWrapper) this.target).value;
                return new DependentComponent(dependency);
            }
            // Kind 7 builds a component from the wrapped context with fresh options on each call.
            case 7: {
                Context context = (Context) ((CollectionItemWrapper) this.target).value;
                ConfigEntry configEntry = new ConfigEntry(24);
                EmptyOptions emptyOptions = new EmptyOptions();
                return new ContextComponent(context, configEntry, emptyOptions, 27);
            }
        }
    }

    /**
     * Reports the minimum buffered position among loaders, skipping any at Long.MIN_VALUE. For
     * example, {500, MIN_VALUE, 200} gives 200. An empty array or all MIN_VALUE gives
     * Long.MIN_VALUE.
     */
    @Override
    public long getBufferedPositionUs() {
        long l = Long.MAX_VALUE;
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        for (SequenceableLoader loader : loaders) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                l = Math.min(l, bufferedPositionUs);
            }
        }
        l = l == Long.MAX_VALUE ? Long.MIN_VALUE : l;
        return l;
    }

    /**
     * Uses the same rule as the buffered position: the smallest non-MIN_VALUE position, or
     * MIN_VALUE when none remains.
     */
    @Override
    public long getNextLoadPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        long l = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                l = Math.min(l, nextLoadPositionUs);
            }
        }
        l = l == Long.MAX_VALUE ? Long.MIN_VALUE : l;
        return l;
    }

    @Override
    public void onAdRewarded(Object object, RewardInfo rewardInfo) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // Rewards are forwarded on every call, with no state check.
        MainThread.post(new CallbackTask(4, bridge, rewardInfo));
    }

    @Override
    public boolean isLoading() {
        // Returns true as soon as any loader is loading; an empty array gives false.
        for (SequenceableLoader loader : (SequenceableLoader[]) this.target) {
            if (!loader.isLoading()) continue;
            return true;
        }
        return false;
    }

    @Override
    public Object create() {
        GradientParams params = (GradientParams) this.target;
        // Each call builds a new style, narrowing the loosely typed fields of the stored
        // parameters.
        return new GradientStyle((ColorSource) params.firstColor, (ColorSource) params.secondColor, (ColorSource) params.thirdColor, (ColorSource) params.fourthColor, (SizeSource) params.firstSize, (SizeSource) params.secondSize, (GradientSpec) params.spec);
    }

    @Override
    public void onAdClicked(Object object, ClickInfo clickInfo) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // Clicks after destroy are dropped.
        if (bridge.state.destroyed.get()) {
            return;
        }
        MainThread.post(new CallbackTask(3, bridge, clickInfo));
    }

    @Override
    public int readUInt16() throws IOException {
        // Reads big-endian: Java evaluates the left call first, so bytes 0x12 then 0x34 give
        // 0x1234.
        return this.readUInt8() << 8 | this.readUInt8();
    }

    /**
     * In every branch of an ordered broadcast, the result code is set to -1, which Android defines
     * as RESULT_OK. Duplicate or deferred bundles also abort the broadcast, stopping its delivery
     * to later receivers.
     */
    @Override
    public void onBundleProcessed(BundleResult result) {
        BroadcastReceiver receiver = (FCMBroadcastReceiver) this.target;
        if (result == null) {
            int receiverFlag = FCMBroadcastReceiver.b;
            if (receiver.isOrderedBroadcast()) {
                receiver.setResultCode(-1);
            }
        } else if (!result.duplicate && !result.deferred) {
            int receiverFlag = FCMBroadcastReceiver.b;
            if (receiver.isOrderedBroadcast()) {
                receiver.setResultCode(-1);
            }
        } else {
            int receiverFlag = FCMBroadcastReceiver.b;
            if (receiver.isOrderedBroadcast()) {
                receiver.abortBroadcast();
                receiver.setResultCode(-1);
            }
        }
    }

    @Override
    public short readUInt8() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int n = inputStream.read();
        // Narrows the byte to a short, so values stay in 0 to 255. End of stream throws instead of
        // returning -1.
        if (n != -1) {
            return (short) n;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public void onAdShown(Object object) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // The show timer stops before any state checks, so it stops even on repeated calls.
        bridge.showTimer.stop();
        AdState state = bridge.state;
        if (state.advance(false)) {
            MainThread.post(new ListenerNotifier(bridge));
        }
        // compareAndSet guarantees that the shown state is recorded and its notifier posted once,
        // however often this callback arrives.
        boolean firstTime = state.shown.compareAndSet(false, true);
        if (firstTime) {
            state.record(11);
        }
        if (!firstTime) {
            return;
        }
        MainThread.post(new StateNotifier(bridge, 0));
    }

    @Override
    public void onAdExpired(Object object) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        AdState state = bridge.state;
        // As with shown, expiry is recorded and announced only on the first call.
        boolean firstTime = state.expired.compareAndSet(false, true);
        if (firstTime) {
            state.record(12);
        }
        if (!firstTime) {
            return;
        }
        MainThread.post(new StateNotifier(bridge, 2));
    }

    @Override
    public void onAdLoaded(Object object) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // completeLoad gates both load outcomes, so a success or failure arriving after load is
        // already settled posts nothing.
        if (!bridge.state.completeLoad(true)) {
            return;
        }
        MainThread.post(new StateNotifier(bridge, 1));
    }

    @Override
    public void onAdLoadFailed(Object object, ResultValue resultValue) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        if (!bridge.state.completeLoad(false)) {
            return;
        }
        MainThread.post(new ErrorNotifier(bridge, resultValue, 1));
    }

    @Override
    public void onAdShowFailed(Object object, ResultValue resultValue) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // Show failures are always forwarded, without a state check.
        MainThread.post(new ErrorNotifier(bridge, resultValue, 0));
    }

    @Override
    public void onAdImpression(Object object, ImpressionInfo impressionInfo) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        AdState state = bridge.state;
        // The impression is recorded only once, but the impression callback is posted on every
        // call.
        if (state.impressed.compareAndSet(false, true)) {
            state.record(8);
        }
        MainThread.post(new CallbackTask(2, bridge, impressionInfo));
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Passes the position to every loader in array order.
        for (SequenceableLoader loader : (SequenceableLoader[]) this.target) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public Object getInstance(String string) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the stored factory, passing null as its second argument.
        return ((CryptoEngineFactory) this.target).getInstance(string, null);
    }

    /**
     * Returns the number of bytes actually skipped, which may be fewer than requested at end of
     * stream. For example, asking for 10 with 4 bytes left returns 4. A negative request returns
     * 0.
     */
    @Override
    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = inputStream.skip(remaining);
            if (skipped <= 0L) {
                // skip() may return 0 before the end; probe with a single read
                if (inputStream.read() == -1) {
                    break;
                }
                // The probe read consumed one byte, so it counts toward the total.
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public void onAdRevenuePaid(Object object, RevenueData revenueData, AdMeta adMeta) {
        object = (Ad) object;
        AdListenerBridge bridge = (AdListenerBridge) this.target;
        // Revenue reported after destroy is dropped.
        if (bridge.state.destroyed.get()) {
            return;
        }
        MainThread.post(new DispatchTask(bridge, revenueData, adMeta, 24));
    }

    @Override
    public boolean test(Object object) {
        // Class.isInstance returns false for null, so null never passes this predicate.
        return ((Class) this.target).isInstance(object);
    }

    @Override
    public Task then(Object object) {
        object = (SettingsData) object;
        ReportTaskContext taskContext = (ReportTaskContext) this.target;
        // Without settings no reports are sent, and the task still resolves with null.
        if (object == null) {
            return Tasks.forResult(null);
        }
        CrashController controller = (CrashController) taskContext.controller;
        MarkerFilter markerFilter = CrashController.markerFilter;
        // Reports are prepared, sent on the common worker, and then the unsent-reports signal is
        // resolved. Anything waiting on that signal proceeds only after sending has been started.
        controller.prepareReports();
        controller.sessionCoordinator.sendReports(null, (SerialWorker) controller.backgroundWorkers.common);
        controller.unsentReportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 15 delegates to the node set; other kinds use Object's default form.
            case 15:
        }
        return ((SortedNodeSet) this.target).toString();
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
        WeakHashMap viewMap = ViewSupport.viewMap;
        // Insets are kept only when the layout fits system windows; otherwise the stored value
        // becomes null.
        WindowInsetsHolder newInsets = layout.getFitsSystemWindows() ? insets : null;
        // Relayout is requested only when the stored insets change, so identical insets cause no
        // extra layout pass.
        if (!Objects.equals(layout.lastInsets, newInsets)) {
            layout.lastInsets = newInsets;
            layout.requestLayout();
        }
        // Returns the insets with their system window part consumed.
        return insets.impl.consumeSystemWindowInsets();
    }

    public void onEventStart(EventInfo eventInfo) {
    }

    public void onEventStop(EventInfo eventInfo) {
    }

    /**
     * The node must be attached first; otherwise the failure is reported through
     * NodeChecks.illegalState.
     */
    public void addNode(UiNode node) {
        if (!node.isAttached()) {
            NodeChecks.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((SortedNodeSet) this.target).add(node);
    }

    public boolean removeNode(UiNode node) {
        if (!node.isAttached()) {
            NodeChecks.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        // Returns whether the set held the node.
        return ((SortedNodeSet) this.target).remove(node);
    }

    public void startAuthActivity(Intent authIntent) {
        int activityFlag = AuthActivity.f;
        Context appContext = (App) this.target;
        // The auth activity receives the original intent as an extra and a flag telling it to
        // start authorisation.
        Intent intent = new Intent(appContext, AuthActivity.class).putExtra("KEY_AUTH_INTENT", authIntent).putExtra("KEY_START_AUTH", true);
        Context context = appContext;
        boolean isActivity;
        // unwrap context wrappers looking for a hosting Activity
        while (true) {
            isActivity = context instanceof Activity;
            if (isActivity || !(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The loop ends at the first Activity in the wrapper chain, or at a context that is not a
        // wrapper. The new-task flag is added only when no Activity was found.
        if ((isActivity ? (Activity) context : null) == null) {
            // starting from a non-Activity context requires a new task
            intent.addFlags(268435456);
        }
        intent.addFlags(65536);
        // The activity is started from the stored application context, not from the unwrapped
        // context.
        appContext.startActivity(intent);
    }

    public void writeGroupField(int fieldNumber, Object object, Schema schema) {
        CodedWriter writer = (CodedWriter) this.target;
        com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) object;
        // Groups are framed by protobuf wire types 3 (start group) and 4 (end group) around the
        // content. The content is written through the writer's back-reference set in the
        // constructor.
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(fieldNumber, 4);
    }

    public void writeMessageField(int fieldNumber, Object object, Schema schema) {
        com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) object;
        CodedWriter writer = (CodedWriter) this.target;
        // Length-delimited framing uses wire type 2 and needs the serialized size before the body.
        // That is why the size is computed and written ahead of the message.
        writer.writeTag(fieldNumber, 2);
        writer.writeUInt32NoTag(message.a(schema));
        schema.writeTo(message, this);
    }
}
