/*
 * Each instance is one of nineteen small coroutine bodies, chosen by taskId, that share one
 * suspend-lambda shape with two or three captured values. create builds a new instance with the
 * same taskId and captured values for every run, and for some ids it stores the lambda's parameter
 * as receiver. invoke calls create and then invokeSuspend with Unit, and returns either the body's
 * value or Unit. The bodies do several unrelated jobs: loading and saving per-file metadata under
 * a shared cache lock, storing tokens in shared preferences, decoding base64 images, starting an
 * HTTP request, editing proto messages and an offline-ping table, parsing mute reasons,
 * prefetching a URL, fanning out async work per JSON element, running an ad load, dispatching
 * events, forwarding bridge calls to the main thread, and measuring a bitmap region.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.webkit.Profile;

import com.vk.id.AccessToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Suspend lambda shared by several call sites; {@link #taskId} selects the body that runs.
 */
public final class ContinuationTask extends SuspendLambda implements Function2 {
    /**
     * Picks the body in create, invoke and invokeSuspend. Ids 0 through 17 have their own cases;
     * any other value falls to the default bitmap-measuring body, and create only ever produces 18
     * for that branch.
     */
    public final int taskId;
    /**
     * Second captured argument; what it holds depends on taskId, for example the FileMetadataCache
     * for id 0 or the BitmapFactory.Options for id 3.
     */
    public final Object second;
    /**
     * First captured argument; for ids 15 to 17 it is the bridge object id, and for ids 6 and 11
     * the JsonArray to fan out over.
     */
    public final Object first;
    /**
     * Not final because, for ids 0, 1, 5, 6, 7, 8, 11 and 12, create writes the lambda parameter
     * here after construction, so the body can read the scope, database or proto message that
     * invoke passed in. The other ids carry a captured object here.
     */
    public Object receiver;

    /**
     * Only builds id 9 tasks. The service in receiver is never read by body 9; create just copies
     * it into each new instance.
     */
    public ContinuationTask(ads_mobile_sdk.AppStatusInfo appStatusInfo, ads_mobile_sdk.AppStatusInfoService appStatusInfoService,
            JsonObject appStatusInfoJson, Continuation continuation) {
        // Arity 2 matches Function2: the lambda parameter plus the continuation.
        super(2, continuation);
        this.taskId = 9;
        this.receiver = appStatusInfoService;
        this.first = appStatusInfoJson;
        this.second = appStatusInfo;
    }

