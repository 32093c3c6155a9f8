/*
 * Implements several unrelated callback and helper interfaces in one class. Each instance holds a
 * single target object, and each method casts target to the one type it needs. Constructors fill
 * target according to kind: application meta-data, a ConfigLoader, an InputBuffer over a stream,
 * or any object passed in. A method whose expected type differs from what the instance holds fails
 * with ClassCastException. The larger groups are MRAID web-view events forwarded to an MraidView
 * and its listeners, Matroska element handlers that update a MatroskaReader's parse state, and
 * mediation and parameter lookups on a NetworkConfig. Static helpers parse JSON strings into
 * holders and lists and use no target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.browse.MediaBrowser;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.installreferrer.api.InstallReferrerStateListener;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.media3.common.ParserException;
import io.socket.client.SocketIOException;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * kind steers only constructor setup and writeValue. Every other method depends only on the
 * runtime type of target, so the caller must pair each instance with the methods that match the
 * object it holds.
 */
public final class MultiTypeDelegate implements InstallReferrerStateListener, MraidEventListener, NetworkConfigParams, SlotEventCommand, RequestListener, BiCombiner, CompletableMapper, ResultHandler {

    /**
     * Set once per instance. writeValue treats 28 as the text form and every other value as the
     * binary form.
     */
    public final int kind;
    /**
     * Every method that reads this dereferences it after the cast. On an instance from the
     * int-only constructor it is null, so those methods throw NullPointerException.
     */
    public Object target;
    public static boolean enabled = false;
    public static boolean initialized = false;
    public static MultiTypeDelegate instance;
    public static boolean active;

