/*
 * One object stands in for many single-method callback interfaces and holds three captured values
 * plus an int kind. Each interface method casts the captured values to the types it expects and
 * either forwards them, with its own argument, to a static helper or does the work inline. The
 * largest inline paths use a SQLite event store: execute builds a kind-21 instance and runs it
 * through store.inTransaction, which hands apply an SQLiteDatabase to insert the event, while kind
 * 22 and the default apply branch read cursors back into events and metrics. Other paths cache a
 * messaging token and relay a Task outcome. The fields never change after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.vk.PkceVkParamsDto;
import com.evroren.recradio.util.TracksBottomSheetHelper;
import com.evroren.recradio.util.sheet.BottomSheetItem;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.UrlResponseInfo;
import org.json.JSONException;
import org.json.JSONObject;

import p.haeg.w.q1$a;

import store.auth.RxLoginManager;

// Shared callback whose behaviour is chosen by kind; the three captured values are cast per kind.
public final class DispatchingCallback
        implements p.haeg.w.g5.a, ValueSupplier, BannerRequest.Callback, Continuation, FocusListener, CandidateFactory,
                   OptionFactory, SuccessContinuation, GuardedWork, PlaybackListener, ErrorListener, com.applovin.impl.x4.a,
                   com.my.target.p_2.b, CompletionListener, SubscribeHandler, CheckedAction, BottomSheetItem.Listener,
                   ConsentInformation.OnConsentInfoUpdateSuccessListener,
                   UserMessagingPlatform.OnConsentFormLoadFailureListener, yads.fe4 {

    /**
     * Set once by a constructor. Its runtime type depends on kind and on which interface method
     * runs, and a mismatched pairing fails with ClassCastException at the cast.
     */
    final public Object first;

    /**
     * When the String-typed constructor is used, this field holds that constructor's third
     * argument, not its second.
     */
    final public Object second;

    /**
     * When the String-typed constructor is used, this field holds the String passed as that
     * constructor's second argument.
     */
    final public Object third;

    /**
     * Kinds 15 and 16 forward to two MediationServiceImpl helpers. Every other kind goes to
     * yads.cz2.a, which receives third as a String before second as a ResultCallback, the layout
     * the String-typed constructor produces.
     */
    @Override
    public void a(final Object data) {
        switch (kind) {
            case 15: {
                MediationServiceImpl.i(
                        (MediationServiceImpl) this.first,
                        (com.applovin.impl.c3) this.second,
                        (com.applovin.impl.mediation.ads.a.a_2) this.third,
                        (String) data);
                return;
            }
            case 16: {
                MediationServiceImpl.a(
                        (MediationServiceImpl) this.first,
                        (com.applovin.impl.mediation.h) this.second,
                        (com.applovin.impl.x4) this.third,
                        (String) data);
                return;
            }
            default: {
                yads.cz2.a((yads.cz2) this.first, (String) this.third, (ResultCallback) this.second, (String) data);
                return;
            }
        }
    }

    /**
     * Kind 13 reports the load to an AnalyticsListener and every other kind to a
     * SourceEventListener. In both cases the window index is read from the captured dispatcher at
     * call time.
     */
    @Override
    public void accept(Object data) {
        switch (kind) {
            case 13: {
                final var dispatcher = (LoadEventDispatcher) first;
                final var loadInfo = (LoadInfo) second;
                final var details = (LoadDetails) third;
                ((AnalyticsListener) data).onLoadEvent(dispatcher.windowIndex, loadInfo, details);
                break;
            }
            default: {
                final var dispatcher = (SourceEventDispatcher) first;
                final var loadInfo = (SourceLoadInfo) second;
                final var details = (LoadDetails) third;
                ((SourceEventListener) data).onLoadEvent(dispatcher.windowIndex, loadInfo, details);
            }
        }
    }

    /**
     * Three branches, each given an open database or cursor as data. Kind 21 inserts one event and
     * returns its row id. Kind 22 decodes event rows into the captured list and returns null. Any
     * other kind turns dropped-event rows into a ClientStats snapshot.
     */
    @Override
    public Object apply(Object data) {
        switch (kind) {
            case 21: {
                final var reason = DropReason.CACHE_FULL;
                final var store = (MetricsStore) this.first;
                final var event = (EventRecord) this.second;
                final var payload = (EncodedPayload) event.payload;
                final var transportName = (String) event.transportName;
                final var target = (TransportTarget) this.third;
                final var database = (SQLiteDatabase) data;
                final Integer zero = 0;
                // Size on disk is page_count times page_size, read from store.getDatabase() rather
                // than the database argument. For example, 250 pages of 4096 bytes gives 1,024,000
                // bytes.
                final var usedBytes = (long) store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() *
                        (long) store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final var config = store.config;
                final long rowId;
                // Reaching the limit exactly already counts as full. The event is then counted as
                // dropped with CACHE_FULL for its transport name, nothing is written, and -1 is
                // returned.
                if(usedBytes >= config.maxStorageSize) {
                    store.recordDropped(1L, reason, transportName);
                    rowId = -1L;
                } else {
                    // Reuses the transport_contexts row that matches the target. If none exists, a
                    // new row is inserted with next_request_ms 0 and, only when extras are
                    // present, the extras in Base64 form; the new row id becomes the context id.
                    final Long existingContextId = MetricsStore.findContextId(database, target);
                    final long contextId;
                    if(existingContextId == null) {
                        final ContentValues values = new ContentValues();
                        values.put("backend_name", target.backendName);
                        values.put("priority", Integer.valueOf(PriorityMapper.toValue(target.priority)));
                        values.put("next_request_ms", zero);
                        final byte extras[] = target.extras;
                        if(extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    } else {
                        contextId = (long)existingContextId;
                    }
                    final int maxBlobSize = config.maxBlobSize;
                    final byte bytes[] = payload.bytes;
                    boolean inline;
                    // A payload no longer than maxBlobSize stays in the events row. A longer
                    // payload leaves an empty array in the payload column, and its bytes go to
                    // event_payloads.
                    if(bytes.length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    final ContentValues values1 = new ContentValues();
                    values1.put("context_id", Long.valueOf(contextId));
                    values1.put("transport_name", transportName);
                    values1.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values1.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values1.put("payload_encoding", payload.encoding.name);
                    values1.put("code", event.code);
                    values1.put("num_attempts", zero);
                    values1.put("inline", Boolean.valueOf(inline));
                    byte[] storedPayload;
                    if(inline) {
                        storedPayload = bytes;
                    } else {
                        storedPayload = new byte[0];
                    }
                    values1.put("payload", storedPayload);
                    values1.put("product_id", event.productId);
                    values1.put("pseudonymous_id", event.pseudonymousId);
                    values1.put("experiment_ids_clear_blob", event.clearBlob);
                    values1.put("experiment_ids_encrypted_blob", event.encryptedBlob);
                    // The id returned here links the chunk rows and the metadata rows below to
                    // this event.
                    final long eventId = database.insert("events", null, values1);
                    if(!inline) {
                        // Payloads larger than the inline limit are split into numbered chunks
                        final int chunkCount = (int)Math.ceil(bytes.length / (double)maxBlobSize);
                        // Sequence numbers start at 1 and kind 22 reads the chunks back ordered by
                        // sequence_num. Example: 2500 bytes with maxBlobSize 1000 gives ceil(2.5)
                        // = 3 chunks covering bytes 0–999, 1000–1999 and 2000–2499, the last one
                        // shorter.
                        for (int chunk = 1; chunk <= chunkCount; ++chunk) {
                            final byte[] copyOfRange = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                            final ContentValues values2 = new ContentValues();
                            values2.put("event_id", (Long)eventId);
                            values2.put("sequence_num", (Integer)chunk);
                            values2.put("bytes", copyOfRange);
                            database.insert("event_payloads", (String) null, values2);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row, so an event with no
                    // metadata gets no rows here.
                    for (final Map.Entry<String, String> entry : Collections.unmodifiableMap(event.metadata).entrySet()) {
                        final ContentValues values3 = new ContentValues();
                        values3.put("event_id", (Long)eventId);
                        values3.put("name", entry.getKey());
                        values3.put("value", entry.getValue());
                        database.insert("event_metadata", (String)null, values3);
                    }
                    rowId = eventId;
                }
                return rowId;
            }
            case 22: {
                final var store = ((MetricsStore)first);
                final var list = (ArrayList)this.second;
                final var target = (TransportTarget)this.third;
                // Expected columns: 0 id, 1 transport_name, 2 timestamp, 3 uptime, 4 encoding, 5
                // inline payload, 6 code, 7 inline flag, 8 product_id, 9 pseudonymous_id, 10 clear
                // blob, 11 encrypted blob.
                final var cursor = (Cursor)data;
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(0);
                    int inline = 0;
                    if (cursor.getInt(7) != 0) {
                        inline = 1;
                    }
                    final EventBuilder builder = new EventBuilder(0);
                    builder.metadata = new HashMap<>();
                    final String string = cursor.getString(1);
                    // A row with no transport name is reported to FieldChecks.missing and stops
                    // the whole loop. Events added before that row stay in the list, and rows
                    // after it are never read.
                    if (string == null) {
                        FieldChecks.missing("Null transportName");
                        break;
                    }
                    builder.transportName = string;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline != 0) {
                        final var encodingName = cursor.getString(4);
                        PayloadEncoding encoding;
                        // A null encoding name falls back to MetricsStore.defaultEncoding, both
                        // here and in the chunked branch.
                        if (encodingName == null) {
                            encoding = MetricsStore.defaultEncoding;
                        } else {
                            encoding = new PayloadEncoding(encodingName);
                        }
                        final var blob = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, (byte[])blob);
                    } else {
                        final var encodingName = cursor.getString(4);
                        PayloadEncoding encoding;
                        if (encodingName == null) {
                            encoding = MetricsStore.defaultEncoding;
                        } else {
                            encoding = new PayloadEncoding(encodingName);
                        }
                        // Non-inline payloads are rebuilt from their chunk rows in sequence_num
                        // order. Example: chunks of 1000, 1000 and 500 bytes give totalSize 2500
                        // and are copied at offsets 0, 1000 and 2000.
                        final Cursor query = store.getDatabase().query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(eventId) }, null, null, "sequence_num");
                        // The finally block closes the chunk cursor even when reading or copying
                        // throws.
                        try {
                            final ArrayList chunks = new ArrayList<>();
                            int totalSize = 0;
                            while (query.moveToNext()) {
                                final var blob = query.getBlob(0);
                                chunks.add(blob);
                                totalSize += blob.length;
                            }
                            final var bytes = new byte[totalSize];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); ++i) {
                                final var chunk = (byte[])chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                            builder.payload = new EncodedPayload(encoding, bytes);
                        } finally {
                            query.close();
                        }
                    }
                    // Nullable columns are copied only when present; otherwise the builder keeps
                    // its own defaults.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.clearBlob = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.encryptedBlob = cursor.getBlob(11);
                    }
                    // Every event read in this pass is paired with the same captured target and is
                    // added to the caller's list rather than returned.
                    list.add(new StoredEvent(eventId, target, builder.build()));
                }
                return null;
            }
            default: {
                final var store = (MetricsStore)this.first;
                final var map = (HashMap)this.second;
                final var builder = (MetricsBuilder)this.third;
                final var sourceMetrics = (ArrayList)builder.sourceMetrics;
                final var cursor = (Cursor)data;
                store.getClass();
                while(cursor.moveToNext()) {
                    // Expected columns: 0 log source, 1 numeric drop reason, 2 dropped count.
                    final String logSource = cursor.getString(0);
                    final var reasonCode = cursor.getInt(1);
                    // Codes map as follows: 0 unknown, 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3
                    // PAYLOAD_TOO_BIG, 4 MAX_RETRIES_REACHED, 5 INVALID_PAYLOD, 6 SERVER_ERROR.
                    // Any other value logs a warning and stays REASON_UNKNOWN.
                    var reason = DropReason.REASON_UNKNOWN;
                    if(reasonCode != 0) {
                        if(reasonCode != 1) {
                            if(reasonCode != 2) {
                                if(reasonCode != 3) {
                                    if(reasonCode != 4) {
                                        if(reasonCode != 5) {
                                            if(reasonCode != 6) {
                                                ComponentBase.logWarning("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                            } else {
                                                reason = DropReason.SERVER_ERROR;
                                            }
                                        } else {
                                            reason = DropReason.INVALID_PAYLOD;
                                        }
                                    } else {
                                        reason = DropReason.MAX_RETRIES_REACHED;
                                    }
                                } else {
                                    reason = DropReason.PAYLOAD_TOO_BIG;
                                }
                            } else {
                                reason = DropReason.CACHE_FULL;
                            }
                        } else {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        }
                    }
                    final long count = cursor.getLong(2);
                    // Rows are grouped by log source, so two rows for the same source append two
                    // DroppedEvent entries to one list.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList<>());
                    }
                    ((List)map.get(logSource)).add(new DroppedEvent(count, reason));
                }
                // Adds one SourceMetrics per source in HashMap iteration order, which is
                // unspecified. Each wraps its list in an unmodifiable view.
                for (final Map.Entry<String, List<DroppedEvent>> entry : ((Set<Map.Entry<String, List<DroppedEvent>>>)map.entrySet())) {
                    int defaultSize = SourceMetrics.defaultSize;
                    final ArrayList list = new ArrayList<>();
                    final String key = entry.getKey();
                    final List events = Collections.unmodifiableList((List<DroppedEvent>)entry.getValue());
                    sourceMetrics.add(new SourceMetrics(key, events));
                }
                final long time = store.clock.getTime();
                // The time window is read in its own transaction, based on the clock reading taken
                // just above.
                builder.window = (TimeWindow) store.inTransaction(new WindowReader(time, 1));
                // Storage use is measured the same way as in kind 21. The reported limit comes
                // from StoreConfig.DEFAULT, not from store.config.
                final long usedBytes = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final var maxBytes = StoreConfig.DEFAULT.maxStorageSize;
                final var storageStats = new StorageStats(usedBytes, maxBytes);
                builder.globalMetrics = new GlobalStats(storageStats);
                builder.namespace = (String) store.namespaceSupplier.get();
                return new ClientStats((TimeWindow) builder.window, Collections.unmodifiableList((List<SourceMetrics>)builder.sourceMetrics), (GlobalStats) builder.globalMetrics, (String) builder.namespace);
            }
        }
    }

    /**
     * Creates one TrackCandidate per track in the group, pairing track i with playback[i].
     * playback therefore needs at least trackGroup.length entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public TrackInfoList createCandidates(final int trackGroupIndex, final TrackSet trackGroup, final int[] playback) {
        final TrackParams dependency = (TrackParams) this.first;
        final String contentType = (String) this.third;
        final String language = (String) this.second;

        final var result = ChunkFormat.builder();

        for (int i = 0; i < trackGroup.length; i++) {
            final TrackCandidate extractorChunk = new TrackCandidate(
                    trackGroupIndex,
                    trackGroup,
                    i,
                    dependency,
                    playback[i],
                    contentType,
                    language
            );

            result.add(extractorChunk);
        }

        return result.build();
    }

    @Override
    public void subscribe(final ResultEmitter subscriber) {
        RxLoginManager.b((Set) this.first, (PkceVkParamsDto) this.second, (RxLoginManager) this.third, subscriber);
    }

    /**
     * Writes the event and then schedules delivery for its target. The insert runs to completion
     * inside the transaction before schedule is called.
     */
    @Override
    public Object execute() {
        final var task = (UploadTask) this.first;
        final var target = (TransportTarget) this.second;
        final var event = (EventRecord) this.third;
        (task.store).getClass();
        final var priority = target.priority;
        if (Log.isLoggable(ComponentBase.tagFor("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(priority);
        }
        ((Long)task.store.inTransaction(new DispatchingCallback(task.store, event, target, 21))).getClass();
        task.scheduler.schedule(target, 1, false);
        return null;
    }

    /**
     * Produces text of the form "Upgrade detected: A -> B, last max version: C" from each
     * version's toString.
     */
    @Override
    public Object get() {
        final var previousVersion = (AppVersion) this.first;
        final var currentVersion = (AppVersion) this.second;
        final var lastMaxVersion = (AppVersion) this.third;
        final var message = new StringBuilder("Upgrade detected: ");
        message.append(previousVersion);
        message.append(" -> ");
        message.append(currentVersion);
        message.append(", last max version: ");
        message.append(lastMaxVersion);
        return message.toString();
    }

    @Override
    public void onConsentFormLoadFailure(final FormError formError) {
        com.applovin.impl.privacy.cmp.a.c(
                (com.applovin.impl.privacy.cmp.a) this.first,
                (com.applovin.impl.privacy.cmp.a.a_2) this.second,
                (FormError) this.third,
                formError
        );
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b(
                (com.applovin.impl.privacy.cmp.a) this.first,
                (Activity) this.second,
                (com.applovin.impl.privacy.cmp.a.a_2) this.third
        );
    }

    @Override
    public void onFinished(final BannerCreator bannerCreator, final String content) {
        BannerRequest.c(
                (BannerRequest) this.first,
                (BannerRequest.Callback) this.second,
                (String) this.third,
                bannerCreator,
                content
        );
    }

    /**
     * Kinds 0 and 1 pass a rewarded ad and a String to their helpers, kinds 11 and 12 relay
     * network callbacks, and every other kind forwards to p.haeg.w.e1.o.
     */
    @Override
    public void run_2() {
        switch (kind) {
            case 0: {
                q1$a.e(
                        (q1$a) this.first,
                        (RewardedAd) this.second,
                        (String) this.third
                );
                break;
            }
            case 1: {
                p.haeg.w.ze.L(
                        (p.haeg.w.ze) this.first,
                        (RewardedAd) this.second,
                        (String) this.third
                );
                break;
            }
            case 11: {
                final var proxy = (CronetCallbackProxy) this.first;
                final var urlr = (UrlResponseInfo) this.second;
                final var bb = (ByteBuffer) this.third;
                final var request = proxy.request;
                // The read-completed callback fires only if the request's state atomically moves
                // from 5 to 4. With any other state nothing is delivered, and of several racing
                // callers only one succeeds.
                if (request.state.compareAndSet(5, 4)) {
                    proxy.callback.onReadCompleted(request, urlr, bb);
                }
                break;
            }
            case 12: {
                final var proxy = (CronetCallbackProxy) this.first;
                final var response = (ProxiedResponseInfo) this.second;
                final var s = (String) this.third;
                proxy.callback.onRedirectReceived(proxy.request, response, s);
                break;
            }
            default: {
                p.haeg.w.e1.o(
                        (p.haeg.w.e1) this.first,
                        (p.haeg.w.vj) this.second,
                        (String) this.third
                );
            }
        }
    }

    /**
     * Kind 24 handles a favoritable unit and every other kind a playlist unit. The captured
     * Activity sits in second for kind 24 but in first otherwise.
     */
    @Override
    public void select(final BottomSheetItem item) {
        switch (kind) {
            case 24: {
                TracksBottomSheetHelper.handleFavoritableItem(
                        (IFavoritablePlaylistUnit) this.first,
                        (Activity) this.second,
                        (TracksBottomSheetHelper.Listener) this.third,
                        item
                );
                break;
            }
            default: {
                TracksBottomSheetHelper.handlePlaylistItem(
                        (Activity) this.first,
                        (BasePlaylistUnit) this.second,
                        (TracksBottomSheetHelper.Listener) this.third,
                        item
                );
            }
        }
    }

    /**
     * Caches the new messaging token, then decides whether to announce it. It always resolves to
     * the token it was given.
     */
    @Override
    public Task then(Object data) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        final var senderId = (String) this.third;
        final var day = (CachedToken) this.second;

        String token = (String) data;

        TokenStore store = FirebaseMessaging.c(firebaseMessaging.b);
        AppInstance app = firebaseMessaging.a;
        app.checkActive();

        // The "[DEFAULT]" app uses an empty key prefix and any other app uses its persistence key,
        // so each app's cached tokens are stored under separate keys.
        String keyPrefix = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
        String appVersion = firebaseMessaging.h.b();
        // Locking on the token store serialises this write with other writers that lock the same
        // store. If JSON building fails, the string stays null and nothing is stored.
        synchronized (store) {
            long currentTimeMillis = System.currentTimeMillis();
            String stringBuilder = null;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", token);
                jSONObject.put("appVersion", appVersion);
                jSONObject.put("timestamp", currentTimeMillis);
                stringBuilder = jSONObject.toString();
            } catch (JSONException e) {
                e.toString();
            }

            if (stringBuilder != null) {
                SharedPreferences.Editor edit = store.preferences.edit();
                edit.putString(
                        new StringBuilder(keyPrefix).append("|T|").append(senderId).append("|*").toString(),
                        stringBuilder);
                // commit writes synchronously before the lock is released.
                edit.commit();
            }
        }
        // If a cached token exists and matches, for example old "abc" and new "abc", the method
        // returns without broadcasting. Otherwise, and only for the "[DEFAULT]" app, a NEW_TOKEN
        // intent carrying the token is sent.
        if (!(day == null || !token.equals(day.token))) {
            return Tasks.forResult(token);
        }
        AppInstance currentApp = firebaseMessaging.a;
        currentApp.checkActive();
        if ("[DEFAULT]".equals(currentApp.name)) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                currentApp.checkActive();
            }
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new BroadcastSender(firebaseMessaging.b, 1).send(intent);
        }
        return Tasks.forResult(token);
    }

    /**
     * Kind 17 forwards to NativeAdLoader and every other kind to NativeBannerAdLoader, with the
     * same argument order in both.
     */
    @Override
    public void a(final com.my.target.y playback, final com.my.target.s bannerView) {
        switch (kind) {
            case 17: {
                NativeAdLoader.b(
                        (NativeAdLoader) this.first,
                        (com.my.target.t) this.second,
                        (com.my.target.p_2) this.third,
                        (com.my.target.yd) playback,
                        bannerView
                );
                break;
            }
            default: {
                NativeBannerAdLoader.b(
                        (NativeBannerAdLoader) this.first,
                        (com.my.target.t) this.second,
                        (com.my.target.p_2) this.third,
                        (com.my.target.yd) playback,
                        bannerView
                );
            }
        }
    }

    /**
     * Same per-track loop as createCandidates, but it builds TrackOption entries. playback again
     * needs one entry per track.
     */
    @Override
    public TrackInfoList createOptions(final int trackGroupIndex, final TrackBundle trackGroup, final int[] playback) {
        final TrackSettings dependency = (TrackSettings) this.first;
        final String contentType = (String) this.third;
        final String language = (String) this.second;

        final var result = ChunkFormat.builder();

        for (int i = 0; i < trackGroup.length; i++) {
            final TrackOption extractorChunk = new TrackOption(
                    trackGroupIndex,
                    trackGroup,
                    i,
                    dependency,
                    playback[i],
                    contentType,
                    language
            );

            result.add(extractorChunk);
        }

        return result.build();
    }

    /**
     * Kind 2 relays a completed read and every other kind a redirect. In both cases the platform
     * response info is wrapped before it reaches the callback.
     */
    @Override
    public Object run() {
        try {
            final var proxy = (HttpCallbackProxy) this.first;
            final var urlr = (android.net.http.UrlResponseInfo) this.second;
            switch (kind) {
                case 2: {
                    final var buffer = (ByteBuffer) this.third;
                    proxy.callback.onReadCompleted(
                            proxy.request,
                            ResponseInfoWrapper.wrap(urlr),
                            buffer
                    );
                    return null;
                }
                default: {
                    final var string = (String) this.third;
                    proxy.callback.onRedirectReceived(
                            proxy.request,
                            ResponseInfoWrapper.wrap(urlr),
                            string
                    );
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, propagates unchanged through rethrow. The
            // throw keyword here only satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Relays a task's outcome into the shared completion source. trySet calls do nothing once the
     * source has completed, so the first finished task decides the result.
     */
    @Override
    public Object then(Task data) {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        final AtomicBoolean call1Successful = (AtomicBoolean) this.second;
        final CancellationTokenSource cts = (CancellationTokenSource) this.third;

        if (data.isSuccessful()) {
            taskCompletionSource.trySetResult(data.getResult());
        } else if (data.getException() != null) {
            taskCompletionSource.trySetException(data.getException());
        } else if (call1Successful.getAndSet(true)) {
            cts.cancel();
        }

        return Tasks.forResult(null);
    }

    /**
     * The values matched by the switches are 0, 1, 2, 11, 12, 13, 15, 16, 17, 21, 22 and 24. Any
     * other value takes each method's default branch.
     */
    final public int kind;

    public DispatchingCallback(final Object first, final Object second, final Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Java picks this overload whenever the second argument's static type is String, and it swaps
     * the slots. For example, new DispatchingCallback(x, "id", cb, k) stores "id" in third and cb
     * in second.
     */
    public DispatchingCallback(final Object first, final String second, final Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
    }

    // Rethrows a checked exception from a callback without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, with
        // no wrapping.
        throw (T) thrown;
    }

}
