package p.haeg.w;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.features.clickthreshold.ClickThresholdData;
import com.appharbr.sdk.engine.features.samplead.SampleAdDataHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BannerTask;
import unnamed.EmptyMarker;
import unnamed.JsCallbackBridge;
import unnamed.SendRequestTask;
import unnamed.SendSampleTask;
import unnamed.SendAfterTask;
import unnamed.SubscriberTask;
import unnamed.ThresholdTask;
import unnamed.TimeoutTask;
import unnamed.TrackingCommand;
import unnamed.UrlCallback;
import unnamed.WebViewRunnable;
import unnamed.WebViewTask;

/**
 * Handles the events of an ad that is shown in a WebView.
 * <p>
 * Responsible for: reading HTML, tag and page URL from the WebView, filling
 * {@link AdParams} with ad-info fields and metadata, queueing commands while the
 * {@code duc} flag gates dispatch, and sending requests/impressions/stops
 * through {@link CommandExecutor}.
 * </p>
 */
public class WebAdView implements AdViewListener {

    public final long timeoutMs = 150L;

    public AdParams adParams;
    public AdInfo adInfo;
    public final AdFormat adFormat;
    public Object adView;
    public AdCallback callback;
    public AdProcessor processor;
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public final AtomicBoolean wasShown = new AtomicBoolean(false);
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean htmlRequested = new AtomicBoolean(false);
    public final AtomicBoolean tagRequested = new AtomicBoolean(false);
    public final AtomicBoolean paramsReady = new AtomicBoolean(false);

    /**
     * FIFO of {@link Task}s that are waiting on a tag fetch to complete.
     * Filled when a tag fetch is requested while one is already in-flight,
     * then drained once the fetch returns.
     */
    public TaskList<Task> tagCallbacks = new TaskList<>();

    /**
     * FIFO of {@link Task}s that are waiting on an HTML fetch to complete.
     * Same pattern as {@link #tagCallbacks}.
     */
    public TaskList<Task> htmlCallbacks = new TaskList<>();

    /**
     * FIFO of commands that were queued up because they could not be sent
     * yet. Flushed in order by {@link #flushPendingCommands()}.
     */
    public TaskList<PendingCommand> pendingCommands = new TaskList<>();

    /**
     * Value of the {@code duc} config flag. While set, commands are queued
     * until the ad object is reported ready. When false, sends dispatch immediately.
     */
    public AtomicBoolean ducEnabled;

    public AtomicBoolean objectReady = new AtomicBoolean(false);

    public AtomicBoolean dataLoaded;

    public AdLifecycle lifecycle;
    public final boolean simpleFlow;
    public final Boolean autoRefresh;
    public final AtomicBoolean sampleEnabled;
    public EventBusParams<JSONObject> revenueParams = null;
    public EventBusParams<Events.Message> highCpmParams = null;
    public EventBusParams<Object> userConsumedParams;
    public JSONObject rawJson;
    public EventBus eventBus;

    public WebAdView(@NonNull AdFormat adFormat, @Nullable Object adView, @NonNull EventBus eventBus, boolean simpleFlow, boolean sampleEnabled, boolean autoRefresh, @Nullable JSONObject rawJson) {
        this.adFormat = adFormat;
        this.adView = adView;
        this.eventBus = eventBus;
        this.simpleFlow = simpleFlow;
        this.sampleEnabled = new AtomicBoolean(sampleEnabled);
        this.dataLoaded = new AtomicBoolean(false);
        this.autoRefresh = autoRefresh;
        this.rawJson = rawJson;
        readDucFlag();
        this.revenueParams = new EventBusParams<>(AdEvent.ON_REVENUE_EXTRACTED,
                new unnamed.SubscriberTask(this, 0));

        this.highCpmParams = new EventBusParams<>(AdEvent.ON_HIGH_CPM_INCIDENT,
                new unnamed.SubscriberTask(this, 1));

        this.eventBus.register(revenueParams);
        this.eventBus.register(highCpmParams);
    }

    public void noOpD() {}

    private void fetchHtmlAndTag(WeakReference<WebView> webViewRef) {
        fetchHtml(webViewRef, new Task(new TrackingCommand(18)));
        fetchTag(webViewRef, new Task(new TrackingCommand(19)));
    }

    private void sendSampleIfNeeded(WeakReference<WebView> webViewRef) {
        // Sent with filter set, so the empty item list is not consumed and the whole params go
        // out.
        if (SampleAdDataHandler.getInstance().shouldSendSample(adParams)) {
            onLoadAd(webViewRef, new ArrayList<>(), false, true, null);
        }
    }

    private void hideAdView() {
        if (adInfo != null && adInfo.getView() != null) {
            adInfo.getView().setVisibility(View.INVISIBLE);
        }
    }