    /**
     * Kind 5 stores the app's meta-data Bundle, read through PackageManager with GET_META_DATA.
     * Any other kind builds a ConfigLoader with false as its flag.
     */
    public MultiTypeDelegate(Context context, int kind) {
        this.kind = kind;
        try {
            switch (kind) {
                case 5: {
                    ApplicationInfo applicationInfo;
                    // Dereferences context so a null argument fails here with NullPointerException
                    // before any package lookup.
                    context.getClass();
                    applicationInfo = context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = applicationInfo.metaData;
                    // An app with no meta-data entries yields null here. Substituting Bundle.EMPTY
                    // lets getFirebaseSessionsEnabled call containsKey without its own null check.
                    if (bundle == null) {
                        bundle = Bundle.EMPTY;
                    }
                    this.target = bundle;
                } break;
                default: {
                    ConfigLoader newFile = new ConfigLoader(context, false);
                    this.target = newFile;
                } break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, so sneakyThrow rethrows it unchanged without a
            // throws clause. The leading throw only tells Java's flow analysis that the path ends,
            // since sneakyThrow never returns normally.
            throw MultiTypeDelegate.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Stores any object for the method that will later cast it. Neither target nor kind is
     * checked.
     */
    public MultiTypeDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses the fixed kind 22. Host and options are not kept, and target.getClass() rejects a null
     * target with NullPointerException.
     */
    public MultiTypeDelegate(DelegateHost host, DelegateTarget target, DelegateOptions options) {
        this.kind = 22;
        target.getClass();
        this.target = target;
    }

    /**
     * Leaves target null. Only methods that never read target work on such an instance.
     */
    public MultiTypeDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 holds an InputBuffer built with InputBufferDefaults.DEFAULT. recycleBuffer later
     * offers that buffer's backing array to the shared pool.
     */
    public MultiTypeDelegate(InputStream stream) {
        this.kind = 2;
        this.target = new InputBuffer(stream, InputBufferDefaults.DEFAULT);
    }

    /**
     * Appends one StringEntry per element of jSONArray, each tagged with i. A null array adds
     * nothing. An element whose getString throws JSONException is printed and skipped, and the
     * rest are still read. Example: ["a","b"] with i = 3 adds entries for a and b, both carrying
     * 3.
     */
    public static void addJsonStrings(ArrayList arrayList, JSONArray jSONArray, int i)
    {
        if (jSONArray == null)
            return;

        int len = jSONArray.length();
        if (len > 0)
        {
            int i2 = 0;
            while (true) {
                // i3 is the next index. The loop breaks once i3 reaches len, so exactly len reads
                // are attempted.
                int i3 = i2 + 1;
                try {
                    String string = jSONArray.getString(i2);
                    // requireNonNull turns a null string into NullPointerException. The
                    // JSONException catch does not take that, so it leaves the method and stops
                    // the remaining elements.
                    arrayList.add(new StringEntry(Objects.requireNonNull(string), i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (i3 >= len) {
                    break;
                }
                i2 = i3;
            }
        }
    }

    /**
     * Parses jsonString before touching anything, so malformed text throws JSONException with both
     * holders unchanged. FIRST stores the array in first.appliedArray and SECOND in
     * second.appliedArray. When result is given, it receives that holder in its matching slot. The
     * other holder is neither read nor changed.
     */
    public static void applyJsonToFields(ValueKind type, JsonValueHolder first, JsonValueHolder second, @NonNull String jsonString, @Nullable JsonResult result) throws JSONException {
        switch (type) {
            case FIRST: {
                JSONArray jsonArray = new JSONArray(jsonString);
                first.appliedArray = jsonArray;
                if (result != null) result.first = first;
            } break;
            case SECOND: {
                JSONArray jsonArray = new JSONArray(jsonString);
                second.appliedArray = jsonArray;
                if (result != null) result.second = second;
            } break;
        }
    }


    /**
     * Works like applyJsonToFields but writes the holder's array field. It returns a new
     * JsonResult with only the matching side set, passing false and 10 as the other arguments. A
     * type matching neither case returns null.
     */
    public static JsonResult createJsonResult(ValueKind type, JsonValueHolder first, JsonValueHolder second, @NonNull String jsonString) throws JSONException {
        switch (type) {
            case FIRST: {
                JSONArray jsonArray = new JSONArray(jsonString);
                first.array = jsonArray;

                return new JsonResult(first, null, false, 10);
            }
            case SECOND: {
                JSONArray jsonArray = new JSONArray(jsonString);
                second.array = jsonArray;

                return new JsonResult(null, second, false, 10);
            }
        }
        return null;
    }

    @Override
    public void onAdLoadStart(WebViewHandle webById, String url) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.mraidListener == null) {
            return;
        }

        mraidView.setLoadingVisible(true);
        mraidView.mraidListener.onLoadStart(mraidView, url, mraidView);
    }

    @Nullable
    public Boolean getFirebaseSessionsEnabled() {
        BaseBundle baseBundle = (Bundle) this.target;
        return baseBundle.containsKey("firebase_sessions_enabled")
                ? baseBundle.getBoolean("firebase_sessions_enabled")
                : null;
    }

    /**
     * Handles an unsigned integer element for the MatroskaReader in target, chosen by element id.
     * Version and encoding ids throw ParserException unless value is the single accepted value.
     * Track-level ids first call assertInTrackEntry, then store into currentTrack. Timing ids pass
     * through scaleTimecode. Unknown ids are ignored.
     */
    public void onElementLong(int id, long value) throws ParserException {
        MatroskaReader outerClass = (MatroskaReader) this.target;

        switch (id) {
            case 20529: {
                if (value != 0L) {
                    // Only order 0 is accepted. Any other value ends parsing with ParserException
                    // instead of being stored.
                    throw ParserException.b(null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            }

            case 20530: {
                if (value != 1L) {
                    throw ParserException.b(null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            }

            case 131: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.type = (int) value;
                return;
            }

            case 136: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.flagDefault = value == 1L;
                return;
            }

            case 155: {
                // Block duration, cluster time and cue times are stored after scaleTimecode. The
                // cluster value set under 231 is what onElementData adds to each block's relative
                // timecode, so a block read before it uses whatever value was already there.
                outerClass.blockDuration = outerClass.scaleTimecode(value);
                return;
            }

            case 159: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.channelCount = (int) value;
                return;
            }

            case 176: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.width = (int) value;
                return;
            }

            case 179: {
                outerClass.assertInCues(id);
                outerClass.cueTimes.add(outerClass.scaleTimecode(value));
                return;
            }

            case 186: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.height = (int) value;
                return;
            }

            case 215: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.number = (int) value;
                return;
            }

            case 231: {
                outerClass.clusterTimecode = outerClass.scaleTimecode(value);
                return;
            }

            case 238: {
                outerClass.blockAdditionalId = (int) value;
                return;
            }

            case 241: {
                // Only the first cluster position in a cue point is recorded. While the flag is
                // true, later positions for the same cue point are ignored.
                if (!outerClass.seenClusterPositionForCurrentCuePoint) {
                    outerClass.assertInCues(id);
                    outerClass.cueClusterPositions.add(value);
                    outerClass.seenClusterPositionForCurrentCuePoint = true;
                }
                return;
            }

            case 251: {
                outerClass.blockHasReferenceBlock = true;
                return;
            }

            case 16871: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.blockAddIdType = (int) value;
                return;
            }

            case 16980: {
                if (value != 3L) {
                    throw ParserException.b(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            }

            case 17029: {
                // Accepts 1 or 2 only. For example, 3 throws ParserException.
                if (value < 1L || value > 2L) {
                    throw ParserException.b(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            }

            case 17143: {
                if (value != 1L) {
                    throw ParserException.b(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            }

            case 18401: {
                if (value != 5L) {
                    throw ParserException.b(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            }

            case 18408: {
                if (value != 1L) {
                    throw ParserException.b(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            }

            case 21420: {
                // Seek positions are relative to the segment content, so segmentContentPosition is
                // added. For example, 500 with content starting at 48 stores 548.
                outerClass.seekEntryPosition = value + outerClass.segmentContentPosition;
                return;
            }

            case 21432: {
                outerClass.assertInTrackEntry(id);
                int stereoMode = (int) value;
                // Remaps the file's stereo values to the track's own codes: 0 to 0, 1 to 2, 3 to
                // 1, and 15 to 3. Any other value leaves the earlier stereoMode in place.
                switch (stereoMode) {
                    case 0: {
                        outerClass.currentTrack.stereoMode = 0;
                        return;
                    }
                    case 1: {
                        outerClass.currentTrack.stereoMode = 2;
                        return;
                    }
                    case 3: {
                        outerClass.currentTrack.stereoMode = 1;
                        return;
                    }
                    case 15: {
                        outerClass.currentTrack.stereoMode = 3;
                        return;
                    }
                }
                return;
            }

            case 21680: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.displayWidth = (int) value;
                return;
            }

            case 21682: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.displayUnit = (int) value;
                return;
            }

            case 21690: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.displayHeight = (int) value;
                return;
            }

            case 21930: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.flagForced = value == 1L;
                return;
            }

            case 21938: {
                outerClass.assertInTrackEntry(id);
                TrackInfo track = outerClass.currentTrack;
                // Setting bits per channel also marks the track as having colour info, and 21947
                // does the same. 21945 and 21946 set their fields without touching hasColorInfo.
                track.hasColorInfo = true;
                track.bitsPerChannel = (int) value;
                return;
            }

            case 21945: {
                outerClass.assertInTrackEntry(id);
                int colourRange = (int) value;
                // The two range values are swapped: 1 becomes 2 and 2 becomes 1. Anything else
                // leaves colorRange unchanged.
                if (colourRange == 1) {
                    outerClass.currentTrack.colorRange = 2;
                    return;
                } else if (colourRange == 2) {
                    outerClass.currentTrack.colorRange = 1;
                    return;
                }
                return;
            }

            case 21946: {
                outerClass.assertInTrackEntry(id);
                int colorTransfer = ChromaMapper.transferFromValue((int) value);
                // A mapper result of -1 counts as no mapping and keeps the earlier colorTransfer.
                // 21947 applies the same rule to colorSpace.
                if (colorTransfer != -1) {
                    outerClass.currentTrack.colorTransfer = colorTransfer;
                }
                return;
            }

            case 21947: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.hasColorInfo = true;
                int colorSpace = ChromaMapper.colorSpaceFromValue((int) value);
                if (colorSpace != -1) {
                    outerClass.currentTrack.colorSpace = colorSpace;
                }
                return;
            }

            case 21948: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.maxContentLuminance = (int) value;
                return;
            }

            case 21949: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.maxFrameAverageLuminance = (int) value;
                return;
            }

            case 21998: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.maxBlockAdditionId = (int) value;
                return;
            }

            case 22186: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.codecDelay = value;
                return;
            }

            case 22203: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.seekPreRoll = value;
                return;
            }

            case 25188: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.audioBitDepth = (int) value;
                return;
            }

            case 30114: {
                outerClass.discardPadding = value;
                return;
            }

            case 30321: {
                outerClass.assertInTrackEntry(id);
                int projectionType = (int) value;
                // Values 0 to 3 are copied as they are. Others are ignored, leaving projectionType
                // unchanged.
                switch (projectionType) {
                    case 0: {
                        outerClass.currentTrack.projectionType = 0;
                        return;
                    }
                    case 1: {
                        outerClass.currentTrack.projectionType = 1;
                        return;
                    }
                    case 2: {
                        outerClass.currentTrack.projectionType = 2;
                        return;
                    }
                    case 3: {
                        outerClass.currentTrack.projectionType = 3;
                        return;
                    }
                }
                return;
            }

            case 2352003: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.defaultSampleDuration = (int) value;
                return;
            }

            case 2807729: {
                outerClass.timecodeScale = value;
                return;
            }

            default: {
                return;
            }
        }
    }

    /**
     * Returns true only when activity is an AppCompatActivity whose last listed fragment is
     * visible and is an instance of androidx.fragment.app.i. Before that check, every call adds a
     * new CallbackHolder wrapping a new MultiTypeCallback to the callbacks list of the manager's
     * dispatcher.
     */
    public boolean isDialogFragmentShowing(@Nullable Activity activity) {
        if (!(activity instanceof AppCompatActivity)) {
            return false;
        }

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;

        final FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        MultiTypeCallback callback = new MultiTypeCallback(this, fragmentManager, false, 12);
        LifecycleCallbackDispatcher dispatcher = fragmentManager.o;
        ((CopyOnWriteArrayList) dispatcher.callbacks).add(new CallbackHolder(callback));

        List fragmentList = fragmentManager.c.f();
        int size = fragmentList.size();
        if (size > 0) {
            // Only the last fragment in the list is examined. A matching fragment earlier in the
            // list does not make the result true.
            Fragment fragment = (Fragment) fragmentList.get(size - 1);

            boolean isVisible = fragment.isVisible();
            if (isVisible && (fragment instanceof androidx.fragment.app.i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the error, then posts an EventRunnable carrying it to the EventDispatcher's handler. If
     * no handler is set, the error is only logged.
     */
    public void onAudioSinkError(Exception exception) {
        Logs.error("Audio sink error", exception);
        AudioSinkOwner component = (AudioSinkOwner) this.target;
        EventDispatcher eventDispatcher2 = component.eventDispatcher;
        Handler handler = eventDispatcher2.handler;
        if (handler != null) {
            handler.post(new EventRunnable(eventDispatcher2, exception, 1));
        }
    }

    /**
     * Offers the InputBuffer's backing array to BufferPool.instance under the pool's lock. The
     * array is appended only while the pool's size plus the array length stays below
     * PoolLimits.MAX_SIZE. Otherwise nothing is added.
     */
    public void recycleBuffer() {
        InputBuffer intViewBuffer = (InputBuffer) this.target;
        BufferPool bufferPool = BufferPool.instance;
        byte[] bArr = intViewBuffer.buffer.array();
        // These getClass calls throw NullPointerException early if the array or the pool is null,
        // before the lock is taken.
        bArr.getClass();
        bufferPool.getClass();
        synchronized (bufferPool) {
            int j = bufferPool.size;
            if (bArr.length + j < PoolLimits.MAX_SIZE) {
                // The counter grows by bArr.length / 2. For example, a 4096-byte array adds 2048.
                bufferPool.size = j + bArr.length / 2;
                bufferPool.buffers.addLast(bArr);
            }
        }
    }

    /**
     * Turns parceled media items into MediaBrowser.MediaItem objects for the Result in target. A
     * List of Parcels becomes a list of items, a single Parcel becomes one item, and anything
     * else, null included, sends null. Each Parcel is rewound to position 0 before reading and
     * recycled afterwards, so callers must not use it again.
     */
    public void sendMediaResult(Object obj) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (obj instanceof List) {
            List<Parcel> list = (List) obj;
            ArrayList arrayList = new ArrayList(list.size());
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result.sendResult(arrayList);
        } else if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            result.sendResult(null);
        }
    }

    /**
     * Returns false when y.h() gives no activity, when isDialogFragmentShowing is true, or when
     * KeyboardUtils reports the keyboard up. Only the last case registers anything. It returns
     * true only when all three checks pass.
     */
    public boolean handleKeyboardUp() {
        if (com.onesignal.y.h() == null) {
            com.onesignal.y.a(4, "OSSystemConditionObserver curActivity null", null);
            return false;
        }

        boolean dialogFragmentShowing;
        try {
            dialogFragmentShowing = isDialogFragmentShowing(com.onesignal.y.h());
        } catch (NoClassDefFoundError t) {
            com.onesignal.y.a(5, "AppCompatActivity is not used in this app, skipping 'isDialogFragmentShowing' check: " + t, null);
            dialogFragmentShowing = false;
        }
        if (dialogFragmentShowing) {
            com.onesignal.y.a(4, "OSSystemConditionObserver dialog fragment detected", null);
            return false;
        } else {
            com.onesignal.a appState = com.onesignal.b.c;
            boolean isKeyboardUp = KeyboardUtils.isKeyboardUp(new WeakReference<>(com.onesignal.y.h()));
            // When the keyboard is up and appState is non-null, the handler in target is stored
            // under the key bh3. If the activity in appState.b is non-null, a GlobalLayoutObserver
            // is also attached to its decor view's tree observer and stored under the same key.
            if (isKeyboardUp && appState != null) {
                com.onesignal.o keyboardHcpChangedHandler = (com.onesignal.o) this.target;
                Activity activity = appState.b;
                if (activity != null) {
                    final ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                    GlobalLayoutObserver observer =
                            new GlobalLayoutObserver(appState, keyboardHcpChangedHandler, "bh3");
                    viewTreeObserver.addOnGlobalLayoutListener(observer);
                    com.onesignal.a.f.put("bh3", observer);
                }
                com.onesignal.a.e.put("bh3", keyboardHcpChangedHandler);
                com.onesignal.y.a(4, "OSSystemConditionObserver keyboard up detected", null);
            }
            return !isKeyboardUp;
        }
    }

    /**
     * Builds a map from each requested type name to the non-null results of
     * prepareTypedMediationConfig over that name's stored configs. Lists and the map are created
     * lazily. Null entries and null results are skipped, and a name with nothing left is omitted.
     * If no name yields anything, the method returns null rather than an empty map. Example: for
     * [banner, video] where only banner has one preparable config, the result is {banner=[that
     * config]}.
     */
    public HashMap prepareMediationConfigs(List list) {
        NetworkConfig networkConfig = (NetworkConfig) this.target;
        HashMap hashMap = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            List list2 = (List) networkConfig.typedMediationConfigs.get(str);
            List arrayList;

            if (list2 != null) {
                arrayList = null;
                for (int i = 0; i < list2.size(); i++) {
                    Map preparedMediationConfig = (Map) list2.get(i);
                    Map prepareTypedMediationConfig = preparedMediationConfig != null ? networkConfig.prepareTypedMediationConfig(preparedMediationConfig) : null;
                    if (prepareTypedMediationConfig != null) {
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(prepareTypedMediationConfig);
                    }
                }
            } else {
                arrayList = null;
            }

            if (arrayList != null) {
                if (hashMap == null) {
                    hashMap = new HashMap();
                }
                hashMap.put(str, arrayList);
            }
        }
        return hashMap;
    }

    @Override
    public void accept(final Object p0) {
        final Throwable t = (Throwable) p0;
        CompletableObserver input = (CompletableObserver) this.target;
        input.onError(t);

    }

    @Override
    public Object apply(final Object p0) {

        Object apply = ((CombinerHolder) this.target).combiner.apply(new Object[]{p0});
        NullChecks.requireNonNull(apply, "The combiner returned a null value");
        return apply;
    }

    @Override
    public void openAppSettings() {
        try {
            Context context = (Activity) this.target;
            Intent addFlags = new Intent();
            addFlags.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
            addFlags.addFlags(268435456);
            addFlags.putExtra("app_package", context.getPackageName());
            ApplicationInfo applicationInfo = PayloadDecryptor.applicationInfo;
            if (applicationInfo == null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    PayloadDecryptor.applicationInfo = applicationInfo;
                } catch (RuntimeException e2) {
                    // Only a RuntimeException caused by DeadSystemException is absorbed. In that
                    // case the app_uid extra is left out and nothing is cached. Any other
                    // RuntimeException propagates.
                    if (!(e2.getCause() instanceof DeadSystemException)) {
                        throw e2;
                    }
                    applicationInfo = null;
                }
            }
            if (applicationInfo != null) {
                addFlags.putExtra("app_uid", applicationInfo.uid);
            }
            addFlags.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(addFlags);
            // m.b is set only after startActivity returns without throwing.
            com.onesignal.m.b = true;
        } catch (PackageManager.NameNotFoundException e) {
            throw MultiTypeDelegate.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public void onLayoutChanged(WebViewHandle webById, LayoutConstraint width) {
        MraidView mraidView = (MraidView) this.target;
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.handleConstraint(width);
        }
        MraidListener mraidListener = mraidView.mraidListener;
        if (mraidListener != null) {
            mraidListener.onLayoutChanged(mraidView, width);
        }
    }

    @Override
    public void onPageFinished(WebViewHandle webById, String str, WebView webView, boolean z) {
        MraidView mraidView = (MraidView) this.target;
        mraidView.setLoadingVisible(false);

        if (mraidView.mraidBridge.isReady()) {
            mraidView.updateCloseControl(mraidView, z);
        }
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.onWebViewLoaded(webView);
        }
        if (mraidView.loadState != LoadState.FullLoad || str.equals("data:text/html,<html></html>")) {
            return;
        }
        mraidView.onContentLoaded();
    }

    @Override
    public void writeValue(Serializable value) {
        switch (this.kind) {
            // The length is the String's char count, so a character stored as a surrogate pair
            // counts as two.
            case 28: {
                ((StringBuilder) target).append(((String) value).length() + ":" + ((String) value));
            } break;
            default: {
                // Header: type byte, decimal digits of the length, then -1 as terminator
                ByteSink byteSink = (ByteSink) target;
                if (value instanceof String) {
                    String text = (String) value;
                    int len = text.length();
                    String lengthToString = String.valueOf(len);
                    int lenStr = lengthToString.length();
                    byte[] hBytes = new byte[lenStr + 2];
                    hBytes[0] = 0;
                    byte first = 1;
                    for (int c = 0; c < lengthToString.length(); c+=1) {
                        hBytes[first + c] = (byte) Character.getNumericValue(lengthToString.charAt(c));
                    }
                    hBytes[lenStr + 1] = -1;

                    byte[] sBytes = new byte[len];
                    for (int c = 0; c < len; c++) {
                        // Each char position's code point is narrowed to its low 8 bits by the
                        // byte cast. For example, 'A' gives 65, and a value of 256 or more keeps
                        // only its low byte.
                        sBytes[c] = (byte) Character.codePointAt(text, c);
                    }
                    byte[][] allBytes = new byte[][]{hBytes, sBytes};
                    // Header and payload are combined into one array and handed to the sink in a
                    // single write call.
                    byte[] allBytesCombined = ByteArrays.concat(allBytes);
                    byteSink.write(allBytesCombined);
                } else {
                    // Any non-String value is cast to byte[], so another Serializable type throws
                    // ClassCastException. A 3-byte payload gets the header {1, 3, -1}.
                    byte[] raw = (byte[]) value;
                    int len = raw.length;
                    String lengthToString = String.valueOf(len);
                    int lenStr = lengthToString.length();
                    byte[] hBytes = new byte[lenStr + 2];
                    hBytes[0] = 1;
                    byte first = 1;
                    for (int c = 0; c < lengthToString.length(); c+=1) {
                        hBytes[first + c] = (byte) Character.getNumericValue(lengthToString.charAt(c));
                    }
                    hBytes[lenStr + 1] = -1;
                    byte[][] y = new byte[][]{hBytes, raw};
                    byte[] t = ByteArrays.concat(y);

                    byteSink.write(t);
                }
            } break;
        }
    }


    @Override
    public void onLayoutUpdated(WebViewHandle webById, LayoutConstraint width) {
        MraidView mraidView = (MraidView) this.target;
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.handleConstraint(width);
        }
        MraidListener mraidListener = mraidView.mraidListener;
        if (mraidListener != null) {
            mraidListener.onLayoutUpdated(mraidView, width);
        }
    }

    @Override
    public String getFromNetworkParams(String key) {
        return (String) ((NetworkConfig) this.target).networkParams.get(key);
    }

    /**
     * Handles a binary element of i bytes read from input for the MatroskaReader in target. Ids
     * 161 and 163 parse a block header (track number, relative timecode, flags and lacing) and
     * write its samples to the track output. 165 keeps extra block data for VP9 tracks.
     * Track-level ids copy i bytes into currentTrack fields, and 21419 reads a seek id. Any other
     * id throws ParserException.
     */
    public void onElementData(int id, int i, StreamInput input) throws ParserException {
        MatroskaReader outerClass = (MatroskaReader) this.target;

        VarintReader ebmlBinarySubset = outerClass.varintReader;
        SparseArray sparseArray = outerClass.tracks;
        ByteReader parsableVideoSequence = outerClass.seekEntryIdBytes;
        ByteReader parsableNalUnit = outerClass.scratch;


        switch (id) {
            // blockState moves from 0 to 1 once the track number is read and from 1 to 2 once the
            // header is parsed. A call that finds a later state skips the steps already done for
            // the current block.
            case 161:
            case 163: {
                if (outerClass.blockState == 0) {
                    outerClass.blockTrackNumber = (int) ebmlBinarySubset.readUnsignedVarint(input, false, true, 8);
                    outerClass.blockTrackNumberLength = ebmlBinarySubset.lastLength;
                    // Resets blockDuration to Long.MIN_VALUE + 1 so the previous block's value is
                    // not carried into this one.
                    outerClass.blockDuration = -9223372036854775807L;
                    outerClass.blockState = 1;
                    parsableNalUnit.reset(0);
                }

                TrackInfo track = (TrackInfo) sparseArray.get(outerClass.blockTrackNumber);
                // A block for a track not in the tracks table is skipped. The payload after the
                // track number is discarded, and the state returns to 0.
                if (track == null) {
                    input.skipFully(i - outerClass.blockTrackNumberLength);
                    outerClass.blockState = 0;
                    return;
                }
                // Throws NullPointerException if the track has no output, before any header bytes
                // are read.
                track.output.getClass();
                if (outerClass.blockState == 1) {
                    outerClass.readScratch(input, 3);
                    // Lacing is bits 1 and 2 of the flags byte. For example, 0x00 gives 0 (none),
                    // 0x02 gives 1, 0x04 gives 2, and 0x06 gives 3.
                    int lacing = (parsableNalUnit.data[2] & 6) >> 1;
                    if (lacing == 0) {
                        outerClass.blockSampleCount = 1;
                        int[] numSamplesArray = outerClass.blockSampleSizes;

                        if (numSamplesArray == null) {
                            numSamplesArray = new int[1];
                        } else if (numSamplesArray.length < 1) {
                            int newLength = Math.max(numSamplesArray.length * 2, 1);
                            numSamplesArray = new int[newLength];
                        }
                        outerClass.blockSampleSizes = numSamplesArray;
                        // With no lacing, the single sample is the payload minus the track number
                        // and the 3 header bytes. For example, i = 100 with a 1-byte track number
                        // gives 96.
                        numSamplesArray[0] = i - outerClass.blockTrackNumberLength - 3;
                    } else {
                        // Xiph, fixed-size or EBML lacing
                        outerClass.readScratch(input, 4);
                        // The byte after the flags holds the sample count minus one, so 0 means
                        // one sample and 255 means 256.
                        int numSamples = (parsableNalUnit.data[3] & 0xFF) + 1;
                        outerClass.blockSampleCount = numSamples;
                        int[] numSamplesArray = outerClass.blockSampleSizes;
                        if (numSamplesArray == null) {
                            numSamplesArray = new int[numSamples];
                        } else if (numSamplesArray.length < numSamples) {
                            // The sizes array is reused across blocks. When it is too short, it is
                            // replaced by a new one at least twice as long without copying, since
                            // every entry up to numSamples is rewritten below.
                            int newLength = Math.max(numSamplesArray.length * 2, numSamples);
                            numSamplesArray = new int[newLength];
                        }
                        outerClass.blockSampleSizes = numSamplesArray;
                        if (lacing == 2) {
                            // Fixed-size lacing splits the payload after the 4 header bytes
                            // evenly. For example, i = 100 with a 1-byte track number and 3
                            // samples gives 95 / 3 = 31 each, and integer division drops the
                            // remainder.
                            int frameSize = (i - outerClass.blockTrackNumberLength - 4) / numSamples;
                            Arrays.fill(numSamplesArray, 0, numSamples, frameSize);
                        } else if (lacing == 1) {
                            int totalSamplesSize = 0;
                            // blockDurationUnshifted counts header bytes placed in scratch so far.
                            // It starts at 4: two timecode bytes, the flags byte and the count
                            // byte. It is passed to readScratch as one past the index read next.
                            int blockDurationUnshifted = 4;
                            for (int j = 0; j < outerClass.blockSampleCount - 1; j++) {
                                numSamplesArray[j] = 0;
                                int byteValue;
                                // Xiph lacing: a size is the sum of its bytes up to and including
                                // the first byte below 255. For example, the bytes 255, 255, 10
                                // give 520.
                                do {
                                    int bd = blockDurationUnshifted + 1;
                                    outerClass.readScratch(input, bd);
                                    byteValue = parsableNalUnit.data[blockDurationUnshifted] & 0xFF;
                                    numSamplesArray[j] += byteValue;
                                    blockDurationUnshifted = bd;
                                } while (byteValue == 255);
                                totalSamplesSize += numSamplesArray[j];
                            }
                            // The last sample gets whatever payload remains after the track
                            // number, the lacing header and the earlier sizes. For example, i =
                            // 600, a 1-byte track number, 6 header bytes and earlier sizes
                            // totalling 520 leave 73.
                            numSamplesArray[outerClass.blockSampleCount - 1] = (i - outerClass.blockTrackNumberLength - blockDurationUnshifted) - totalSamplesSize;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.b(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: sizes after the first are signed deltas
                            int totalSamplesSize = 0;
                            int blockDurationUnshifted = 4;
                            for (int j = 0; j < outerClass.blockSampleCount - 1; j++) {
                                numSamplesArray[j] = 0;
                                int sampleBlockDuration = blockDurationUnshifted + 1;
                                outerClass.readScratch(input, sampleBlockDuration);
                                // The highest set bit of the first varint byte gives the varint's
                                // length. A zero byte has no such bit, so it is rejected.
                                byte firstByte = parsableNalUnit.data[blockDurationUnshifted];
                                if (firstByte == 0) {
                                    throw ParserException.b(null, "No valid varint length mask found");
                                }
                                long sampleSize = 0;
                                for (int k = 0; k < 8; k++) {
                                    // length is the mask for bit 7 - k, where k is the number of
                                    // bytes after the first. A match at k = 0 means a one-byte
                                    // value.
                                    int length = 1 << 7 - k;
                                    if ((firstByte & length) != 0) {
                                        blockDurationUnshifted = sampleBlockDuration + k;
                                        outerClass.readScratch(input, blockDurationUnshifted);
                                        int i2 = firstByte & 0xFF;
                                        int i3 = length ^ -1;
                                        // Clearing the length marker bit leaves the value bits.
                                        // The k following scratch bytes are then appended
                                        // big-endian.
                                        sampleSize = i2 & i3;
                                        int idx = sampleBlockDuration;
                                        while (idx < blockDurationUnshifted) {
                                            sampleSize = (sampleSize << 8) | (parsableNalUnit.data[idx] & 0xFF);
                                            idx++;
                                        }
                                        if (j > 0) {
                                            // Sizes after the first are signed deltas stored with
                                            // a bias of 2^(6 + 7k) - 1. For example, the single
                                            // byte 0x81 gives 1 - 63 = -62.
                                            long bitsToSubtract = (1L << (6 + k * 7)) - 1L;
                                            sampleSize -= bitsToSubtract;
                                        }
                                        break;
                                    } else {
                                        blockDurationUnshifted = sampleBlockDuration;
                                    }
                                }
                                // After the bias is removed, a value outside the int range is
                                // rejected before the narrowing cast.
                                if (sampleSize < -2147483648L || sampleSize > 2147483647L) {
                                    throw ParserException.b(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSizeInt = (int) sampleSize;
                                int[] numSamplesArrayTemp = outerClass.blockSampleSizes;
                                if (j != 0) {
                                    // Each delta is added to the previous size. For example, a
                                    // size of 500 followed by a delta of -62 gives 438.
                                    sampleSizeInt += numSamplesArrayTemp[j - 1];
                                }
                                numSamplesArrayTemp[j] = sampleSizeInt;
                                totalSamplesSize += sampleSizeInt;
                            }
                            numSamplesArray[outerClass.blockSampleCount - 1] = (i - outerClass.blockTrackNumberLength - blockDurationUnshifted) - totalSamplesSize;
                        }
                    }
                    // The relative timecode is a signed 16-bit value because data[0] is a byte and
                    // sign-extends. For example, the bytes 0xFF 0xFE give -2. It is scaled and
                    // added to the cluster time.
                    int timecode = (parsableNalUnit.data[0] << 8) | (parsableNalUnit.data[1] & 0xFF);
                    long timecodeInTicks2 = outerClass.clusterTimecode;
                    outerClass.blockTime = timecodeInTicks2 + outerClass.scaleTimecode(timecode);
                    // Keyframe flag: track type 2, or the keyframe bit of a simple block
                    boolean isReferenceFrame;
                    // The flags byte's 0x80 bit is consulted only for id 163. For 161, only the
                    // track type can set the flag.
                    if (track.type != 2 && (id != 163 ||
                            (parsableNalUnit.data[2] & 0x80) != 0x80)) {
                        isReferenceFrame = false;
                    } else {
                        isReferenceFrame = true;
                    }
                    outerClass.blockFlags = isReferenceFrame ? 1 : 0;
                    outerClass.blockState = 2;
                    outerClass.blockSampleIndex = 0;
                }

                // For 163, each sample is written and committed at once with the shared flags. Its
                // time advances by index times defaultSampleDuration / 1000; for example, index 2
                // with 20000 gives blockTime + 40. The state then returns to 0 for the next block.
                if (id == 163) {
                    while (outerClass.blockSampleIndex < outerClass.blockSampleCount) {
                        int writtenBytes = outerClass.writeSampleData(input, track, outerClass.blockSampleSizes[outerClass.blockSampleIndex], false);
                        long timeUs = outerClass.blockTime + (long) ((outerClass.blockSampleIndex * track.defaultSampleDuration) / 1000);
                        outerClass.commitSample(track, timeUs, outerClass.blockFlags, writtenBytes, 0);
                        outerClass.blockSampleIndex++;
                    }
                    outerClass.blockState = 0;
                    return;
                }

                // For 161, samples are written but not committed here. Each entry of
                // blockSampleSizes is replaced by the byte count writeSampleData returned, and
                // blockState stays 2.
                while (outerClass.blockSampleIndex < outerClass.blockSampleCount) {
                    outerClass.blockSampleSizes[outerClass.blockSampleIndex] = outerClass.writeSampleData(input, track, outerClass.blockSampleSizes[outerClass.blockSampleIndex], true);
                    outerClass.blockSampleIndex++;
                }
                return;
            }
            case 165: {
                // Extra block data is handled only after a block header is fully parsed, in state
                // 2. In any other state the call returns without reading input.
                if (outerClass.blockState != 2) {
                    return;
                }

                TrackInfo trackInfo = (TrackInfo) sparseArray.get(outerClass.blockTrackNumber);
                // The data is kept only when the additional id is 4 and the track's codec id is
                // V_VP9. Anything else is skipped with skipFully.
                if (outerClass.blockAdditionalId == 4 && "V_VP9".equals(trackInfo.codecId)) {
                    ByteReader blockAdditional = outerClass.blockAdditionalData;
                    blockAdditional.reset(i);
                    input.readFully(blockAdditional.data, 0, i);
                } else {
                    input.skipFully(i);
                }
                return;
            }
            case 16877: {
                outerClass.assertInTrackEntry(id);
                TrackInfo currentTrack = outerClass.currentTrack;
                int blockAddIdType = currentTrack.blockAddIdType;
                // Config bytes are stored only for the two listed block-add id types. For any
                // other value of blockAddIdType, the i bytes are skipped.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(i);
                    return;
                }
                currentTrack.dolbyVisionConfigBytes = new byte[i];
                input.readFully(currentTrack.dolbyVisionConfigBytes, 0, i);
                return;
            }
            case 16981: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.sampleStrippedBytes = new byte[i];
                input.readFully(outerClass.currentTrack.sampleStrippedBytes, 0, i);
                return;
            }
            case 18402: {
                byte[] encryptionKeyId = new byte[i];
                input.readFully(encryptionKeyId, 0, i);
                // The key id is read before the track check, so its bytes are consumed even if
                // assertInTrackEntry throws.
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.cryptoData = new CryptoData(1, encryptionKeyId, 0, 0);
                return;
            }
            case 21419: {
                // A seek id of up to 4 bytes is right-aligned in the zeroed buffer at offset 4 -
                // i, so readUnsignedInt returns its value. For example, i = 2 with the bytes 0x12
                // 0x34 yields 0x1234. i must not exceed 4.
                Arrays.fill(parsableVideoSequence.data, (byte) 0);
                byte[] destSrc = parsableVideoSequence.data;
                input.readFully(destSrc, 4 - i, i);
                parsableVideoSequence.setPosition(0);
                outerClass.seekEntryId = (int) parsableVideoSequence.readUnsignedInt();
                return;
            }
            case 25506: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.codecPrivate = new byte[i];
                input.readFully(outerClass.currentTrack.codecPrivate, 0, i);
                return;
            }
            case 30322: {
                outerClass.assertInTrackEntry(id);
                outerClass.currentTrack.projectionData = new byte[i];
                input.readFully(outerClass.currentTrack.projectionData, 0, i);
                return;
            }
            default: {
                throw ParserException.b(null, "Unexpected id: " + id);
            }
        }
    }

    @Override
    public void onAdShown(WebViewHandle webById) {
        MraidView mraidView = (MraidView) this.target;
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.onAdShown();
        }
        MraidListener mraidListener = mraidView.mraidListener;
        if (mraidListener != null) {
            mraidListener.onAdShown(mraidView);
        }
    }

    @Override
    public void onExpandProperties(WebViewHandle webById, ViewProperties expandProperties) {
        MraidView mraidView = (MraidView) this.target;
        mraidView.applyExpandProperties(expandProperties);
    }

    @Override
    public boolean addExpandedView(WebViewHandle webById, ExpandedContent webViewPart2, ViewProperties expandProperties, boolean z) {

        MraidView mraidView = (MraidView) this.target;
        View container = mraidView.expandedContainer;
        if (container == null || container.getParent() == null) {
            Context baseContext = mraidView.findActivityContext();
            if (baseContext == null) {
                baseContext = mraidView.getContext();
            }
            View rootView = ViewHelper.findRootView(baseContext, mraidView);
            if (!(rootView instanceof ViewGroup)) {
                Object[] args = new Object[0];
                MraidLogger.log("MraidView", new LogMessage(1, "Can't add expanded view because can't find required parent", args));
                return false;
            }
            mraidView.expandedContainer = new CloseButtonView(mraidView.getContext());
            mraidView.expandedContainer.setCloseClickListener(mraidView);
            ((ViewGroup) rootView).addView(mraidView.expandedContainer);
        }
        // A View can have only one parent, so the content is detached from any current parent
        // before being added.
        ViewUtils.removeFromParent(webViewPart2);
        mraidView.expandedContainer.addView(webViewPart2);
        // The close control and expand properties are applied only after the content is inside the
        // container.
        mraidView.updateCloseControl(mraidView.expandedContainer, z);
        mraidView.applyExpandProperties(expandProperties);
        return true;
    }

    @Override
    public void onAdClick(WebViewHandle webById, String url) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.mraidListener == null) {
            return;
        }

        mraidView.setLoadingVisible(true);
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        mraidView.mraidListener.onAdClick(mraidView, url, mraidView);
    }

    @Override
    public void onNavigation(WebViewHandle webById, String url) {
        MraidView mraidView = (MraidView) this.target;
        MraidListener controller = mraidView.mraidListener;

        if (controller != null) {
            controller.onNavigation(mraidView, url);
        }
    }

    /**
     * Creates a ValueBuilder whose backingMap is the very map returned by toMap on the
     * ByteSequence in target, paired with a new ListFactory.
     */
    public ValueBuilder buildMetadataMap() {
        Map movieTables = ((ByteSequence) this.target).toMap();
        ListFactory tagToKey = new ListFactory();
        Checks.checkNonNegative(2, "expectedValuesPerKey");

        ValueBuilder mapBuilder = new ValueBuilder();
        Logs.check(movieTables.isEmpty());
        mapBuilder.backingMap = movieTables;
        mapBuilder.factory = tagToKey;
        return mapBuilder;
    }

    /**
     * Finishes a reconnect attempt for the SocketImpl reached through the owner's delegate. A
     * non-null error clears reconnecting, calls reconnect again and emits reconnect_error with the
     * error. A null error is handled as success.
     */
    public void onReconnectAttempt(SocketIOException throwable) {

        SocketOwner socketOwner = (SocketOwner) this.target;
        SocketWrapper socketWrapper = (SocketWrapper) socketOwner.delegate;

        if (throwable != null) {
            SocketImpl.logger.fine("reconnect attempt error");
            SocketImpl socketImpl = ((SocketImpl) socketWrapper.manager);
            socketImpl.reconnecting = false;
            socketImpl.reconnect();
            SocketImpl socketImpl2 = (SocketImpl) socketWrapper.manager;
            socketImpl2.emit("reconnect_error", throwable);
            return;
        }

        SocketImpl.logger.fine("reconnect success");
        SocketImpl socketImpl = (SocketImpl) socketWrapper.manager;
        Counter counter = socketImpl.backoff;
        // The attempt count is read before the counter is reset to 0, so the reconnect event can
        // report it. For example, a count of 3 is emitted as 3 while the counter becomes 0.
        int attempts = counter.attempts;
        socketImpl.reconnecting = false;
        counter.attempts = 0;
        // Each namespace key is passed to refreshSocket. The value is only dereferenced through
        // getClass, which throws NullPointerException for a null entry.
        Iterator<?> it = socketImpl.namespaces.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Ack value = (Ack) entry.getValue();
            socketImpl.refreshSocket(key);
            value.getClass();
        }
        socketImpl.emit("reconnect", new Object[]{Integer.valueOf(attempts)});
    }

    @Override
    public EnumMap obtainNetworkMediationConfigs(AdsFormat... types) {
        EnumMap map;
        if (types == null || types.length == 0) {
            return null;
        }
        ArrayList networkTypes = new ArrayList();
        for (AdsFormat adsFormat : types) {
            networkTypes.add(adsFormat.getRemoteName());
        }

        Map prepareMediationConfigs = prepareMediationConfigs(networkTypes);
        if (prepareMediationConfigs != null) {
            EnumMap enumMap = new EnumMap(AdsFormat.class);
            Iterator<Map.Entry<String, Object>> it = prepareMediationConfigs.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                AdsFormat byRemoteName = AdsFormat.byRemoteName(entry.getKey());
                if (byRemoteName != null) {
                    enumMap.put(byRemoteName, (List) entry.getValue());
                }
            }
            map = enumMap;
        } else {
            map = null;
        }
        return map;

    }

    @Override
    public Map obtainNetworkParams() {
        // Returns a new HashMap copied from networkParams, so changes to the result do not alter
        // the config's map. The values themselves are shared.
        return new HashMap(((NetworkConfig) this.target).networkParams);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        new Thread(new ReferrerSetupRunnable(this, responseCode)).start();
    }

    @Override
    public void disableFeatures() {
        com.onesignal.m.c(false);
    }

    @Override
    public void onLoadFinished(WebViewHandle webById) {
        ((MraidView) this.target).onContentLoaded();
    }

    @Override
    public String removeFromNetworkParams(String key) {
        return (String) ((NetworkConfig) this.target).networkParams.remove(key);
    }

    @Override
    public void onLayoutEnded(WebViewHandle webById, LayoutConstraint width) {
        MraidView mraidView = (MraidView) this.target;
        AdEventListener adEventListener = mraidView.adEventListener;
        if (adEventListener != null) {
            adEventListener.handleConstraint(width);
        }
        MraidListener mraidListener = mraidView.mraidListener;
        if (mraidListener != null) {
            mraidListener.onLayoutEnded(mraidView, width);
        }
    }

    @Override
    public void onPause(WebViewHandle webById) {
        ((MraidView) this.target).handlePause();
    }

    @Override
    public void onClose(WebViewHandle webById) {
        MraidView mraidView = (MraidView) this.target;
        MraidListener controller = mraidView.mraidListener;
        if (controller != null) {
            controller.onClose(mraidView);
        }
    }

    @Override
    public void onVisibilityChanged(WebViewHandle webById, boolean z) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.destroyed) {
            return;
        }
        if (z && !mraidView.visibleOnce) {
            mraidView.visibleOnce = true;
        }
        mraidView.handleVisibilityChange(z);
    }

    @Override
    public boolean canGoBack(WebViewHandle webById) {
        return false;
    }

    @Override
    public void onUrlClicked(WebViewHandle webById, String url) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.mraidListener == null) {
            return;
        }

        mraidView.setLoadingVisible(true);
        AdEventListener adListener = mraidView.adEventListener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        mraidView.mraidListener.onUrlClicked(mraidView, url, mraidView);
    }

    @Override
    public void onOrientationChanged(WebViewHandle webById, OrientationProperties orientationProperties) {
        MraidView mraidView = (MraidView) this.target;
        if (mraidView.mraidListener == null) {
            return;
        }
        mraidView.mraidListener.onOrientationChanged(mraidView, orientationProperties);
    }

    @Override
    public Object apply(Object p0, Object p1) {
        Valuer mapMetadataItem = (Valuer) p1;
        ((ValueAccumulator) this.target).accept(p0, mapMetadataItem);
        return p0;
    }

    @Override
    public Map obtainNetworkMediationConfigs(String... types) {
        if (types == null || types.length == 0) {
            return null;
        }
        return prepareMediationConfigs(Arrays.asList(types));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so thrown leaves as its real
        // type. With T inferred as RuntimeException, callers need no throws clause.
        throw (T) thrown;
    }
}