    /**
     * Returns a new task on every call so that each run has its own state. For example, with id 7
     * the SQLiteDatabase passed as obj becomes the new task's receiver, while ids such as 2 or 13
     * ignore obj and reuse this instance's receiver.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int taskId = this.taskId;
        Object second = this.second;
        Object first = this.first;
        switch (taskId) {
            case 0:
                {
                    ContinuationTask task = new ContinuationTask((File) first, (FileMetadataCache) second, continuation, 0);
                    task.receiver = obj;
                    return task;
                }
            case 1:
                {
                    // This constructor takes second before first, so the cache goes in as second
                    // and the metadata as first, matching how body 1 reads them.
                    ContinuationTask task = new ContinuationTask(1, continuation, (FileMetadataCache) second, (FileMetadata) first, false);
                    task.receiver = obj;
                    return task;
                }
            case 2:
                // The repository comes from this instance, so the lambda parameter is dropped for
                // token saving.
                return new ContinuationTask((TokenRepository) this.receiver, (AccessToken) first, (RefreshTokenData) second, continuation, 2);
            case 3:
                return new ContinuationTask((CoroutineEnvironment) this.receiver, (ImageAsset) first, (BitmapFactory.Options) second,
                        continuation, 3);
            case 4:
                return new ContinuationTask((UrlBundle) this.receiver, (CoroutineEnvironment) first, (ResultListener) second, continuation, 4);
            case 5:
                {
                    ContinuationTask task = new ContinuationTask((String) first, (ads_mobile_sdk.KeyedValue) second, continuation, 5);
                    task.receiver = obj;
                    return task;
                }
            case 6:
                {
                    JsonArray array = (JsonArray) first;
                    ContinuationTask task = new ContinuationTask(6, continuation, (ads_mobile_sdk.ElementProcessor) second, array, false);
                    task.receiver = obj;
                    return task;
                }
            case 7:
                {
                    ContinuationTask task = new ContinuationTask((ads_mobile_sdk.OfflinePingStore) first, (String) second, continuation, 7);
                    task.receiver = obj;
                    return task;
                }
            case 8:
                {
                    String id = (String) first;
                    ContinuationTask task = new ContinuationTask(8, continuation, (ads_mobile_sdk.RecordUpdater) second, id, false);
                    task.receiver = obj;
                    return task;
                }
            case 9:
                {
                    ads_mobile_sdk.AppStatusInfoService service = (ads_mobile_sdk.AppStatusInfoService) this.receiver;
                    JsonObject json = (JsonObject) first;
                    // Uses the dedicated constructor, which always sets id 9.
                    return new ContinuationTask((ads_mobile_sdk.AppStatusInfo) second, service, json, continuation);
                }
            case 10:
                return new ContinuationTask((Profile) this.receiver, (String) first, (ads_mobile_sdk.PrefetchContext) second, continuation, 10);
            case 11:
                {
                    ContinuationTask task = new ContinuationTask((JsonArray) first, (ads_mobile_sdk.AdConfigReader) second, continuation, 11);
                    task.receiver = obj;
                    return task;
                }
            case 12:
                {
                    ContinuationTask task = new ContinuationTask((String) first, (String) second, continuation, 12);
                    task.receiver = obj;
                    return task;
                }
            case 13:
                return new ContinuationTask((AdLoadRequest) this.receiver, (ads_mobile_sdk.AdLoadCoordinator) first,
                        (CancellableContinuation) second, continuation, 13);
            case 14:
                return new ContinuationTask((EventDispatcher) this.receiver, (Object[]) first, (EventType) second, continuation, 14);
            case 15:
                // Ids 15 to 17 share one constructor; only the type of the captured argument and
                // the id differ.
                return new ContinuationTask((ViewBridge) this.receiver, (String) first, continuation, (ClickResolution) second, 15);
            case 16:
                return new ContinuationTask((ViewBridge) this.receiver, (String) first, continuation, (ClickParams) second, 16);
            case 17:
                return new ContinuationTask((ViewBridge) this.receiver, (String) first, continuation, (String) second, 17);
            default:
                // Every id not listed above is rebuilt as 18, so the default branch of
                // invokeSuspend handles it.
                return new ContinuationTask((ImageAnalyzer) this.receiver, (Bitmap) first, (Rect) second, continuation, 18);
        }
    }

    /**
     * The casts on obj are the parameter types each body expects: KeyedValuesProto for 5,
     * SQLiteDatabase for 7, TimestampedRecord for 8, StringMapProto for 12, and CoroutineScope
     * otherwise. A wrong type fails with ClassCastException before the body runs.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        int taskId = this.taskId;
        Unit unit = Unit.INSTANCE;
        switch (taskId) {
            case 0:
                // Ids whose body produces a value (0, 3, 5, 6, 8, 11, 12 and the default) return
                // it; the remaining ids discard it and return Unit.
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                // The body returns a modified copy built from this message, so the caller gets the
                // updated message as the lambda's value.
                return ((ContinuationTask) create((ads_mobile_sdk.KeyedValuesProto) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                {
                    ((ContinuationTask) create((SQLiteDatabase) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                return ((ContinuationTask) create((ads_mobile_sdk.TimestampedRecord) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 12:
                return ((ContinuationTask) create((ads_mobile_sdk.StringMapProto) obj, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    /**
     * Each body runs straight through without suspending, so the returned object is its final
     * value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int switchTaskId = taskId;
        switch (switchTaskId) {
            case 0:
                {
                    // Rethrows if obj holds a Kotlin failure result; every body begins with this
                    // check.
                    ResultKt.throwOnFailure(obj);
                    Object result = null;
                    // A missing file yields null, and the cache is not consulted or changed.
                    if (((File) this.first).exists()) {
                        FileMetadataCache cache = (FileMetadataCache) this.second;
                        Object lock = cache.lock;
                        File file = (File) this.first;
                        FileMetadata metadata;
                        // Holding the cache lock makes the lookup, disk read and insert one step,
                        // so two runs for the same name cannot both load or create an entry.
                        synchronized (lock) {
                            // Entries are keyed by file name only, so equal names in different
                            // directories share one cache entry.
                            metadata = (FileMetadata) cache.entries.get(file.getName());
                            if (metadata == null) {
                                try {
                                    File metadataFile = FileMetadataCache.metadataFileFor(file);
                                    // A missing or zero-length sidecar file, or any read or JSON
                                    // error below, counts as no stored metadata.
                                    if (metadataFile.exists() && metadataFile.length() != 0L) {
                                        metadata = FileMetadataCache.fromJson(new JSONObject(FilesKt.readText(metadataFile, Charsets.UTF_8)));
                                    } else {
                                        metadata = null;
                                    }
                                } catch (Throwable e) {
                                    metadata = null;
                                }
                                if (metadata == null) {
                                    // No stored metadata: build a default entry from the file itself.
                                    FileMetadata created = null;
                                    try {
                                        // For example, a 1024-byte file with no sidecar gets
                                        // metadata with size 1024, an empty string field, 0 as the
                                        // next value, two zero durations and its last-modified
                                        // time for both dates.
                                        long length = file.length();
                                        DurationUnit unit = DurationUnit.MILLISECONDS;
                                        created = new FileMetadata(file, "", length, 0L, DurationKt.toDuration(0, unit),
                                                DurationKt.toDuration(0, unit), new Date(file.lastModified()), new Date(file.lastModified()));
                                    } catch (Throwable e) {}
                                    if (created != null) {
                                        // The default entry goes to save and is returned from
                                        // inside the lock, so the put below never runs for it. It
                                        // only runs for metadata read from disk.
                                        cache.save(created);
                                        result = created;
                                    }
                                    // If building the default entry threw, this returns null even
                                    // though the file exists.
                                    return result;
                                }
                                Map entries = cache.entries;
                                entries.put(file.getName(), metadata);
                            }
                        }
                        result = metadata;
                    }
                    return result;
                }
            case 1:
                {
                    // Writes the metadata's JSON, indented by two spaces, to the sidecar file that
                    // body 0 reads back.
                    ResultKt.throwOnFailure(obj);
                    FileMetadata metadata = (FileMetadata) this.first;
                    try {
                        File metadataFile = FileMetadataCache.metadataFileFor(metadata.file);
                        String json = FileMetadataCache.toJson(metadata).toString(2);
                        FilesKt.writeText(metadataFile, json);
                    } catch (Throwable e) {}
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    TokenRepository repository = (TokenRepository) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    TokenPrefs storage = repository.storage;
                    AccessToken accessToken = (AccessToken) this.first;
                    LazyPreferences preferences = storage.preferences;
                    // A null access token is stored as a null string under its key; only a
                    // non-null token is serialized.
                    String accessTokenJson = null;
                    if (accessToken != null) {
                        accessTokenJson = storage.serializer.toJson(accessToken);
                    }
                    // The preferences are resolved lazily on first use through lazyPrefs.
                    PrefsWriter.putString((SharedPreferences) preferences.lazyPrefs.getValue(), "ACCESS_TOKEN_KEY", accessTokenJson);
                    TokenPrefs refreshStorage = repository.storage;
                    RefreshTokenData refreshToken = (RefreshTokenData) this.second;
                    LazyPreferences refreshPreferences = refreshStorage.preferences;
                    // Unlike the access token, the refresh data is serialized whatever its value.
                    String refreshTokenJson = refreshStorage.serializer.toJson(refreshToken);
                    PrefsWriter.putString((SharedPreferences) refreshPreferences.lazyPrefs.getValue(), "REFRESH_TOKEN_WITH_SCOPES_KEY",
                            refreshTokenJson);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(obj);
                    String base64 = ((ImageAsset) this.first).base64Data;
                    BitmapFactory.Options options = (BitmapFactory.Options) this.second;
                    // A null byte array skips decoding and leads to the failure result below.
                    byte[] bytes = Base64Utils.decode(2, base64);
                    Object decoded = null;
                    if (bytes != null) {
                        try {
                            // decodeByteArray returns null for bytes it cannot read as an image,
                            // and thrown errors are swallowed, so both end in the same failure.
                            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        } catch (Throwable e) {}
                    }
                    if (decoded == null) {
                        Exception e = new Exception("Can't decode image from base64");
                        decoded = new Failure(e);
                    }
                    // The value is wrapped in Result, holding either the Bitmap or a Failure
                    // carrying the decode exception.
                    return new Result(decoded);
                }
            case 4:
                {
                    CoroutineEnvironment environment = (CoroutineEnvironment) this.first;
                    ResultListener listener = (ResultListener) this.second;
                    ResultKt.throwOnFailure(obj);
                    // Only the first URL of the bundle is requested. Kotlin's first throws
                    // NoSuchElementException on an empty list, before any request is built.
                    String url = (String) CollectionsKt.first(((UrlBundle) this.receiver).urls);
                    RequestConfig config = new RequestConfig(17);
                    ErrorInfo uriError = new ErrorInfo("Uri is null", 13);
                    HashMap headers = new HashMap<>();
                    HashMap queryParams = new HashMap<>();
                    CoroutineScope scope = environment.scope;
                    DispatcherProvider dispatchers = environment.dispatchers;
                    RequestCallback callback = new RequestCallback();
                    // The callback gets the listener plus the scope and dispatchers it later uses
                    // to report results.
                    callback.fallbackError = uriError;
                    callback.listener = listener;
                    callback.scope = scope;
                    callback.dispatchers = dispatchers;
                    // The request is built with empty header and query maps.
                    HttpRequest request = new HttpRequest(url, headers, queryParams, config, callback);
                    TaskExecutor executor = HttpRequest.DEFAULT_EXECUTOR;
                    TaskExecutor previousExecutor = request.executor;
                    RequestTask previousTask = request.pendingTask;
                    // Any earlier pending task is cancelled before its executor and task are
                    // replaced, so at most one task per request stays scheduled.
                    if (previousExecutor != null && previousTask != null) {
                        ((CancellingExecutor) previousExecutor).cancel(previousTask, true);
                    }
                    request.pendingTask = null;
                    request.executor = executor;
                    // pendingTask is set before execute so the task can be found and cancelled
                    // later through the same fields.
                    RequestTask task = request.pendingTask = new RequestTask(request);
                    try {
                        executor.execute(task);
                    } catch (Throwable e) {
                        String message;
                        ErrorInfo error = new ErrorInfo((message = e.getMessage()) == null ? "Unknown error" : message, 13);
                        RequestCallback requestCallback = request.callback;
                        if (requestCallback != null) {
                            BuildersKt.launch((CoroutineScope) requestCallback.scope, ((DispatcherProvider) requestCallback.dispatchers).dispatcher(),
                                    null, new CallbackTask(requestCallback, error, null, 8), 2);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ProtoMessage message = (ads_mobile_sdk.KeyedValuesProto) this.receiver;
                    String key = (String) this.first;
                    ads_mobile_sdk.KeyedValue value = (ads_mobile_sdk.KeyedValue) this.second;
                    // copyOnWrite must come before the instance is touched so the edit lands on
                    // the builder's own instance.
                    ads_mobile_sdk.ProtoBuilder builder = (KeyedValuesProtoBuilder) message.toBuilder();
                    builder.copyOnWrite();
                    ads_mobile_sdk.KeyedValuesProto instance = (ads_mobile_sdk.KeyedValuesProto) builder.instance;
                    ads_mobile_sdk.ProtoMapField values = ads_mobile_sdk.KeyedValuesProto.internalGetValues(instance);
                    // The values map may be immutable, so a mutable copy is installed before the
                    // put. Putting an existing key replaces its value.
                    if (!values.isMutable) {
                        ads_mobile_sdk.KeyedValuesProto.setValues(instance, values.mutableCopy());
                    }
                    ads_mobile_sdk.KeyedValuesProto.internalGetValues(instance).put(key, value);
                    return (ads_mobile_sdk.KeyedValuesProto) builder.build();
                }
            case 6:
                {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    JsonArray array = (JsonArray) this.first;
                    ads_mobile_sdk.ElementProcessor processor = (ads_mobile_sdk.ElementProcessor) this.second;
                    // The list's capacity is the array size when known, otherwise 10. It gets one
                    // Deferred per element, in array order.
                    ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(array, 10));
                    ArrayList elements = array.elements;
                    int size = elements.size();
                    for (int i = 0; i < size; i++) {
                        JsonElement element = (JsonElement) elements.get(i);
                        // Each element is processed in its own async child of the receiver scope.
                        // Nothing is awaited here, and an empty array gives an empty list.
                        list.add(BuildersKt.async(scope, null, null, new ads_mobile_sdk.ElementTask(processor, element, null, 1), 3));
                    }
                    return list;
                }
            case 7:
                {
                    ResultKt.throwOnFailure(obj);
                    SQLiteDatabase db = (SQLiteDatabase) this.receiver;
                    ads_mobile_sdk.OfflinePingStore store = (ads_mobile_sdk.OfflinePingStore) this.first;
                    // Every row whose gws_query_id equals the captured id gets event_state 1. If
                    // no row matches, nothing changes, but cleanUp still runs.
                    String[] args = {(String) this.second};
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("event_state", Integer.valueOf(1));
                    db.update("offline_buffered_pings", contentValues, "gws_query_id = ?", args);
                    // Runs after the update on the same database, so it sees the new event_state
                    // values.
                    ads_mobile_sdk.OfflinePingStore.cleanUp(store, db);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ProtoMessage message = (ads_mobile_sdk.TimestampedRecord) this.receiver;
                    String id = (String) this.first;
                    ads_mobile_sdk.ProtoBuilder builder = (TimestampedRecordBuilder) message.toBuilder();
                    // Each edit is preceded by copyOnWrite so it changes the builder's own
                    // instance.
                    builder.copyOnWrite();
                    ((ads_mobile_sdk.TimestampedRecord) builder.instance).setKey(id);
                    long currentTimeMillis = System.currentTimeMillis();
                    builder.copyOnWrite();
                    ads_mobile_sdk.TimestampedRecord record = (ads_mobile_sdk.TimestampedRecord) builder.instance;
                    // The 2 bit is ORed into the bit field and the other bits are kept. For
                    // example, a field of 1 becomes 3, and a field already holding 2 is unchanged.
                    ads_mobile_sdk.TimestampedRecord.setBitField(record, 2 | ads_mobile_sdk.TimestampedRecord.getBitField(record));
                    // The timestamp is the wall-clock time when this body runs, not a value passed
                    // in.
                    ads_mobile_sdk.TimestampedRecord.setUpdatedAtMillis(record, currentTimeMillis);
                    return (ads_mobile_sdk.TimestampedRecord) builder.build();
                }
            case 9:
                {
                    ads_mobile_sdk.AppStatusInfo appStatusInfo = (ads_mobile_sdk.AppStatusInfo) this.second;
                    ResultKt.throwOnFailure(obj);
                    JsonObject appStatusInfoJson = (JsonObject) this.first;
                    JsonObject mute = null;
                    try {
                        // If "mute" is missing or is not an object, it is treated as absent
                        // because the exception is swallowed.
                        mute = appStatusInfoJson.getAsJsonObject("mute");
                    } catch (Exception e) {}
                    JsonArray reasonsArray;
                    List reasons;
                    // With no mute object or no "reasons" array, the reason list is empty.
                    if (mute != null && (reasonsArray = ads_mobile_sdk.JsonHelpers.optArray(mute, "reasons")) != null) {
                        ArrayList parsed = new ArrayList<>();
                        reasons = parsed;
                        ArrayList elements = reasonsArray.elements;
                        int size = elements.size();
                        for (int i = 0; i < size; i++) {
                            JsonElement element = (JsonElement) elements.get(i);
                            ads_mobile_sdk.MuteReason reason;
                            try {
                                JsonObject reasonJson = element.getAsJsonObject();
                                String text = ads_mobile_sdk.JsonHelpers.optString(reasonJson, "reason", "");
                                String pingUrl = ads_mobile_sdk.JsonHelpers.optString(reasonJson, "ping_url", "");
                                // Both fields must be non-blank. For example,
                                // {"reason":"x","ping_url":""} is skipped, and an element that is
                                // not an object throws and is skipped too.
                                if (!StringsKt.isBlank(text) && !StringsKt.isBlank(pingUrl)) {
                                    reason = new ads_mobile_sdk.MuteReason(text, pingUrl);
                                } else {
                                    reason = null;
                                }
                            } catch (Exception e) {
                                reason = null;
                            }
                            if (reason != null) {
                                parsed.add(reason);
                            }
                        }
                    } else {
                        reasons = EmptyList.INSTANCE;
                    }
                    // Parsed reasons are appended to the existing muteReasons, which is not
                    // cleared, so running this twice on the same info adds the reasons twice.
                    for (ads_mobile_sdk.MuteReason reason : (List<ads_mobile_sdk.MuteReason>) reasons) {
                        appStatusInfo.muteReasons.add(reason);
                    }
                    JsonObject muteSection = null;
                    try {
                        // The mute object is looked up again on its own, so the default reason is
                        // parsed even when the reasons array was absent.
                        muteSection = appStatusInfoJson.getAsJsonObject("mute");
                    } catch (Exception e) {}
                    ads_mobile_sdk.MuteReason defaultReason = null;
                    if (muteSection != null) {
                        JsonObject defaultReasonJson = null;
                        try {
                            defaultReasonJson = muteSection.getAsJsonObject("default_reason");
                        } catch (Exception e) {}
                        if (defaultReasonJson != null) {
                            String text = ads_mobile_sdk.JsonHelpers.optString(defaultReasonJson, "reason", "");
                            String pingUrl = ads_mobile_sdk.JsonHelpers.optString(defaultReasonJson, "ping_url", "");
                            // The default reason follows the same non-blank rule as each listed
                            // reason.
                            if (!StringsKt.isBlank(text) && !StringsKt.isBlank(pingUrl)) {
                                defaultReason = new ads_mobile_sdk.MuteReason(text, pingUrl);
                            }
                        }
                    }
                    // Assigned unconditionally, so an absent or invalid default reason clears any
                    // earlier value to null.
                    appStatusInfo.defaultMuteReason = defaultReason;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ResultKt.throwOnFailure(obj);
                    Profile profile = (Profile) this.receiver;
                    String url = (String) this.first;
                    CallbackExecutor executor = ((ads_mobile_sdk.PrefetchContext) this.second).executors.callbackExecutor;
                    // Prefetching only runs while the shared flag is true.
                    if (ads_mobile_sdk.PrefetchState.prefetchEnabled.get()) {
                        try {
                            profile.prefetchUrlAsync(url, null, executor, new OutcomeCallback(25));
                        } catch (Throwable e) {
                            // The first failure turns the shared flag off, and nothing in this
                            // body turns it back on, so later prefetch tasks skip the call.
                            ads_mobile_sdk.PrefetchState.prefetchEnabled.set(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    JsonArray array = (JsonArray) this.first;
                    ads_mobile_sdk.AdConfigReader reader = (ads_mobile_sdk.AdConfigReader) this.second;
                    ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(array, 10));
                    ArrayList elements = array.elements;
                    int size = elements.size();
                    for (int i = 0; i < size; i++) {
                        JsonElement element = (JsonElement) elements.get(i);
                        list.add(BuildersKt.async(scope, null, null, new ads_mobile_sdk.ElementTask(element, reader, null, 23), 3));
                    }
                    return list;
                }
            case 12:
                {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ProtoMessage message = (ads_mobile_sdk.StringMapProto) this.receiver;
                    String value = (String) this.first;
                    String key = (String) this.second;
                    ads_mobile_sdk.ProtoBuilder builder = (StringMapProtoBuilder) message.toBuilder();
                    // A null or empty value removes the key; any other value puts or replaces it.
                    // For example, value "" with key "k" deletes "k".
                    if (value != null && value.length() != 0) {
                        builder.copyOnWrite();
                        ads_mobile_sdk.StringMapProto instance = (ads_mobile_sdk.StringMapProto) builder.instance;
                        ads_mobile_sdk.ProtoMapField entries = ads_mobile_sdk.StringMapProto.internalGetEntries(instance);
                        // Each branch installs a mutable copy of the map before editing it, as
                        // body 5 does.
                        if (!entries.isMutable) {
                            ads_mobile_sdk.StringMapProto.setEntries(instance, entries.mutableCopy());
                        }
                        ads_mobile_sdk.StringMapProto.internalGetEntries(instance).put(key, value);
                    } else {
                        builder.copyOnWrite();
                        ads_mobile_sdk.StringMapProto instance = (ads_mobile_sdk.StringMapProto) builder.instance;
                        ads_mobile_sdk.ProtoMapField entries = ads_mobile_sdk.StringMapProto.internalGetEntries(instance);
                        if (!entries.isMutable) {
                            ads_mobile_sdk.StringMapProto.setEntries(instance, entries.mutableCopy());
                        }
                        ads_mobile_sdk.StringMapProto.internalGetEntries(instance).remove(key);
                    }
                    return (ads_mobile_sdk.StringMapProto) builder.build();
                }
            case 13:
                {
                    Unit unit = Unit.INSTANCE;
                    AdLoadRequest request = (AdLoadRequest) this.receiver;
                    CancellableContinuation continuation = (CancellableContinuation) this.second;
                    ads_mobile_sdk.AdLoadCoordinator coordinator = (ads_mobile_sdk.AdLoadCoordinator) this.first;
                    ads_mobile_sdk.AdContext adContext = coordinator.adContext;
                    ads_mobile_sdk.LoadConfig loadConfig = coordinator.loadConfig;
                    ResultKt.throwOnFailure(obj);
                    // The flag is shared with the result callback so the continuation is resumed
                    // at most once, whether the loader reports a result or throws.
                    AtomicBoolean resumed = new AtomicBoolean(false);
                    try {
                        // The loader is chosen by the request's concrete type. A request of any
                        // other type calls no loader, and this body does not resume the
                        // continuation.
                        if (request instanceof ads_mobile_sdk.StandardLoadRequest) {
                            coordinator.standardLoader.load(loadConfig, adContext, request,
                                    new com.facebook.login.LoadResultCallback(coordinator, resumed, continuation));
                        } else if (request instanceof ads_mobile_sdk.MediatedLoadRequest) {
                            coordinator.mediatedLoader.load(loadConfig, adContext, request,
                                    new com.facebook.login.LoadResultCallback(coordinator, resumed, continuation));
                        } else if (request instanceof ads_mobile_sdk.DeferredLoadRequest) {
                            ((DeferredAdLoader) coordinator.deferredLoaderProvider.get()).load(loadConfig, adContext, request,
                                    new com.facebook.login.LoadResultCallback(coordinator, resumed, continuation));
                        }
                    } catch (Throwable e) {
                        // getAndSet claims the single resume. If the callback has already resumed,
                        // the exception is dropped.
                        if (!resumed.getAndSet(true)) {
                            String message;
                            // The failure uses the error code for 1, the exception's message (or
                            // toString when the message is null), and a fixed domain string.
                            continuation.resumeWith(new ads_mobile_sdk.LoadFailure(new LoadError(ErrorCodes.of(1).code,
                                    (message = e.getMessage()) == null ? e.toString() : message,
                                    "com.google.android.libraries.ads.mobile.sdk")));
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(obj);
                    EventDispatcher dispatcher = (EventDispatcher) this.receiver;
                    AdAnimationEventInterceptor interceptor = (AdAnimationEventInterceptor) dispatcher.interceptor;
                    Object[] args = (Object[]) this.first;
                    // The event list is the event type followed by the arguments, so the first
                    // argument sits at index 1 and is read as a view id.
                    ArrayList argList = ArraysKt.toMutableList(args);
                    ArrayList event = new ArrayList<>(argList);
                    EventType eventType = (EventType) this.second;
                    event.add(0, eventType);
                    ConcurrentHashMap animationStates = (ConcurrentHashMap) interceptor.registry.animationStates;
                    Object type = CollectionsKt.getOrNull(0, event);
                    boolean intercepted = false;
                    // Since the event type was inserted at index 0, this check passes whenever the
                    // event type is not null.
                    if (type instanceof EventType) {
                        Object viewId = CollectionsKt.getOrNull(1, event);
                        // Only listed event types whose first argument is an Integer are checked.
                        // Any other event goes straight to the listeners.
                        if (viewId instanceof Integer && AdAnimationEventInterceptor.INTERCEPTED_EVENTS.contains(type)) {
                            Integer currentViewId = (Integer) interceptor.currentViewIdProvider.invoke();
                            boolean currentAnimating = false;
                            // A null or -1 current view id means no current view, so only the
                            // target view's animation is checked.
                            if (currentViewId != null && currentViewId.intValue() != -1) {
                                AnimationState currentState = (AnimationState) animationStates.get(currentViewId.intValue());
                                currentAnimating = currentState != null && currentState.running.get();
                            }
                            AnimationState targetState = (AnimationState) animationStates.get(((Number) viewId).intValue());
                            boolean targetAnimating = targetState != null && targetState.running.get();
                            // For example, an event for view 5 is intercepted if view 5 is
                            // animating, or if the current view is animating while view 5 is not.
                            intercepted = currentAnimating || targetAnimating;
                            AdLogger.debug("AdAnimationEventInterceptor",
                                    "Intercept result=" + intercepted + "; eventType=" + type + "; viewId=" + viewId);
                        }
                    }
                    // Intercepted events are dropped and never reach the listeners.
                    if (!intercepted) {
                        List listeners = (List) ((Map) dispatcher.listeners).get(eventType);
                        if (listeners != null) {
                            // Listeners registered for this event type get the original arguments
                            // without the type, in a copied array.
                            dispatcher.dispatch(listeners, eventType, Arrays.copyOf(args, args.length));
                        }
                    }
                    return unit;
                }
            case 15:
                {
                    ResultKt.throwOnFailure(obj);
                    ViewBridge bridge = (ViewBridge) this.receiver;
                    String id = (String) this.first;
                    // There are three outcomes: no object for the id is reported as missing, an
                    // object of the wrong type is reported with the expected type name, and a
                    // matching object gets the action posted to the main thread.
                    Object target = bridge.findObject(id);
                    if (target == null) {
                        bridge.reportMissing("onClickResolved", id);
                    } else if (TargetObject.class.isInstance(target)) {
                        if (TargetObject.class.isInstance(target)) {
                            // Action 0 carries the click resolution; the object itself is used
                            // only on the main thread.
                            MainThread.post(new BridgeAction(0, target, (ClickResolution) this.second));
                        }
                    } else {
                        bridge.reportWrongType("onClickResolved", id, "TargetObject");
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ResultKt.throwOnFailure(obj);
                    ViewBridge bridge = (ViewBridge) this.receiver;
                    String id = (String) this.first;
                    Object target = bridge.findObject(id);
                    if (target == null) {
                        bridge.reportMissing("simulateClick", id);
                    } else if (AdElement.class.isInstance(target)) {
                        if (AdElement.class.isInstance(target)) {
                            // Action 1 simulates a click with the captured parameters.
                            MainThread.post(new BridgeAction(1, target, (ClickParams) this.second));
                        }
                    } else {
                        bridge.reportWrongType("simulateClick", id, "AdElement");
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ResultKt.throwOnFailure(obj);
                    ViewBridge bridge = (ViewBridge) this.receiver;
                    String id = (String) this.first;
                    Object target = bridge.findObject(id);
                    if (target == null) {
                        bridge.reportMissing("start", id);
                    } else if (Startable.class.isInstance(target)) {
                        if (Startable.class.isInstance(target)) {
                            // Action 2 starts the object with the captured string.
                            MainThread.post(new BridgeAction(2, target, (String) this.second));
                        }
                    } else {
                        bridge.reportWrongType("start", id, "Startable");
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    // The sampler's measurement of the bitmap within the rectangle is returned
                    // boxed as the body's result.
                    int result = ((ImageAnalyzer) this.receiver).sampler.measure((Bitmap) this.first, (Rect) this.second);
                    return new Integer(result);
                }
        }
    }

    /**
     * Used for ids 15 to 17: the bridge becomes receiver, the id becomes first and the per-action
     * argument becomes second.
     */
    public ContinuationTask(ViewBridge bridge, String id, Continuation continuation, Object argument, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.receiver = bridge;
        this.first = id;
        this.second = argument;
    }

    /**
     * Leaves receiver null; create fills it with the lambda parameter right after construction for
     * the ids that use this constructor.
     */
    public ContinuationTask(Object first, Object second, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by ids whose body needs a captured receiver; create passes this instance's receiver
     * through unchanged.
     */
    public ContinuationTask(Object receiver, Object first, Object second, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    // The boolean only keeps this constructor's signature apart from the others.
    public ContinuationTask(int taskId, Continuation continuation, Object second, Object first, boolean marker) {
        // Used for ids 1, 6 and 8. As with the two-argument constructor, receiver is left for
        // create to fill.
        super(2, continuation);
        this.taskId = taskId;
        this.second = second;
        this.first = first;
    }
}