    private void showAdView() {
        // Only INVISIBLE is undone, which is the state hideAdView sets. A GONE view stays GONE.
        if (adInfo != null && adInfo.getView() != null && adInfo.getView().getVisibility() == View.INVISIBLE) {
            adInfo.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWebViewLoaded(@Nullable WeakReference<WebView> webViewRef, @Nullable String url, boolean grr) {
        // An empty URL keeps the page URL already stored.
        if (!TextUtils.isEmpty(url)) {
            adParams.setPageUrl(url);
        }

        // The first load branch runs once until destroy resets loadStarted. Later calls only
        // update the page URL and handle grr.
        if (!loadStarted.get()) {
            loadStarted.set(true);

            if (adInfo.isWebViewSupported()) {
                Task callback = new Task(
                        new WebViewRunnable(this, webViewRef, 4)
                );
                fetchTag(webViewRef, callback);
            } else {
                dispatchAd(webViewRef);
            }
        }

        if (grr) {
            if (simpleFlow) {
                fetchHtml(webViewRef, new Task(new TrackingCommand(20)));
                Task callback = new Task(
                        new WebViewRunnable(this, webViewRef, 5)
                );
                fetchTag(webViewRef, callback);
            } else {
                trackIfNeeded(webViewRef);
                if (sampleEnabled.get()) {
                    TaskRunner.getInstance().run(new Task(new WebViewRunnable(this, webViewRef, 0)));
                }
            }
        }
    }

    /**
     * Shared orchestration for sending an ad. Skips blocked GAM ads and invalid
     * metadata, fills {@link AdParams} from {@code params}, and sends the request
     * through {@link #sendAdRequest}.
     *
     * @param webViewRef        weak reference to the hosting WebView (may be {@code null})
     * @param items             list of queued items; only the first is consumed
     * @param fromPlacement     when false, the request is queued until the payload has loaded
     * @param filter            whether the whole params are sent and the sample is saved
     * @param params            the {@link AdParams} to send
     * @param callback          optional callback to run once the send completes
     */
    public final void sendAdInternal(@Nullable WeakReference<WebView> webViewRef, @NonNull List<Item> items, boolean fromPlacement, boolean filter, AdParams params, @Nullable Task callback) {
        // Blocked GAM and invalid metadata return without running the callback. The WebView and
        // adInfo checks below do run it, so the caller's chain continues.
        if (isBlockedGam()) {
            return;
        }

        if (isAdMetadataInvalid()) {
            return;
        }

        if (webViewRef == null || webViewRef.get() == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        if (adInfo == null || this.adParams == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        // Starts true, so when the WebView is not supported the creative id always comes from
        // adInfo.
        boolean isEmpty = true;
        if (adInfo.isWebViewSupported()) {
            String creativeId = params.getCreativeId();

            // Check if params.getCreativeId() has any non-whitespace characters
            int length = creativeId.length();
            // Walks by code point, so a surrogate pair counts as one non-space character. For
            // example, "  " keeps isEmpty true and falls back to adInfo, while " 12" takes the id
            // from params.
            for (int offset = 0; offset < length; ) {
                int codePoint = creativeId.codePointAt(offset);
                if (!Character.isWhitespace(codePoint)) {
                    isEmpty = false;
                }
                offset += Character.charCount(codePoint);
            }
        }
        if (isEmpty) {
            this.adParams.setCreativeId(adInfo.getCreativeId(webViewRef.get()));
        } else {
            this.adParams.setCreativeId(params.getCreativeId());
        }

        this.adParams.setHtml(params.getHtml());
        this.adParams.setUrl(params.getUrl());
        this.adParams.setPageUrl(params.getPageUrl());

        try {
            if (filter) {
                sendAdRequest(fromPlacement, filter, adParams);
            } else {
                // Only the first item is sent. An empty list sends nothing and skips the callback.
                if (items.isEmpty()) {
                    return;
                }
                // The item is set on a separate AdParams built with the same impression id, so
                // this.adParams is not given the item.
                AdParams finalParams = new AdParams(adParams, adParams.getImpressionId());
                finalParams.setItem(items.get(0));
                sendAdRequest(fromPlacement, filter, finalParams);
            }
            // Runs after the command is executed or queued. A JSONException skips it.
            TaskRunner.getInstance().run(callback);

        } catch (JSONException e) {
            AdLogger.log(e);
        }
    }

    public EmptyMarker updateRawJson(JSONObject rawJson) {
        try {
            this.rawJson = rawJson;
            // Before publishParams sets paramsReady, rawJson is only held here and copied into
            // adParams by fillParams.
            if (adParams != null && paramsReady.get()) {
                adParams.setRawJson(rawJson);
            }
        } catch (Exception e) {
            AdLogger.log(e);
        }
        return EmptyMarker.INSTANCE;
    }

    /**
     * Copies callback, format, raw config and ad-info fields into
     * {@link #adParams} so subsequent sends produce a fully populated
     * {@link AdParams} snapshot.
     */
    public final void fillParams() {
        if (adParams != null) {
            this.adParams.setCallback(callback);
            this.adParams.setFormat(adFormat);
            // The format is set as the requested format first so it survives when adInfo is null.
            // Otherwise line 285 replaces it with adInfo's format.
            this.adParams.setRequestedFormat(adFormat);
            this.adParams.setRawJson(rawJson);
            if (adInfo != null) {
                this.adParams.setPlacement(adInfo.getPlacement());
                this.adParams.setSize(adInfo.getSize());
                this.adParams.setSdk(adInfo.getSdk());
                this.adParams.setMetadata(adInfo.getMetadataParams());
                this.adParams.setRequestedFormat(adInfo.getFormat());
            }
        }
    }

    /**
     * Ensures {@link AdParams#getUrl()} is populated with the ad's HTML content.
     * <p>
     * If the URL is already present, the callback runs immediately. If a fetch is in
     * progress, the callback waits in {@link #htmlCallbacks}. Otherwise it first tries to
     * read HTML from {@link AdInfo}; failing that, it evaluates {@code window.getHtml()}
     * inside the WebView and invokes {@link #onHtmlFetched(Task, String)} with the result.
     * </p>
     */
    public final void fetchHtml(@Nullable WeakReference<WebView> webViewRef, @NonNull final Task callback) {
        // A stored URL is reused without touching the WebView. Only a miss needs a live WebView
        // and adInfo.
        if (adParams == null || !TextUtils.isEmpty(adParams.getUrl())) {
            TaskRunner.getInstance().run(callback);
            return;
        }
        if (webViewRef == null || webViewRef.get() == null || adInfo == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        // While a fetch is in flight, later callers wait even if adInfo now has HTML, so they see
        // the same result as the first caller.
        synchronized (htmlCallbacks) {
            if (htmlRequested.get()) {
                htmlCallbacks.add(callback);
                return;
            }

            String htmlFromAdInfo = adInfo.getHtml();
            if (!TextUtils.isEmpty(htmlFromAdInfo)) {
                adParams.setUrl(htmlFromAdInfo);
                TaskRunner.getInstance().run(callback);
                return;
            }

            // Set before posting to the main thread so that callers arriving meanwhile queue behind
            // this fetch rather than start a second one.
            htmlRequested.set(true);
        }
        ClassPresence.runOnMain(new WebViewTask(this, webViewRef, callback, 0));
    }

    public final void fetchPageUrl(@Nullable WeakReference<WebView> webViewRef, @NonNull final Task callback) {
        // adParams is read without a null check, so init must have run before this is called.
        if (webViewRef == null || webViewRef.get() == null || !TextUtils.isEmpty(adParams.getPageUrl())) {
            TaskRunner.getInstance().run(callback);
            return;
        }
        ClassPresence.runOnMain(new WebViewTask(this, webViewRef, callback, 3));

    }

    /**
     * Ensures {@link AdParams#getHtml()} is populated with the ad's tag content.
     * <p>
     * If the tag is already present, the callback runs immediately. If a tag fetch is
     * in progress, the callback waits in {@link #tagCallbacks}. Otherwise it first
     * tries {@link AdInfo#getTag()}; failing that, it evaluates {@code window.getTag()}
     * inside the WebView and invokes {@link #onTagFetched(Task, String)} with the result.
     * </p>
     */
    public final void fetchTag(@Nullable WeakReference<WebView> webViewRef, @NonNull final Task callback) {

        if (adParams == null || !TextUtils.isEmpty(adParams.getHtml())) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        // Unlike fetchHtml, the adInfo tag is tried before the WebView check, so a tag from adInfo
        // is used even when the WebView is gone.
        String tag = adInfo != null ? adInfo.getTag() : "";
        if (!TextUtils.isEmpty(tag)) {
            adParams.setHtml(tag);
            TaskRunner.getInstance().run(callback);
            return;
        }

        if (webViewRef == null || webViewRef.get() == null || adInfo == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        synchronized (tagCallbacks) {
            if (tagRequested.get()) {
                tagCallbacks.add(callback);
                return;
            }

            tagRequested.set(true);
        }
        ClassPresence.runOnMain(new unnamed.WebViewTask(this, webViewRef, callback, 2));
    }

    /**
     * Runs the tracking step for this impression if the ad is trackable
     * (not blocked, WebView and params still alive, format supported).
     */
    public final void trackIfNeeded(@Nullable WeakReference<WebView> webViewRef) {
        // adParams is read once into a local, so the checks and the task see the same instance.
        final AdParams currentParams = adParams;
        if (webViewRef == null || webViewRef.get() == null || currentParams == null || adInfo == null) {
            return;
        }
        if (adInfo.isBlocked(currentParams) || !adInfo.isTrackable() || !ClassPresence.isSupported(adFormat)) {
            return;
        }

        TaskRunner.getInstance().run(new Task(new unnamed.WebViewRunnable(this, webViewRef, 2)));
    }

    /**
     * Snapshot of the {@code duc} config flag. Read in the constructor and on
     * {@link #resetConfig()}.
     * When false, sends dispatch immediately without waiting on DUC.
     */
    public void readDucFlag() {
        // Read only here, so a config change takes effect only through resetConfig. objectReady is
        // not reset by that call.
        ducEnabled = new AtomicBoolean(Settings.INSTANCE.getConfig().getBoolean("duc"));
    }

    /**
     * Executes all queued commands in order via the CommandExecutor and clears the queue.
     */
    public void flushPendingCommands() {
        pendingCommands.size();
        for (int i = 0; i < pendingCommands.size(); i++) {
            CommandExecutor.getInstance().execute(pendingCommands.get(i));
        }
        pendingCommands.clear();
    }

    public void startBannerTask() {
        if (adFormat != AdFormat.BANNER) {
            return;
        }
        ClassPresence.runOnMain(new BannerTask(this, 0));
    }

    public final void unregisterHighCpm() {
        if (eventBus != null && highCpmParams != null) {
            eventBus.unregister(highCpmParams);
            // Nulled after unregistering, so repeat calls, including the one from destroy, do
            // nothing.
            highCpmParams = null;
        }
    }

    public void onSetup() {
        noOpD();
        startAutoRefresh();
    }

    private void fetchTagFromWebView(WeakReference<WebView> webViewRef, final Task callback) {
        WebView view = webViewRef.get();
        // WebView methods, evaluateJavascript included, must run on the main thread. The result
        // arrives later through the callback as a JSON-encoded string.
        view.evaluateJavascript("window.getTag();", new JsCallback<>(new JsCallbackBridge(
                1, this, callback)));
    }

    public void resetConfig() {
        readDucFlag();
    }

    public AdParams getAdParams() {
        return adParams;
    }

    private void trackClick(WeakReference<WebView> webViewRef) {
        trackIfNeeded(webViewRef);
    }

    private void prepareWithParams(WeakReference<WebView> webViewRef, List<Item> items, boolean fromPlacement, boolean filter, Task callback) {
        prepareAd(webViewRef, items, fromPlacement, filter, adParams, callback);
    }

    private void fetchHtmlFromWebView(WeakReference<WebView> webViewRef, final Task callback) {
        WebView view = webViewRef.get();
        view.evaluateJavascript("window.getHtml();", new JsCallback<>(new JsCallbackBridge(
                0, this, callback)));
    }

    private void loadWithTask(WeakReference<WebView> webViewRef, final Task callback) {
        // loadBlankPage dereferences the WebView without checks, so a dead reference is handled
        // here.
        if (webViewRef == null || webViewRef.get() == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }

        loadBlankPage(webViewRef, callback);
    }

    @Override
    public void resetFlags() {
        this.wasShown.set(false);
        this.pendingLoad.set(false);
        this.stopped.set(false);
    }

    @Override
    public void cloneParams() {
        adParams = new AdParams(adParams);

    }

    public final void initAd(@Nullable WeakReference<WebView> webViewRef) {
        if (processor == null) {
            dispatchAd(webViewRef);
        } else {
            processor.process(adParams, new WebViewRunnable(this, webViewRef, 1));
        }
    }

    /**
     * True when dispatch is currently gated: the {@code duc} config flag is on
     * and the ad object has not been reported ready yet. While waiting, commands
     * are deferred to {@link #pendingCommands}.
     */
    public boolean isWaitingForAd() {
        // Commands are held while duc is on and onObjectReady has not yet fired.
        return ducEnabled.get() && !objectReady.get();
    }

    public boolean isBlockedGam() {
        // GAM ads whose creative id is on the current blocked list are skipped
        if (adInfo != null && adInfo.getSdk() == AdSdk.GAM && AdRegistry.INSTANCE.getCurrent() != null && adParams != null) {
            if (AdRegistry.INSTANCE.getCurrent().getBlockedNetworks().contains(adParams.getCreativeId())) {
                return true;
            }
        }
        return false;
    }

    public final void postWebViewRunnable(@Nullable WeakReference<WebView> webViewRef) {
        if (webViewRef == null || webViewRef.get() == null || adParams == null) {
            return;
        }
        TaskRunner.getInstance().run(new Task(new WebViewRunnable(this, webViewRef, 3)));
    }

    private void publishParams(WeakReference<WebView> webViewRef) {
        if (webViewRef != null && webViewRef.get() != null) {
            if (adInfo != null) {
                // When the WebView is not supported, the creative id comes from adInfo here,
                // matching the fallback in sendAdInternal.
                if (!adInfo.isWebViewSupported()) {
                    this.adParams.setCreativeId(adInfo.getCreativeId(webViewRef.get()));
                }
                try {
                    eventBus.post(AdEvent.ON_PARAMS_READY, this.adParams);
                    sendParams(this.adParams);
                    // Set only when both the post and the send succeed. After a JSONException,
                    // updateRawJson leaves adParams alone.
                    paramsReady.set(true);
                } catch (JSONException e) {
                    AdLogger.log(e);
                }
            }
        }
    }

    public void startAutoRefresh() {
        // Only banners with autoRefresh enabled refresh automatically.
        if (adFormat != AdFormat.BANNER || !this.autoRefresh) {
            return;
        }
        ClassPresence.runOnMain(new unnamed.BannerTask(this, 1));
    }

    private void fetchUrlFromWebView(WeakReference<WebView> webViewRef, final Task callback) {
        WebView view = webViewRef.get();
        // The result is a JSON string literal, quotes included, not the bare URL.
        view.evaluateJavascript("window.location.href", new JsCallback<>(new UrlCallback(webViewRef, callback, this)));
    }

    public final void dispatchAd(@Nullable WeakReference<WebView> webViewRef) {

        // Params are filled even when the checks below stop dispatch, so the metadata event still
        // carries them.
        fillParams();

        if (isBlockedGam()) {
            return;
        }

        if (isAdMetadataInvalid()) {
            // Invalid metadata sends no ad request. When AdSdkManager is enabled, only an
            // AdEventCommand carrying adInfo's metadata is executed.
            if (AdSdkManager.getInstance().isEnabled() && adInfo != null) {
                adParams.setAdMetadata(adInfo.getMetadata());
                AdEventCommand command = new AdEventCommand(adParams, null, null);
                CommandExecutor.getInstance().execute(command);
            }
            return;
        }
        postWebViewRunnable(webViewRef);
    }

    public boolean isAdMetadataInvalid() {
        if (adInfo != null) {
            AdMetadata metadata = adInfo.getMetadata();
            if (metadata != null) {
                return metadata.isInvalid();
            }
        }
        return false;
    }

    public static void onPreImpression(
            AdCallbackType callbackType,
            String networkClass,
            AdObject adObject
    ) {
    }

    public EmptyMarker postImpression(Events.Message message) {
        try {
            ImpressionCommand impCommand = new ImpressionCommand(message, adParams);
            CommandExecutor.getInstance().execute(impCommand);
        } catch (Exception e) {
            AdLogger.log(e);
        }
        return EmptyMarker.INSTANCE;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void init(@NonNull String adUnitId, @NonNull AdInfo adInfo, @Nullable AdCallback callback, AdProcessor processor) {
        setAdInfo(adInfo);
        this.adParams = new AdParams(adUnitId, adInfo.getFormat());
        adParams.setRequestedFormat(adFormat);
        adParams.setSdk(adInfo.getSdk());
        this.callback = callback;
        this.processor = processor;
        this.userConsumedParams = new EventBusParams<>(AdEvent.APP_ON_USER_CONSUMED,
                new unnamed.SubscriberTask(this, 2));
        AdRegistry.INSTANCE.getEventBus().register(userConsumedParams);
        // Auto-refresh starts here only if the registry is already loaded. Otherwise onSetup
        // starts it.
        if (AdRegistry.INSTANCE.isLoaded()) {
            startAutoRefresh();
        }
    }

    public void setAdInfo(@NonNull AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void setLifecycle(@NonNull AdLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setMetadata(AdMetadataParams metadata) {
        if (adParams != null) {
            adParams.setMetadata(metadata);
        }
    }

    @Override
    public void onPayloadReady(@NonNull Payload<String> payloadResponse) {
        if (adParams != null) {
            adParams.setPayload(payloadResponse.get());
        }
        dataLoaded.set(true);
        // Whichever of onPayloadReady and onObjectReady comes second flushes the queue. If duc
        // still gates, onObjectReady flushes later because dataLoaded is now true.
        if (isWaitingForAd()) {
            return;
        }
        flushPendingCommands();
    }

    @Override
    public void onHtmlReady(@Nullable WeakReference<WebView> webViewRef, @NonNull String html) {
        if (adParams != null) {
            adParams.setHtml(html);
            trackIfNeeded(webViewRef);
        }
    }

    private void copyFromAndDispatch(WeakReference<WebView> webViewRef, AdParams params) {
        this.adParams.setCreativeId(params.getCreativeId());
        this.adParams.setHtml(params.getHtml());
        dispatchAd(webViewRef);
    }

    @Override
    public void onLoadAd(@Nullable WeakReference<WebView> webViewRef, @NonNull List<Item> items, boolean starting, boolean filter, @Nullable Task task) {
        // Same early exits as sendAdInternal: blocked or invalid ads return without running the
        // task. A missing WebView runs it.
        if (isBlockedGam()) {
            return;
        }

        if (isAdMetadataInvalid()) {
            return;
        }

        if (webViewRef == null || webViewRef.get() == null) {
            TaskRunner.getInstance().run(task);
            return;
        }
        if (starting) {
            startAutoRefresh();
        }

        // The page URL is resolved first, then the send continues in SendRequestTask with the same
        // arguments.
        fetchPageUrl(webViewRef, new Task(new SendRequestTask(this, webViewRef, items, starting, filter, task, 1)));
    }

    /**
     * Prepares the ad request. With {@code filter} set, the params go through the
     * processor (when one is set) before sending; otherwise the HTML is fetched first.
     *
     * @param webViewRef weak reference to the hosting WebView (may be {@code null})
     * @param items list of ad request items to include in the request
     * @param fromPlacement when false, the request is queued until the payload has loaded
     * @param filter whether the whole params are sent and the sample is saved
     * @param params the {@link AdParams} that will be used for the send
     * @param callback optional callback to run once sending completes
     */
    public final void prepareAd(@Nullable WeakReference<WebView> webViewRef, @NonNull List<Item> items, boolean fromPlacement, boolean filter, AdParams params, @Nullable Task callback) {
        if (filter) {
            if (processor != null) {
                processor.process(params, new SendRequestTask(this, webViewRef, items, fromPlacement, filter, callback, 3));
            } else {
                sendAdInternal(webViewRef, items, fromPlacement, filter, params, callback);
            }
        } else {
            // Without filter, the HTML must be in place before the processor or send sees params.
            fetchHtml(webViewRef, new Task(() -> sendAdWithParams(params, webViewRef, items, fromPlacement, filter, callback)));
        }
    }

    private void sendAdWithTask(WeakReference<WebView> webViewRef, List<Item> items, boolean fromPlacement, boolean filter, Task callback, AdParams params) {
        sendAdInternal(webViewRef, items, fromPlacement, filter, params, callback);
    }

    private void sendAdWithParams(AdParams params, WeakReference<WebView> webViewRef, List<Item> items, boolean fromPlacement, boolean filter, Task callback) {
        // fetchHtml writes the fetched HTML into this.adParams, not into params, so it is copied
        // across before sending.
        if (adParams != null) {
            params.setUrl(adParams.getUrl());
        }
        if (processor != null) {
            processor.process(params, new SendRequestTask(this, webViewRef, items, fromPlacement, filter, callback, 2));
        } else {
            Task sendAfterTask = new Task(new SendAfterTask(this, fromPlacement, webViewRef, callback, 0));
            sendAdInternal(webViewRef, items, fromPlacement, filter, params, sendAfterTask);
        }
    }

    private void stopIfNeeded(boolean starting, WeakReference<WebView> webViewRef, Task task) {
        if (starting) {
            stopAd(webViewRef, task);
            startBannerTask();
        }
    }

    /**
     * Marks a load as pending and loads the ad for the supplied items.
     *
     * @param webViewRef if present, the created AdViewWebView
     * @param items list of ad request items
     * @param callback runnable to run after sending completes
     */
    @Override
    public void onLoadRequested(@Nullable WeakReference<WebView> webViewRef, @NonNull List<Item> items, @NonNull Task callback) {
        // Set before loading so that a detach during the load is ignored by onViewDetached.
        pendingLoad.set(true);
        onLoadAd(webViewRef, items, true, false, callback);
    }

    /**
     * Builds an {@link AdRequestCommand} for the given {@link AdParams} and either
     * queues it for later execution (when DUC is gating dispatch or the payload has
     * not loaded yet) or runs it immediately on the {@link CommandExecutor}.
     */
    public final void sendAdRequest(boolean fromPlacement, boolean filter, final AdParams adParams) throws JSONException {
        if (adParams.getFormat() == null) {
            adParams.setFormat(adFormat);
        }
        if (adInfo != null) {
            adParams.setAdMetadata(adInfo.getMetadata());
        }
        // The third argument is false only for ReplayingAdView instances.
        AdRequestCommand command = new AdRequestCommand(fromPlacement, filter, !(this instanceof ReplayingAdView), adParams, AdObject.class,
                new unnamed.SendSampleTask(filter, adParams, 0));

        // queue while waiting for the ad object
        if (isWaitingForAd()) {
            pendingCommands.add(command);
            return;
        }

        // queue until the payload has loaded, unless sent from a placement
        if (!(dataLoaded.get() || fromPlacement)) {
            pendingCommands.add(command);
            return;
        }

        CommandExecutor.getInstance().execute(command);
    }

    private void startAd(WeakReference<WebView> webViewRef) {
        initAd(webViewRef);
    }

    private void dispatchAdWithTask(WeakReference<WebView> webViewRef, List<Item> items, boolean fromPlacement, boolean filter, Task callback) {
        fetchTag(webViewRef, new Task(new SendRequestTask(this, webViewRef, items, fromPlacement, filter, callback, 0)));
    }

    /**
     * Sends the ad and then runs the caller's callback on the {@link TaskRunner}
     * once the send has completed.
     *
     * @param webViewRef       weak reference to the hosting WebView (may be {@code null})
     * @param items            ad request items
     * @param callback         runnable to run after sending completes
     * @param params           the {@link AdParams} to send
     */
    private void sendAdAndRun(WeakReference<WebView> webViewRef, List<Item> items, boolean fromPlacement, boolean filter, Task callback, AdParams params) {
        sendAdInternal(webViewRef, items, fromPlacement, filter, params, new Task(new SendAfterTask(this, fromPlacement, webViewRef, callback, 1)));
    }

    public static void saveSampleIfNeeded(boolean filter, final AdParams params, AdCallbackType callbackType, String network, AdObject adObject) {
        if (filter) {
            SampleAdDataHandler.getInstance().saveOrUpdateSample(params);
        }
    }

    private void stopIfNeededCopy(boolean starting, WeakReference<WebView> webViewRef, Task task) {
        if (starting) {
            stopAd(webViewRef, task);
            startBannerTask();
        }
    }

    public final void sendParams(AdParams adParams) throws JSONException {
        if (adInfo != null) {
            adParams.setAdMetadata(adInfo.getMetadata());
        }
        AdSendCommand command = new AdSendCommand(adParams, AdObject.class,
                new TrackingCommand(17));
        // queue while waiting for the ad object
        if (isWaitingForAd()) {
            pendingCommands.add(command);
            return;
        }
        // Runs only on immediate execution. A queued send is flushed later without this log and
        // impression mark.
        logResponse(adParams);
        CommandExecutor.getInstance().execute(command);
    }

    private void onTagFetched(final Task callback, String result) {
        try {
            if (adParams != null) {
                if (!JsonUtils.isInvalid(result)) {
                    JSONObject tagJson = new JSONObject(result);
                    String tag = tagJson.optString("tag", "");
                    // Only a non-empty tag other than the text "null" reaches adParams and the
                    // filter data. Anything else leaves the HTML field empty for a later fetch.
                    if (!TextUtils.isEmpty(tag) && !tag.equalsIgnoreCase("null")) {
                        adParams.setHtml(tag);
                        setAdFilterData(tag);
                    }
                }
            }
        } catch (JSONException e) {
            AdLogger.log(e);
        }

        // The callback that started the fetch is appended last, so callbacks queued while the
        // script was running go first, in arrival order. Every callback runs even if the result
        // was rejected or failed to parse.
        synchronized (tagCallbacks) {
            tagCallbacks.add(callback);
            for (int i = 0; i < tagCallbacks.size(); i++) {
                Task t = tagCallbacks.get(i);
                TaskRunner.getInstance().run(t);
            }
            tagCallbacks.clear();
            // The flag is cleared only after the queue is emptied. A fetchTag after this point starts
            // a new evaluation, unless a tag was stored, in which case its callback runs at once.
            tagRequested.set(false);
        }
    }

    private void onPageUrlFetched(Task callback, WeakReference<WebView> webViewWeakReference, String url) {
        if (adParams == null) {
            TaskRunner.getInstance().run(callback);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            adParams.setPageUrl(url);
        } else {
            // An empty script result falls back to WebView.getUrl(). This needs the WebView to
            // still be reachable through the reference.
            WebView view = webViewWeakReference != null ? webViewWeakReference.get() : null;
            if (view != null) {
                adParams.setPageUrl(view.getUrl());
            }
        }
        TaskRunner.getInstance().run(callback);
    }

    /**
     * Applies the HTML blob returned by the WebView to {@link AdParams#setUrl}
     * and then runs every queued callback stored in {@link #htmlCallbacks}.
     *
     * @param result JSON of the form {@code {"html":"<...>"}}
     */
    private void onHtmlFetched(final Task callback, String result) {
        try {
            if (!JsonUtils.isInvalid(result)) {
                JSONObject htmlJson = new JSONObject(result);
                String html = htmlJson.optString("html");
                // evaluateJavascript returns its result JSON-encoded. A missing "html" key gives
                // an empty string, which is stored. fetchHtml still treats an empty URL as absent
                // and will fetch again. The literal text "null" is never stored.
                if (adParams != null && !html.equalsIgnoreCase("null")) {
                    adParams.setUrl(html);
                }
            }
        } catch (JSONException e) {
            AdLogger.log(e);
        }

        // Same drain order as the tag path: queued waiters first, then the initiating callback.
        // They all run whether or not a value was stored.
        synchronized (htmlCallbacks) {
            htmlCallbacks.add(callback);
            for (int i = 0; i < htmlCallbacks.size(); i++) {
                Task t = htmlCallbacks.get(i);
                TaskRunner.getInstance().run(t);
            }
            htmlCallbacks.clear();
            htmlRequested.set(false);
        }
    }

    public final void setAdFilterData(String html) {
        if (adInfo != null) {
            adInfo.setData(html);
            AdMetadata metadata = adInfo.getMetadata();
            if (eventBus != null && metadata != null) {
                eventBus.post(AdEvent.ON_AD_FILTER_DATA_EXTRACTED, metadata);
            }
        }
    }

    /**
     * Stops the ad once: notifies the lifecycle, destroys non-banner ads and,
     * for banners, continues on the main thread with the hosting WebView.
     */
    public final void stopAd(@Nullable WeakReference<WebView> webViewRef, @Nullable Task task) {
        // Stops once per cycle. Later calls only run the task until resetFlags clears stopped.
        if (stopped.get()) {
            TaskRunner.getInstance().run(task);
            return;
        }

        stopped.set(true);

        if (lifecycle != null) {
            lifecycle.onStop();
        }

        // Non-banner ads are destroyed and finish here. Banners need the WebView and continue on
        // the main thread.
        if (adFormat != AdFormat.BANNER) {
            if (adInfo != null) {
                adInfo.destroy();
            }
            TaskRunner.getInstance().run(task);
            return;
        }

        if (webViewRef == null || webViewRef.get() == null) {
            TaskRunner.getInstance().run(task);
            return;
        }

        ClassPresence.runOnMain(new WebViewTask(this, webViewRef, task, 1));
    }

    public void loadBlankPage(final WeakReference<WebView> webViewRef, Task task) {
        String data = "<!doctype HTML><html><head><script>function AFMA_updateActiveView() { return null; }</script></head><body></body></html>";
        WebView view = webViewRef.get();
        view.loadDataWithBaseURL("about:blank", data, "text/html", "UTF-8", null);
        // The task runs right after the load is started, not after the blank page finishes
        // loading, because loadDataWithBaseURL returns before loading completes.
        TaskRunner.getInstance().run(task);
    }

    @Override
    public void onViewDetached(@Nullable WeakReference<WebView> webViewRef) {
        noOpD();
        // A detach while onLoadRequested's load is pending does not stop the ad. resetFlags and
        // destroy clear the flag.
        if (pendingLoad.get()) {
            return;
        }
        stopAd(webViewRef, null);
    }

    /**
     * Entry-point for timeout notifications. When a processor is configured,
     * the timeout is routed through it first, otherwise it is posted directly.
     */
    @Override
    public void onTimeout(final long ms) {
        // With a processor, the timeout is posted only after the processor hands the params on.
        if (processor != null) {
            processor.process(adParams, new TimeoutTask(this, ms, 6));
        } else {
            postTimeout(ms, adParams);
        }
    }

    private void dispatchTimeout(long ms, AdParams params) {
        try {
            postTimeout(ms, params);
        } catch (Exception e) {
            AdLogger.log(e);
        }
    }

    private void dispatchThreshold(ClickThresholdData.ClickThresholdItem item, AdParams params) {
        try {
            postClickThreshold(item, params);
        } catch (Exception e) {
            AdLogger.log(e);
        }
    }

    public final void postTimeout(long ms, AdParams adParams) {
        CommandExecutor.getInstance().execute(new TimeoutCommand(ms, adParams));
    }

    @Override
    public void onClickThreshold(final ClickThresholdData.ClickThresholdItem item) {
        if (processor != null) {
            processor.process(adParams, new ThresholdTask(4, this, item));
        } else {
            postClickThreshold(item, adParams);
        }
    }

    @Override
    public void clearParams() {
        AdParams params = adParams;
        params.clear();
    }

    @Override
    public void onAmazonResponse(JSONObject data) {
        try {
            JSONObject json = new JSONObject();
            json.put("amznp", JsonFields.extractString(data, "amznp"));
            // Any failure, including adParams already nulled by destroy, is logged and the event
            // dropped.
            json.put("imp_id", adParams.getImpressionId());
            AdEventSender.send(AdEventType.AMZNP, json.toString(), adParams);
        } catch (Exception e) {
            AdLogger.log(e);
        }
    }

    public final void postClickThreshold(ClickThresholdData.ClickThresholdItem item, AdParams params) {
        ThresholdCommand clickCommand = new ThresholdCommand(item, params);
        CommandExecutor.getInstance().execute(clickCommand);
    }

    @Override
    public void onExtraReady(@Nullable String data) {
        if (adParams == null) {
            return;
        }
        adParams.setExtra(data);
        // The state is sent on every call, whether or not data is null.
        AdParamsCommand updateState = new AdParamsCommand(adParams);
        CommandExecutor.getInstance().execute(updateState);
    }

    public EmptyMarker onObjectReady(@Nullable Object adObject) {
        objectReady.set(true);
        // objectReady is already true here, so the only remaining gate is the payload.
        if (dataLoaded.get()) {
            flushPendingCommands();
        }
        return EmptyMarker.INSTANCE;
    }

    public void logResponse(AdParams params) {
        Object adObject = params != null ? params.getAdObject() : null;
        if (adObject != null) {
            // Marks the ad object as a successful impression before the debug-only log.
            ImpressionTracker.INSTANCE.getMap().put(adObject, ImpressionStatus.SUCCESS_IMPRESSION);
        }
        if (AdRegistry.INSTANCE.isDebug()) {
            AdLogger.log("New Ad Response Monitored - \n Impression UUID: " + (params != null ? params.getImpressionId() : "") +
                    "\n AdNetwork: " + (params != null ? params.getNetwork() : "") +
                    "\n AdFormat: " + (adObject != null ? adObject : "") +
                    "\n AdUnitId: " + (params != null ? params.getAdUnitId() : "") +
                    "\n CreativeId: " + (params != null ? params.getCreativeId() : "") +
                    "\n AdView Object HashCode: " + (adView != null ? adView.hashCode() : ""));
        }
    }

    @Override
    public void destroy() {
        // Commands still gated by duc are not flushed and are dropped by the clear at the end.
        if (pendingCommands.size() > 0 && !isWaitingForAd()) {
            flushPendingCommands();
        }
        adView = null;
        lifecycle = null;
        adInfo = null;
        wasShown.set(false);
        pendingLoad.set(false);
        adParams = null;
        processor = null;
        loadStarted.set(false);
        AdRegistry.INSTANCE.getEventBus().unregister(userConsumedParams);
        userConsumedParams = null;
        unregisterHighCpm();
        if (eventBus != null) {
            eventBus.unregister(revenueParams);
            eventBus = null;
        }
        pendingCommands.clear();
    }

    @Override
    public void onExpandableData(JSONObject data) {
        if (eventBus != null && data != null) {
            eventBus.post(AdEvent.ON_EXPANDABLE_BANNER_DATA_READY, data);
        }
    }
}
