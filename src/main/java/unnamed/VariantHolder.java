/*
 * One class implementing many single-purpose interfaces, where kind selects the role an instance
 * plays and payload holds that role's state. The roles include loader factory, intent completion,
 * in-app update handling, radio event forwarding, array and class mapping, gradient and shader
 * supply, DRM session stubs, media period preparation and text view helpers. Each interface method
 * casts payload to the type its role expects. Calling a method meant for another kind therefore
 * throws ClassCastException or gives a fixed placeholder answer.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Shader;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.exoplayer.drm.DrmSession;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class VariantHolder implements ShaderProvider, LoaderFactory, DrmSessionView, DrmSessionState, StreamEventListener, InstanceFactory, CompletionListener, CompletableMapper, PrepareCallback, PreparedListener, OnSuccessListener {
    public final int kind;
    public Object payload;

    public VariantHolder(int k) {
        kind = k;
        // Kinds not listed fall to the default and get a LoaderCache of 9, which is the payload
        // that build casts back.
        switch (k) {
            case 5:
                payload = HandlerFactory.createAsync(Looper.getMainLooper());
                return;
            case 8:
                payload = new ConcurrentHashMap<>(16);
                return;
            // Kind 19 starts with no payload at all.
            case 19:
                payload = null;
                return;
            case 20:
                payload = new ScaleSpec(false, 5, 1.0F, 0);
                return;
            case 21:
                payload = new ScaleSpec(false, 5, 1.0F, 2);
                return;
            case 27:
                payload = new BoundedCache(10);
                return;
            case 28:
                payload = new JSONObject();
                return;
            default:
                payload = new LoaderCache(9);
                return;
        }
    }

    /**
     * Wraps a payload the caller already built, with no check that it suits the given kind.
     */
    public VariantHolder(Object obj, int k) {
        kind = k;
        payload = obj;
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        // Each call creates a new CacheLoader over the same shared LoaderCache, with 1 as its
        // second argument.
        return new CacheLoader((LoaderCache) payload, 1);
    }

    @Override
    public void onComplete(CompletedTask task) {
        // The payload must be the Intent whose wakeful work is being completed.
        WakefulIntentReceiver.completeWakefulIntent((Intent) payload);
    }

    @Override
    public void onSuccess(Object obj) {
        IntentPair intentPair = (IntentPair) obj;
        InAppUpdateManager manager = (InAppUpdateManager) payload;
        AppUpdateHolder appUpdateHolder = manager.status;
        Objects.requireNonNull(appUpdateHolder);
        // The maxId and minId checks are independent, so one result can both show the notice and
        // start the update flow. With a default notice, one that is already shown is dismissed
        // with 3 before show is called again. The handler, if any, then receives the status.
        if (intentPair.maxId == 11) {
            if (!manager.useCustomNotice) {
                UpdateNotice notice = manager.notice;
                if (notice != null && notice.isShown()) {
                    manager.notice.dismiss(3);
                }
                manager.notice.show();
            }
            InAppUpdateHandler handler = manager.handler;
            if (handler != null) {
                handler.onInAppUpdateStatus(appUpdateHolder);
            }
        }
        // Starts the update flow with 1 and the manager's request code. A SendIntentException is
        // reported to the handler as error 101 and not rethrown.
        if (intentPair.minId == 3) {
            try {
                UpdateFlowStarter.startUpdateFlow(intentPair, 1, manager.activity, manager.requestCode);
            } catch (IntentSender.SendIntentException e) {
                InAppUpdateHandler errorHandler = manager.handler;
                if (errorHandler != null) {
                    errorHandler.onInAppUpdateError(101, e);
                }
            }
        }
    }

    @Override
    public void onMetadata(StreamMetadata metadata) {
        // getClass makes a null metadata fail immediately, before the listener is looked up.
        metadata.getClass();
        RadioPlayerListener radioPlayerListener = (RadioPlayerListener) ((RadioPlayerWrapper) payload).listener;
        if (radioPlayerListener != null) {
            radioPlayerListener.onMetadata(metadata);
        }
    }

    @Override
    public void onBufferingUpdate(int i) {
        // Events are dropped silently while the wrapper has no listener.
        RadioPlayerListener radioPlayerListener = (RadioPlayerListener) ((RadioPlayerWrapper) payload).listener;
        if (radioPlayerListener != null) {
            radioPlayerListener.onBufferingUpdate(i);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 22 splits a two-element array into the pair function's two arguments. Any other
        // length goes to SizeChecks.fail with a null result.
        switch (kind) {
            case 22:
                {
                    Object[] values = (Object[]) obj;
                    Object result;
                    if (values.length == 2) {
                        result = ((PairFunction) payload).apply(values[0], values[1]);
                    } else {
                        SizeChecks.fail(values.length, "Array of size 2 expected but got ");
                        result = null;
                    }
                    return result;
                }
            default:
                // Class.cast passes null through and throws ClassCastException for a non-null
                // object of another type.
                return ((Class) payload).cast(obj);
        }
    }

    @Override
    public Object get() {
        ValueHolder holder = (ValueHolder) payload;
        // A new StyledGradient is built on every call from the holder's first and second values.
        return new StyledGradient((ColorSource) holder.first, (GradientSpec) holder.second);
    }

    @Override
    public UUID getDrmUuid() {
        // Kind 15 answers with MediaConstants.EMPTY_UUID, every other kind with
        // PlayerConstants.EMPTY_UUID.
        switch (kind) {
            case 15:
                return MediaConstants.EMPTY_UUID;
            default:
                return PlayerConstants.EMPTY_UUID;
        }
    }

    @Override
    public int getTrackType() {
        // Both branches give 1, so the answer does not vary with kind; the same holds for
        // isPrepared, which is always false.
        switch (kind) {
            case 15:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public boolean isPrepared() {
        switch (kind) {
            case 15:
                return false;
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 28:
                // Kind 28 describes its wrapped JSONObject; every other kind uses the default
                // Object text.
                return "ImmutableJSONObject{jsonObject=" + (JSONObject) payload + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getExoDrmException() {
        // Both exception getters cast the payload, so they only suit an instance built with the
        // matching exception.
        return (com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) payload;
    }

    @Override
    public DrmSession.DrmSessionException getDrmException() {
        return (DrmSession.DrmSessionException) payload;
    }

    @Override
    public CryptoInfo findSession() {
        // Session lookups here always return null and the listener and sink hooks do nothing.
        return null;
    }

    @Override
    public MediaCryptoInfo findSessionLegacy() {
        return null;
    }

    @Override
    public void attachListener(SessionListener listener) {
    }

    @Override
    public void updateTrackGroups() {
        // Kind 25 uses the StreamPeriod types and every other kind the SamplePeriod types;
        // otherwise the two branches are identical.
        switch (kind) {
            case 25:
                {
                    StreamPeriod period = (StreamPeriod) payload;
                    // Each call marks one wrapper as prepared, and only the call that brings the
                    // pending count to zero or below builds the groups.
                    if (--period.pendingPrepareCount <= 0) {
                        StreamWrapper[] wrappers = period.wrappers;
                        int total = 0;
                        for (StreamWrapper wrapper : wrappers) {
                            wrapper.checkPrepared();
                            total += wrapper.trackGroups.length;
                        }
                        // The groups are concatenated in wrapper order over two passes, one to
                        // size the array and one to fill it. Example: wrappers holding 2 and 3
                        // groups give 5 slots, indices 0 to 1 from the first and 2 to 4 from the
                        // second.
                        TrackGroupEntry[] groups = new TrackGroupEntry[total];
                        StreamWrapper[] allWrappers = period.wrappers;
                        int index = 0;
                        for (StreamWrapper wrapper : allWrappers) {
                            wrapper.checkPrepared();
                            int count = wrapper.trackGroups.length;
                            int j = 0;
                            while (j < count) {
                                wrapper.checkPrepared();
                                groups[index] = wrapper.trackGroups.get(j);
                                j++;
                                index++;
                            }
                        }
                        // The period's groups are assigned before onPrepared fires, so the
                        // callback already sees the full set.
                        period.trackGroups = new TrackGroupSet(groups);
                        period.callback.onPrepared(period);
                    }
                    return;
                }
            default:
                {
                    SamplePeriod period = (SamplePeriod) payload;
                    if (--period.pendingPrepareCount <= 0) {
                        SampleWrapper[] wrappers = period.wrappers;
                        int total = 0;
                        for (SampleWrapper wrapper : wrappers) {
                            wrapper.checkPrepared();
                            total += wrapper.trackGroups.length;
                        }
                        TrackGroupItem[] groups = new TrackGroupItem[total];
                        SampleWrapper[] allWrappers = period.wrappers;
                        int index = 0;
                        for (SampleWrapper wrapper : allWrappers) {
                            wrapper.checkPrepared();
                            int count = wrapper.trackGroups.length;
                            int j = 0;
                            while (j < count) {
                                wrapper.checkPrepared();
                                groups[index] = wrapper.trackGroups.get(j);
                                j++;
                                index++;
                            }
                        }
                        period.trackGroups = new TrackGroupList(groups);
                        period.callback.onPrepared(period);
                    }
                    return;
                }
        }
    }

    @Override
    public void onSampleContinueLoading(SampleLoader source) {
        SampleWrapper wrapper = (SampleWrapper) source;
        // The request is forwarded to the period's callback whichever wrapper asked.
        SamplePeriod period = (SamplePeriod) payload;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void onStreamContinueLoading(StreamLoader source) {
        StreamWrapper wrapper = (StreamWrapper) source;
        StreamPeriod period = (StreamPeriod) payload;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void attachSink(ValueHolder holder) {
    }

    @Override
    public void detachSink(ValueHolder holder) {
    }

    @Override
    public void detachListener(SessionListener listener) {
    }

    @Override
    public Shader getShader(boolean flag) {
        // The flag is ignored; the same payload shader comes back every time.
        return (Shader) payload;
    }

    /**
     * Kind 12 attaches a text watcher to the EditText and installs one shared editable factory on
     * it.
     */
    public VariantHolder(EditText editText) {
        this.kind = 12;
        EditTextHelper helper = new EditTextHelper();
        helper.editText = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        helper.textWatcher = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked locking keeps the shared factory instance single across concurrent
        // constructions.
        if (SpanEditableFactory.instance == null) {
            synchronized (SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    SpanEditableFactory factory = new SpanEditableFactory();
                    try {
                        // A failed class lookup is swallowed, so the factory is still installed
                        // and watcherClass is left as it was.
                        SpanEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpanEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    SpanEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpanEditableFactory.instance);
        payload = helper;
    }

    /**
     * Kind 13 wraps the TextView in a TextViewHelper as its payload.
     */
    public VariantHolder(TextView textView) {
        this.kind = 13;
        payload = new TextViewHelper(textView);
    }
}
