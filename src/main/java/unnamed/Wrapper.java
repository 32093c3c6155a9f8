/*
 * Wraps one of several unrelated roles in a single class, chosen by the constructor: transform
 * matrices, disk-cache and file-cache editors, track outputs for media or stream extractors,
 * listener dispatchers, the messaging auto-init check, a bounded key map, an error-key collector
 * and a reflective bridge. Each constructor sets type and fills target, state, extra and flag with
 * the objects for its role, and each method casts those fields to the types it expects. A method
 * called on an instance built for another role throws ClassCastException. Where one method serves
 * two roles, a switch on type picks the branch. The editor methods must run while the cache's lock
 * is held, and they use flag to block reuse after commit or abort.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MotionEvent;

import ads_mobile_sdk.dj0;
import ads_mobile_sdk.fr;
import ads_mobile_sdk.hr;
import ads_mobile_sdk.iu0;
import ads_mobile_sdk.le;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.z6;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class Wrapper implements MediaExtractorOutput, StreamExtractorOutput {
    /**
     * Fixed by the constructor: 0 and 1 are the looper dispatchers, 2 and 3 the cache editors, 4
     * the messaging check, 9 and 10 the track outputs, 11, 12 and 14 the other constructors, and
     * 6, 7, 8, 13 or any other value the int constructor.
     */
    public final int type;
    public final Object target;
    public Object state;
    public Object extra;
    /**
     * Meaning depends on type: a finished editor for 2, a non-text track opened for 9 and 10, an
     * already resolved setting for 4, a pending post for 0 and 1, large capacity for 12.
     */
    public boolean flag;

    /**
     * Kinds 6 and 7 and every unlisted kind hold two 4x4 float matrices plus a MatrixState of 1, 2
     * or 0. Kind 8 holds a plain object and two lists. Kind 13 holds only the list that
     * handleResponse fills.
     */
    public Wrapper(int kind){
        this.type = kind;
        switch(kind){
            case 6:
                this.target = new float[16];
                this.state = new float[16];
                this.extra = new MatrixState(1);
                break;
            case 7:
                this.target = new float[16];
                this.state = new float[16];
                this.extra = new MatrixState(2);
                break;
            case 8:
                this.target = new Object();
                this.state = new ArrayList();
                this.extra = new ArrayList();
                this.flag = true;
                break;
            case 13:
                this.target = new ArrayList();
                this.flag = true;
                break;
            default:
                this.target = new float[16];
                this.state = new float[16];
                this.extra = new MatrixState(0);
                break;

        }


    }

    // Builds a rotation about the Y axis from the x/z components of the given matrix.
    public static void rotationFromXz1(float[] moveInput ,float[] rotation){
        Matrix.setIdentityM(moveInput, 0);
        // Uses the length of the (m[8], m[10]) pair as the divisor, so the result has unit length.
        // For example, m[10]=3 and m[8]=4 give xz=5, so elements 0 and 10 become 0.6, element 2
        // becomes 0.8 and element 8 becomes -0.8.
        float sign = (float) ((float) Math.sqrt(rotation[10] * rotation[10] + rotation[8] * rotation[8]));
        final float xz = sign;
        moveInput[0] = rotation[10] / xz;
        moveInput[2] = rotation[8] / xz;
        moveInput[8] = -rotation[8] / xz;
        moveInput[10] = rotation[10] / xz;

    }
    /**
     * Does the same computation as rotationFromXz1 and writes the same four elements over an
     * identity matrix.
     */
    public static void rotationFromXz2(float[] moveInput ,float[] rotation){
        Matrix.setIdentityM(moveInput, 0);
        float sign = (float) ((float) Math.sqrt(rotation[10] * rotation[10] + rotation[8] * rotation[8]));
        final float xz = sign;
        moveInput[0] = rotation[10] / xz;
        moveInput[2] = rotation[8] / xz;
        moveInput[8] = -rotation[8] / xz;
        moveInput[10] = rotation[10] / xz;

    }
    /**
     * Does the same computation as rotationFromXz1.
     */
    public static void rotationFromXz3(float[] moveInput ,float[] rotation){
        Matrix.setIdentityM(moveInput, 0);
        float sign = (float) ((float) Math.sqrt(rotation[10] * rotation[10] + rotation[8] * rotation[8]));
        final float xz = sign;
        moveInput[0] = rotation[10] / xz;
        moveInput[2] = rotation[8] / xz;
        moveInput[8] = -rotation[8] / xz;
        moveInput[10] = rotation[10] / xz;

    }

    // Calls the wrapped object's "close" method reflectively and reports the elapsed time.
    public synchronized void close() throws tn3 {
        // The start time is taken before the reflective call so that the reported duration covers
        // the call itself.
        long l = System.currentTimeMillis();
        try{
            this.target.getClass().getDeclaredMethod("close").invoke(this.target);

            ((z6)this.extra).a.a(null, null, 3001, System.currentTimeMillis() - l);

            TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

            taskCompletionSource.setResult(true);
            taskCompletionSource.getTask();
        }
        catch(Exception e){
            // Any failure, including a missing "close" method or an exception from inside it, is
            // rethrown as tn3 with code 2003.
            throw new tn3(2003, e);
        }

    }



     // Passes the touch event to the wrapped object's "he" method reflectively.
     public synchronized void dispatchEvent(MotionEvent motionEvent) throws tn3 {
        long l = System.currentTimeMillis();
        try{
            // The map sent to "he" has three entries: a fresh Throwable under "t", a null "aid"
            // and the event under "evt".
            HashMap<Object, Object> hashMap = new HashMap();

            ((dj0)this.state).getClass();
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            this.target.getClass().getDeclaredMethod("he", Map.class).invoke(this.target, hashMap);

            ((z6)this.extra).a.a(null, null, 3003, System.currentTimeMillis() - l);

            TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

            taskCompletionSource.setResult(true);
            taskCompletionSource.getTask();
        }
        catch(Exception e){
            // Failures are rethrown with code 2005. The successful path reports under 3003.
            throw new tn3(2005, e);
        }

    }

    @Override
    public void endTracks() {
        // Type 9 ends the wrapped media output, and every other type takes the stream branch. Text
        // outputs are marked finished only if a non-text track was opened.
        switch (this.type){
            case 9:
                SparseArray sparseArray = (SparseArray)this.extra;
                ((MediaExtractorOutput)this.target).endTracks();
                // Example: opening track 1 as type 3 and then track 2 as type 1 sets flag, so here
                // track 1's text output gets finished=true.
                if (this.flag) {
                    for (int i = 0; i < sparseArray.size(); ++i) {
                        TextTrackOutput trackOutput = (TextTrackOutput) sparseArray.valueAt(i);
                        trackOutput.finished = true;
                    }

                    break;
                }
                break;

            default:
                SparseArray sparseArray2 = (SparseArray)this.extra;
                ((StreamExtractorOutput)this.target).endTracks();
                if (this.flag) {
                    for (int i = 0; i < sparseArray2.size(); ++i) {
                        StreamTextTrackOutput trackOutput = (StreamTextTrackOutput) sparseArray2.valueAt(i);
                        trackOutput.finished = true;
                    }
                }
                break;
        }


    }

    @Override
    public void publishSeekMap(MediaSeekMap seekMap) {
        ((MediaExtractorOutput) this.target).publishSeekMap(seekMap);

    }

    @Override
    public void provideSeekMap(StreamSeekMap seekMap) {
        ((StreamExtractorOutput) this.target).provideSeekMap(seekMap);

    }

    /**
     * Returns a sink for the clean file at index output while holding the cache lock. It throws if
     * this editor already committed or aborted, and it returns a DiscardingSink if this editor no
     * longer owns the entry.
     */
    public ByteSink openOutput(int output) {
        final int finalOutput = output;
        DiskCache cache = (DiskCache) this.extra;

        synchronized (cache){
            if (this.flag) {
                throw new IllegalStateException("Check failed.");
            } else {

                    if (Assertions.areEqual(((CacheEntry) this.target).currentEditor, this)){
                        if (!((CacheEntry) this.target).readable) {
                            // For an entry that is not yet readable, this records which output
                            // index was written. For example, openOutput(1) sets validOutputs[1].
                            // State is a two-element array built by the DiskCache constructor.
                            boolean[] validOutputs = (boolean[])this.state;
                            validOutputs[finalOutput] = true;
                        }

                        File cleanTarget = (File)(((CacheEntry)this.target).cleanFiles.get(output));

                        try{
                            FileSink internalOutputStream;

                            try{
                                internalOutputStream = Sinks.open(cleanTarget);
                            }
                            catch(FileNotFoundException e){
                                // The parent directory may be missing; create it and retry once.
                                cleanTarget.getParentFile().mkdirs();
                                internalOutputStream = Sinks.open(cleanTarget);
                            }

                            // Wraps the sink so that the action built with code 6 for this cache
                            // and editor is attached to it.
                            EditFailureAction closeAction = new EditFailureAction(6, cache, this);
                            GuardedSink wrappedStream = new GuardedSink(internalOutputStream, closeAction);
                            return wrappedStream;

                        }
                        catch(FileNotFoundException e){
                            // Reached only when the retry after mkdirs also fails to open the
                            // file, so writes are silently dropped.
                            return new DiscardingSink();
                        }


                    }
                    else{
                        return new DiscardingSink();


                    }
            }

        }
    }

    public final void commit() throws IOException {
        // Type 2 completes the edit through DiskCache under its lock. Every other type hands the
        // edit to FileCache.finishEdit.
        switch(this.type){
            case 2:
                DiskCache cache = (DiskCache)this.extra;
                synchronized (cache){
                    if (this.flag) {
                        throw new IllegalStateException("Check failed.");
                    }

                    // Only the entry's current editor completes the edit. A replaced editor is
                    // still marked finished below.
                    if (Assertions.areEqual((((CacheEntry)this.target).currentEditor), this)) {
                        cache.completeEdit(this, false);
                    }

                    // After this, any further commit, abort or openOutput on this editor throws
                    // "Check failed.".
                    this.flag = true;
                }
                break;

            default:
                ((FileCache)this.extra).finishEdit(this, false);
                break;



        }

    }

    @Override
    public MediaTrackOutput openTrack(int i, int i2) {
        SparseArray sparseArray = (SparseArray)this.extra;
        MediaExtractorOutput output = (MediaExtractorOutput)this.target;

        // Track type 3 gets one text output per track id, cached in the sparse array, so repeated
        // calls with the same id return the same wrapper. All other types pass through and set
        // flag for endTracks.
        if (i2 == 3) {
            TextTrackOutput trackOutput = (TextTrackOutput)sparseArray.get(i);
            if (trackOutput != null) {
                return trackOutput;
            }
            else {
                TextTrackOutput trackOutput2 = new TextTrackOutput(output.openTrack(i, i2), (TextParserFactory)this.state);
                sparseArray.put(i, trackOutput2);
                return trackOutput2;
            }
        }
        else {
            this.flag = true;
            return output.openTrack(i, i2);
        }
    }

    @Override
    public StreamTrackOutput track(int i, int i2) {
        SparseArray sparseArray = (SparseArray)this.extra;
        StreamExtractorOutput output = (StreamExtractorOutput)this.target;
        // Mirrors openTrack for the stream output: type 3 tracks are wrapped once per id and other
        // tracks set flag.
        if (i2 == 3) {
            StreamTextTrackOutput trackOutput = (StreamTextTrackOutput)sparseArray.get(i);
            if (trackOutput != null) {
                return trackOutput;
            }
            else {

                StreamTextTrackOutput trackOutput2 = new StreamTextTrackOutput(output.track(i, i2), (StreamTextParserFactory)this.state);
                sparseArray.put(i, trackOutput2);
                return trackOutput2;
            }
        }
        else {
            this.flag = true;
            return output.track(i, i2);
        }
    }

    public void flushPending() {
        // Type 0 posts to a TaskHandler and other types post to a StreamTaskHandler. Clearing flag
        // means a second call with nothing new posts nothing.
        switch(this.type){
            case 0:
                if (this.flag) {
                    ((TaskHandler)this.extra).post(new DeferredTask(this, 20));
                    this.flag = false;
                }
                break;

            default:
                if (this.flag) {
                    ((StreamTaskHandler)this.extra).post(new DeferredTask(this, 21));
                    this.flag = false;
                }
                break;

        }


    }

    public void discard() {
        CacheEntry entry = ((CacheEntry)this.target);

        // If this editor no longer owns the entry, nothing happens.
        if (!Assertions.areEqual(entry.currentEditor, this)) {

        }
        else{
            DiskCache editor = (DiskCache)this.extra;

            // With civilizedFileSystem the edit completes at once. Otherwise the entry is only
            // marked zombie.
            if(editor.civilizedFileSystem){
                editor.completeEdit(this, false);
            }
            else{
                entry.zombie = true;

            }

        }

    }

    /**
     * Works like the type 2 branch of commit but passes true to completeEdit. It throws if the
     * editor is already finished.
     */
    public void abort() {
        DiskCache cache = (DiskCache)this.extra;
        synchronized(cache){
            if (this.flag) {
                throw new IllegalStateException("Check failed.");
            }

            if (Assertions.areEqual(((CacheEntry)this.target).currentEditor, this)) {
                cache.completeEdit(this, true);
            }

            this.flag = true;
        }

    }



    /**
     * Returns the first clean file of the entry and makes sure the cache directory exists so that
     * the caller can create the file. It throws if this editor no longer owns the entry.
     */
    public File getFile() {
        File file2;
        FileCache cache = (FileCache)this.extra;

        synchronized(cache) {
            FileCacheEntry entry = (FileCacheEntry)this.target;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            } else {
                // Only a not-yet-readable entry has a written array, which is why the mark is
                // skipped for readable entries.
                if (!entry.readable) {
                    ((boolean[])this.state)[0] = true;
                }

                file2 = ((FileCacheEntry)this.target).cleanFiles[0];
                ((FileCache)this.extra).directory.mkdirs();
                return file2;
            }
        }
    }

    /**
     * Resolves the setting once. State ends up holding the stored Boolean or null, and flag keeps
     * later calls from reading again.
     */
    public synchronized void resolveAutoInit() {
        if (this.flag) {
            return;
        }
        this.state = this.readAutoInitFlag();
        // If neither preferences nor the manifest set a value, the handler is subscribed to
        // default-change events.
        if (this.state == null) {

            EventHandler handler = new EventHandler(8);

            EventSubscriber subscriber = (EventSubscriber)this.target;

            EventBus bus = (EventBus)subscriber;
            bus.subscribe(DefaultChangeEvent.INSTANCE, handler);
        }
        this.flag = true;
    }

    // Reads the auto-init setting from shared preferences, then from the manifest metadata.
    public Boolean readAutoInitFlag() {

        AppInstance app = ((FirebaseMessaging)this.extra).a;

        app.checkNotDeleted();

        Context context = app.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        // A value in preferences takes precedence over the manifest.
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {

            PackageManager packageManager = context.getPackageManager();

            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
                // in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }

            }

            return null;
        } catch (PackageManager.NameNotFoundException ignored) {

            // An unknown package name is treated the same as having no manifest entry.
            return null;
        }
    }

    public synchronized boolean isAutoInitEnabled() {
        resolveAutoInit();
        Boolean bool = (Boolean) this.state;
        // With no explicit setting, the result follows the app's data-collection default.
        return bool != null ? bool.booleanValue() : ((FirebaseMessaging)this.extra).a.isDataCollectionDefaultEnabled();

    }

    /**
     * Keeps the result in extra and collects the non-empty bundle string for each of the spec's
     * keys into the target list. The bundle holds only the integer "params_error_code" at this
     * point.
     */
    public void handleResponse(ParamSpec spec, ErrorInfo result) {
        this.extra = result;
        Bundle bundle = new Bundle();
        bundle.putInt("params_error_code", result.code);
        ArrayList keys = spec.keys;
        // A null or empty key list adds nothing.
        if(keys == null || keys.isEmpty()) {
        }
        else {
            int size = keys.size();
            int index = 0;
            while(index < size) {
                Object key = keys.get(index);
                ++index;
                String value = BundleValues.read(bundle, (String)key);
                if(TextUtils.isEmpty(value)) {
                }
                else {
                    ((ArrayList)this.target).add(value);
                }
            }
        }

    }


    /**
     * Extra is a handler on the working looper, and state dispatches to the listener through a
     * handler on the callback looper. The application context is kept.
     */
    public Wrapper(Context context, Looper looper, Looper callbackLooper, ChangeListener listener, HandlerFactory factory) {
        super();
        this.type = 0;
        this.target = context.getApplicationContext();
        this.extra = factory.createHandler(looper, null);
        this.state = new ListenerDispatcher(this, factory.createHandler(callbackLooper, null), listener, 0);

    }

    /**
     * The stream counterpart of the constructor above, with type 1.
     */
    public Wrapper(Context context, Looper looper, Looper callbackLooper, StreamChangeListener listener, StreamHandlerFactory factory) {
        super();
        this.type = 1;
        this.target = context.getApplicationContext();
        this.extra = factory.createHandler(looper, null);
        this.state = new ListenerDispatcher(this, factory.createHandler(callbackLooper, null), listener, 1);
    }

    public Wrapper(Context context, String name, OptionSet options, boolean enabled) {
        super();
        this.type = 11;
        this.target = context;
        this.state = name;
        this.extra = options;
        this.flag = enabled;
    }


    /**
     * The written array has two slots and exists only when the entry is not yet readable.
     */
    public Wrapper(DiskCache cache, CacheEntry entry) {
        super();
        this.type = 2;
        this.extra = cache;
        this.target = entry;
        boolean[] written = entry.readable ? null : new boolean[2];
        this.state = written;
    }

    public Wrapper(FileCache cache, FileCacheEntry entry) {
        super();
        this.type = 3;
        this.extra = cache;
        this.target = entry;
        // Sized to the cache's value count. It is null for a readable entry, and getFile relies on
        // that.
        boolean[] written = entry.readable ? null : new boolean[cache.valueCount];
        this.state = written;
    }

    public Wrapper(FirebaseMessaging messaging, EventSubscriber subscriber) {
        super();
        this.type = 4;
        this.extra = messaging;
        this.target = subscriber;
    }

    public Wrapper(MediaExtractorOutput output, TextParserFactory parserFactory) {
        super();
        this.type = 9;
        this.target = output;
        this.state = parserFactory;
        this.extra = new SparseArray();
    }

    public Wrapper(StreamExtractorOutput output, StreamTextParserFactory parserFactory) {
        super();
        this.type = 10;
        this.target = output;
        this.state = parserFactory;
        this.extra = new SparseArray();
    }

    /**
     * The key map holds 8192 entries when largeCapacity is set and 1024 otherwise. It starts
     * unmarked in an atomic markable reference, with an empty atomic reference in state.
     */
    public Wrapper(MetadataOwner owner, boolean largeCapacity) {
        super();
        this.type = 12;
        this.extra = owner;
        this.state = new AtomicReference<>(null);
        this.flag = largeCapacity;
        BoundedKeyMap keyMap = new BoundedKeyMap(largeCapacity ? 8192 : 1024);
        this.target = new AtomicMarkableReference<>(keyMap, false);
    }

    public Wrapper(Object bridge, dj0 session, z6 reporter, boolean enabled) {
        super();
        this.type = 14;
        this.target = bridge;
        this.state = session;
        this.extra = reporter;
        this.flag = enabled;
    }
    // Calls the wrapped object's "xss" method reflectively; failures are reported and yield null.
    public synchronized byte[] callBridge(HashMap<String, String> map) {
        long l = System.currentTimeMillis();
        try {
            return (byte[]) this.target.getClass().getDeclaredMethod("xss", Map.class, Map.class).invoke(this.target, null, map);
        }
        catch (Exception exception) {
            ((z6)this.extra).a(2007, System.currentTimeMillis() - l, exception);
            return null;
        }
    }
    // Wraps the bytes in a message and encodes it as URL-safe, unpadded, single-line Base64.
    public static String encodeBase64(byte[] bArr) {
        // A null input gives a null string, so callBridge's null result passes straight through.
        if (bArr == null) {
            return null;
        }
        iu0 builder = le.o();
        builder.b$1();
        le message = (le) builder.b;
        // Sets the payload type from value 5 and ORs 4 into the message's current value before the
        // payload is attached.
        le.f(message, PayloadType.fromValue(5));
        le.d(message, le.c(message) | 4);
        fr payload = hr.a(0, bArr.length, bArr);
        builder.b$1();
        ((le) builder.b).a(payload);
        return Base64.encodeToString(((le)builder.a()).a(), 11);
    }
}
