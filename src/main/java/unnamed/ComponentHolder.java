/*
 * Holds a typeId and three untyped slots, primary, secondary and tertiary, and reuses them for
 * many unrelated roles. These include a MediaCodec adapter, a player wrapper, transport-stream
 * sample writers for three media stacks, a work request builder, SystemIdInfo queries, RSA
 * public-key builders, a pending-task queue, ad callbacks, styled-attribute lookups and a UI-node
 * applier. Each constructor fixes typeId and fills the slots for one role, and each method casts
 * the slots to the types its role expects. A method called on a holder built for another role
 * therefore fails with a cast or null error. get(), release() and toString() switch on typeId to
 * choose their behaviour, and several methods keep state between calls in the slots.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Surface;

import androidx.work.OverwritingInputMerger;
import androidx.work.impl.WorkDatabase_Impl;

import io.bidmachine.AdProcessCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements nine interfaces so one object can stand in for any of them. Only the methods matching
 * the constructor that built the holder work, because each one casts the slots to its own role's
 * types.
 */
public class ComponentHolder implements AdEventListener, CodecAdapter, LegacyPayloadReader, BidPayloadReader,
        Media3PayloadReader, InstanceProvider, SingleResultObserver, AudioPlayer, NodeApplier {
    /**
     * Chooses the branch taken in get(), release() and toString(). Constructors that take an int
     * typeId store the caller's value, and every other constructor fixes its own.
     */
    public final int typeId;
    /**
     * First slot. In codec mode it holds the MediaCodec, in database mode the WorkDatabase, in the
     * sample writers the current format, in the task queue the pending-task queue, and in applier
     * mode the root node.
     */
    public Object primary;
    /**
     * Second slot. It holds, for example, the timestamp adjuster in the sample writers, the
     * TypedArray in attribute mode, the parent stack in applier mode, or the player's
     * PollingTimer.
     */
    public Object secondary;
    /**
     * Third slot, usually the part that changes between calls: the current track output, the
     * current UiNode, a lazily created executor, a reused TypedValue, or the main thread's value.
     */
    public Object tertiary;
    public static ComponentHolder defaultInstance;

    /**
     * Types 10, 11 and 12 build a format whose sample MIME type is value, for the legacy, Bid and
     * Media3 format classes. Any other typeId starts a printable list for toString, with value as
     * its name.
     */
    public ComponentHolder(String value, int typeId) {
        this.typeId = typeId;
        switch (typeId) {
            case 10: {
                LegacyFormatBuilder builder = new LegacyFormatBuilder();
                // Only the sample MIME type is set in this case, while cases 11 and 12 also set a
                // normalized video/mp2t container type.
                builder.sampleMimeType = value;
                this.primary = new LegacyFormat(builder);
                return;
            }
            case 11: {
                BidFormatBuilder builder = new BidFormatBuilder();
                builder.containerMimeType = BidMimeTypes.normalize("video/mp2t");
                builder.sampleMimeType = BidMimeTypes.normalize(value);
                this.primary = new io.bidmachine.media3.common.b(builder);
                return;
            }
            case 12: {
                Media3FormatBuilder builder = new Media3FormatBuilder();
                builder.containerMimeType = Media3MimeTypes.normalize("video/mp2t");
                builder.sampleMimeType = Media3MimeTypes.normalize(value);
                this.primary = new androidx.media3.common.b(builder);
                return;
            }
            default:
                // primary and tertiary start as the same head entry, and secondary holds the name.
                // toString for typeId 1 walks from primary's next entry, so with nothing after the
                // head it prints just the name and {}.
                this.tertiary = this.primary = new JsonResult(6, false);
                this.secondary = value;
                return;
        }
    }

    /**
     * General constructor that stores the three slots as given. The caller must pass objects of
     * the types that the chosen typeId's methods cast to.
     */
    public ComponentHolder(Object first, Object second, Object third, int typeId) {
        this.typeId = typeId;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Same as the four-argument form with the slots in another argument order. The boolean is not
     * stored.
     */
    public ComponentHolder(Object third, boolean unused, Object first, Object second, int typeId) {
        this.typeId = typeId;
        this.tertiary = third;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Setup for createDecisionSource. The logger and store are kept directly, and a
     * MultiTypeDelegate is built from the logger, preferences and bridge. Every argument is
     * null-checked here, so a null fails at construction and not when a repository is built.
     */
    public ComponentHolder(Logger logger, OutcomeStore store, OutcomePreferences preferences, JsAttestationBridge bridge) {
        this.typeId = 7;
        Objects.requireNonNull(logger);
        Objects.requireNonNull(store);
        this.primary = logger;
        this.secondary = store;
        this.tertiary = new MultiTypeDelegate(logger, (OutcomePreferences)Objects.requireNonNull(preferences), (JsAttestationBridge)Objects.requireNonNull(bridge));
    }

    /**
     * secondary is a PollingTimer over an IndexedAction that yields the MediaPlayerHolder.
     * getPlayer is called once here so the holder is obtained during construction, and every
     * player method later reaches it through the same call.
     */
    public ComponentHolder(PlayerConfig config) {
        this.typeId = 4;
        this.primary = config;
        IndexedAction initializer = new IndexedAction(this, 18);
        this.secondary = new PollingTimer(initializer);
        this.getPlayer();
    }

    /**
     * Pending-task mode. primary queues tasks submitted before an executor exists and secondary
     * numbers them. tertiary stays null until startPendingTasks creates the executor.
     */
    public ComponentHolder(Logger logger) {
        this.typeId = 8;
        this.primary = new LinkedBlockingQueue();
        this.secondary = new AtomicLong();
    }

    /**
     * The insert adapter and delete statement are created once against the same database.
     * insertSystemIdInfo and deleteByWorkSpecId then reuse them for every call.
     */
    public ComponentHolder(WorkDatabase_Impl database) {
        this.typeId = 23;
        this.primary = database;
        this.secondary = new SystemIdInsertAdapter(database, 2);
        this.tertiary = new SystemIdDeleteStatement(database, 0);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so postRunnable delivers events on the
     * thread that built this holder. That thread must have a Looper.
     */
    public ComponentHolder(LifecycleSource source) {
        this.typeId = 18;
        this.primary = new LifecycleOwner(source);
        this.secondary = new Handler();
    }

    /**
     * Type 28 keeps three WeakHashMaps, whose entries go away once their keys are no longer
     * strongly held. Every other typeId becomes a per-thread value store. primary is an
     * AtomicReference to a ThreadValueMap starting at EMPTY, secondary is the lock putValue takes,
     * and tertiary holds the main thread's value.
     */
    public ComponentHolder(int typeId) {
        this.typeId = typeId;
        switch (typeId) {
            case 28:
                this.primary = new WeakHashMap();
                this.secondary = new WeakHashMap();
                this.tertiary = new WeakHashMap();
                break;
            default:
                this.primary = new AtomicReference(ResultDispatcher.EMPTY);
                this.secondary = new Object();
        }

    }

    /**
     * Caption setup. secondary gets one output slot per format, and createCaptionTracks fills each
     * slot at the same index as its format. tertiary wraps a SwitchingCallback in a Memoized.
     */
    public ComponentHolder(List formats) {
        this.typeId = 17;
        this.primary = formats;
        this.secondary = new BidTrackOutput[formats.size()];
        this.tertiary = new Memoized((ValueSupplier)new SwitchingCallback(this, 8));
    }

    /**
     * Two ConcurrentHashMaps let the registry's tables be read and written from several threads
     * without outside locking.
     */
    public ComponentHolder(PoolFactory poolFactory) {
        this.typeId = 3;
        this.secondary = new ConcurrentHashMap();
        this.tertiary = new ConcurrentHashMap();
        this.primary = new LoaderRegistry(poolFactory);
    }

    /**
     * The deque starts empty. Use restoreTopicQueue to also load the entries saved in preferences.
     */
    public ComponentHolder(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.typeId = 19;
        this.secondary = new ArrayDeque();
        this.primary = preferences;
        this.tertiary = executor;
    }

    public ComponentHolder(Context context, TypedArray attributes) {
        this.typeId = 24;
        this.primary = context;
        this.secondary = attributes;
    }

    public ComponentHolder(Context context, LocationManager locationManager) {
        this.typeId = 27;
        this.tertiary = new TwilightState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * A null item list becomes the shared empty list, and a non-null one is wrapped in a read-only
     * view. Later changes the caller makes to items still show through, but the holder cannot
     * change them.
     */
    public ComponentHolder(int unused, String name, ArrayList items, byte[] payload) {
        this.typeId = 26;
        this.secondary = name;
        this.primary = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.tertiary = payload;
    }

    /**
     * Before API 21 the codec's buffer arrays are fetched once here. getInputBuffer2 and
     * getOutputBuffer2 index into them on those versions, and dequeueOutputBuffer replaces the
     * output array when the codec reports a change.
     */
    public ComponentHolder(MediaCodec codec) {
        this.typeId = 22;
        this.primary = codec;
        if (BoundUtil.sdkInt < 21) {
            this.secondary = codec.getInputBuffers();
            this.tertiary = codec.getOutputBuffers();
        }

    }

    /**
     * Builder state for a work request. primary is a random UUID whose string form is also the
     * WorkSpec id. The worker class name is added as a tag, and the input merger is set to
     * OverwritingInputMerger.
     */
    public ComponentHolder(Class workerClass) {
        this.typeId = 9;
        HashSet tags = new HashSet();
        this.tertiary = tags;
        this.primary = UUID.randomUUID();
        this.secondary = new WorkSpec(((UUID)this.primary).toString(), workerClass.getName());
        tags.add(workerClass.getName());
        ((WorkSpec)this.secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Stores only typeId. All three slots stay null until they are assigned directly.
     */
    public ComponentHolder(int typeId, boolean unused) {
        this.typeId = typeId;
    }

    /**
     * Applier mode. root is both the node rebuildStack returns to and the first current node in
     * tertiary. secondary is the stack of parents saved by pushState.
     */
    public ComponentHolder(UiNode root) {
        this.typeId = 29;
        this.primary = root;
        this.secondary = new ArrayList();
        this.tertiary = root;
    }

    public ComponentHolder(com.onesignal.o controller, String messageId, InAppPrompt prompt) {
        this.typeId = 5;
        this.tertiary = controller;
        this.secondary = messageId;
        this.primary = prompt;
    }

    /**
     * buildSettingsUrl uses the fixed host in secondary. backgroundContext must be non-null, while
     * appInfo is stored without a check.
     */
    public ComponentHolder(SessionAppInfo appInfo, BackgroundContext backgroundContext) {
        this.typeId = 13;
        Objects.requireNonNull(backgroundContext);
        this.primary = appInfo;
        this.tertiary = backgroundContext;
        this.secondary = "firebase-settings.crashlytics.com";
    }

    /**
     * Builds the holder and refills its queue from the comma-separated text stored under
     * topic_operation_queue. Stored text with no comma at all loads nothing, and empty pieces are
     * skipped. For example, "a,,b," queues a and then b.
     */
    public static ComponentHolder restoreTopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        ComponentHolder holder = new ComponentHolder(preferences, executor);
        ArrayDeque queue = (ArrayDeque)holder.secondary;
        // Clearing and refilling happen under the deque's own monitor, so other code synchronizing
        // on it never sees a partly loaded queue.
        synchronized (queue) {
            ((ArrayDeque)holder.secondary).clear();
            String stored = ((SharedPreferences)holder.primary).getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(stored) && stored.contains(",")) {
                // A limit of -1 keeps trailing empty strings instead of dropping them, and the
                // emptiness check below then skips them.
                String[] parts = stored.split(",", -1);
                int count = parts.length;

                for(int index = 0; index < count; ++index) {
                    String part = parts[index];
                    if (!TextUtils.isEmpty(part)) {
                        ((ArrayDeque)holder.secondary).add(part);
                    }
                }
            }
        }

        return holder;
    }

    /**
     * Obtains the TypedArray with defStyleRes 0. The caller must call recycleAttributes once the
     * lookups are done, as TypedArray requires.
     */
    public static ComponentHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new ComponentHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * The listener is kept in tertiary as well as on the player, so that setDataSource2 can reset
     * its completionPosted flag.
     */
    @Override
    public void attachListener(RadioPlayerListener listener) {
        this.tertiary = listener;
        this.getPlayer().listener = listener;
    }

    @Override
    public void handleItem(int index, Object node) {
        UiNode child = (UiNode)node;
    }

    /**
     * Picks the context for showing the message. It uses the view's activity context, then the
     * view's own context, and falls back to the Context in primary when there is no view or
     * neither context exists.
     */
    @Override
    public void setupAdContext(AdSession session, AdMessage message) {
        WeakReference activityRef = ActivityTracker.currentActivity;
        AdView view = session.view;
        Object candidate;
        if (view == null) {
            candidate = null;
        } else {
            Context activityContext = view.getActivityContext();
            candidate = activityContext == null ? view.getContext() : activityContext;
        }

        Context context = (Context)candidate;
        if (context == null) {
            context = (Context)this.primary;
        }

        AdMessagePresenter.show(ContextUtil.resolve(context, null), message);
    }

    @Override
    public void notifyAdShown(AdSession session) {
        ((AdProcessCallback)((AdCallbackHolder)this.secondary).callback).processShown();
    }

    /**
     * The handler decides which thread the bridged frame-rendered callbacks run on.
     */
    @Override
    public void setFrameRenderedListener(FrameRenderedListener listener, Handler handler) {
        ((MediaCodec)this.primary).setOnFrameRenderedListener(new FrameRenderedBridge(this, listener, 1), handler);
    }

    /**
     * Inserts into the current node, which is tertiary as moved by pushState and popState, not
     * necessarily the root.
     */
    @Override
    public void setItem(int index, Object node) {
        UiNode child = (UiNode)node;
        ((UiNode)this.tertiary).insertAt(index, child);
    }

    /**
     * Descends into node: the current node is pushed onto the stack in secondary and node becomes
     * current. Each call must be matched by a later popState.
     */
    @Override
    public void pushState(Object node) {
        ((List)this.secondary).add(this.tertiary);
        this.tertiary = node;
    }

    /**
     * url.getClass() throws NullPointerException on a null url before any callback runs. The click
     * is reported first and the URL is then opened with the in-app launcher, while
     * onAdOpenedWithUrl does the same with the external launcher.
     */
    @Override
    public void onAdClickedWithUrl(AdSession session, String url, Startable callback) {
        url.getClass();
        ((AdProcessCallback)((AdCallbackHolder)this.secondary).callback).processClicked(null);
        UrlLaunchers.inAppLauncher.open((Context)this.primary, UriParser.parse(url), new ClickResultCallback(callback, 1));
    }

    @Override
    public void onAdOpenedWithUrl(AdSession session, String url, Startable callback) {
        url.getClass();
        ((AdProcessCallback)((AdCallbackHolder)this.secondary).callback).processClicked(null);
        UrlLaunchers.externalLauncher.open((Context)this.primary, UriParser.parse(url), new OpenResultCallback(callback, 1));
    }

    @Override
    public void onAdUrlLoaded(AdSession session, String url) {
        url.getClass();
    }

    /**
     * Restores the parent saved by the last pushState. On an empty stack, remove(-1) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void popState() {
        List stack = (List)this.secondary;
        this.tertiary = stack.remove(stack.size() - 1);
    }

    @Override
    public void notifyAdFailed(AdSession session, LayoutConstraint failure) {
        ((AdCallbackHolder)this.secondary).notifyFailure();
    }

    @Override
    public void acquireWakeLock() {
        this.getPlayer().getPlayer().setWakeMode(this.getPlayer().context, 1);
    }

    /**
     * Numbers each task under the queue's lock, then decides where it goes. With no executor yet
     * it is queued. With a running executor it is submitted, and if that submission is rejected it
     * runs on the calling thread.
     */
    public void executeTask(Runnable runnable) {
        PendingTask task = new PendingTask();
        task.owner = this;
        task.runnable = runnable;
        LinkedBlockingQueue queue = (LinkedBlockingQueue)this.primary;
        synchronized (queue) {
            // IDs come from the AtomicLong in secondary, so the first task gets 1. Here they
            // appear only in log messages.
            task.taskId = ((AtomicLong)this.secondary).incrementAndGet();
            ExecutorService executor = (ExecutorService)this.tertiary;
            if (executor == null) {
                Logger.debug("Adding a task to the pending queue with ID: " + task.taskId);
                ((LinkedBlockingQueue)this.primary).add(task);
            } else if (!executor.isShutdown()) {
                Logger.debug("Executor is still running, add to the executor with ID: " + task.taskId);

                try {
                    ((ExecutorService)this.tertiary).submit(task);
                } catch (RejectedExecutionException exception) {
                    com.onesignal.y.a(5, "Executor is shutdown, running task manually with ID: " + task.taskId, (Throwable)null);
                    // Running inline keeps the task from being lost when the executor is shut down
                    // between the isShutdown check and submit.
                    task.run();
                    exception.printStackTrace();
                }
            }

        }
    }

    /**
     * Validates the expedited rules and then returns a request holding the current id, spec and
     * tags. It also gives the builder a new UUID and a copied spec for the next build. An
     * expedited request with disallowed constraints or a positive initial delay calls
     * BindingErrors.fail and, if that returns, yields null.
     */
    public WorkRequest buildWorkRequest() {
        boolean invalid = false;
        UUID id = (UUID)this.primary;
        WorkSpec spec = (WorkSpec)this.secondary;
        HashSet tags = (HashSet)this.tertiary;
        WorkRequest request = new WorkRequest();
        request.id = id;
        request.workSpec = spec;
        request.tags = tags;
        Constraints constraints = ((WorkSpec)this.secondary).constraints;
        // Set to 1 when any constraint other than network or storage is present. For example,
        // requiresCharging true with no content triggers gives 1, and an expedited spec then
        // fails.
        int hasUnsupportedConstraints = constraints.contentUriTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle ? 1 : 0;
        if (((WorkSpec)this.secondary).expedited) {
            if (hasUnsupportedConstraints != 0) {
                BindingErrors.fail("Expedited jobs only support network and storage constraints");
                invalid = true;
            } else if (((WorkSpec)this.secondary).initialDelay > 0L) {
                BindingErrors.fail("Expedited jobs cannot be delayed");
                invalid = true;
            }

            if (invalid) {
                return null;
            }
        }

        // The returned request keeps the old UUID and spec object, and only the builder moves on.
        // The tags HashSet in tertiary is the same object the request holds, so tags added
        // afterwards also appear in the built request.
        this.primary = UUID.randomUUID();
        WorkSpec source = (WorkSpec)this.secondary;
        // copy of the spec so the builder can be reused for another request
        WorkSpec copy = new WorkSpec();
        // Defaults are set first and then overwritten from source field by field. Only fields
        // outside this copy list keep their defaults.
        copy.state = 1;
        copy.output = copy.input = WorkData.EMPTY;
        copy.constraints = Constraints.NONE;
        copy.backoffPolicy = 1;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = 1;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        copy.input = new WorkData(source.input);
        copy.output = new WorkData(source.output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        Constraints sourceConstraints = source.constraints;
        // constraintsCopy starts with fresh ContentUriTriggers, which are then replaced by the
        // source's triggers object. Both specs therefore share one trigger collection.
        Constraints constraintsCopy = new Constraints(0);
        constraintsCopy.requiredNetworkType = 1;
        constraintsCopy.triggerContentUpdateDelay = -1L;
        constraintsCopy.triggerMaxContentDelay = -1L;
        constraintsCopy.contentUriTriggers = new ContentUriTriggers();
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers;
        copy.constraints = constraintsCopy;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.lastEnqueueTime = source.lastEnqueueTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        this.secondary = copy;
        // The copy takes the new UUID's string as its id, keeping the builder's id and spec in
        // step for the next build.
        copy.id = ((UUID)this.primary).toString();
        return request;
    }

    /**
     * Requires parameters in primary, a modulus in secondary whose bit length equals
     * modulusSizeBits, and an Integer ID in tertiary exactly when the parameters require one. For
     * example, a 2047-bit modulus against 2048-bit parameters throws with both sizes in the
     * message. NO_PREFIX gets the empty prefix, LEGACY and CRUNCHY get the legacy prefix built
     * from the ID, and TINK gets the Tink prefix.
     */
    public RsaPkcs1PublicKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        if (this.primary == null) {
            SecurityErrors.raise("Cannot build without parameters");
            return null;
        } else if (this.secondary == null) {
            SecurityErrors.raise("Cannot build without modulus");
            return null;
        } else if (((BigInteger)this.secondary).bitLength() != ((RsaPkcs1Params)this.primary).modulusSizeBits) {
            // TextJoiner.join gets both sizes and the two text pieces, and builds the mismatch
            // message from them.
            throw new GeneralSecurityException(TextJoiner.join(((BigInteger)this.secondary).bitLength(), ((RsaPkcs1Params)this.primary).modulusSizeBits, "Got modulus size ", ", but parameters requires modulus size "));
        } else if (((RsaPkcs1Params)this.primary).hasIdRequirement() && this.tertiary == null) {
            SecurityErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!((RsaPkcs1Params)this.primary).hasIdRequirement() && this.tertiary != null) {
            SecurityErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            ByteSequence prefix;
            // The labelled block lets CRUNCHY break out to the shared legacy-prefix return at the
            // end, while every other variant returns inside the block.
            legacyVariant: {
                if (((RsaPkcs1Params)this.primary).variant == RsaPkcs1Variant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else {
                    if (((RsaPkcs1Params)this.primary).variant != RsaPkcs1Variant.LEGACY) {
                        if (((RsaPkcs1Params)this.primary).variant == RsaPkcs1Variant.CRUNCHY) {
                            break legacyVariant;
                        }

                        if (((RsaPkcs1Params)this.primary).variant != RsaPkcs1Variant.TINK) {
                            // Any variant outside the four known ones is handed to
                            // ErrorUtil.unknownValue, and null is returned if that call comes
                            // back.
                            ErrorUtil.unknownValue(((RsaPkcs1Params)this.primary).variant, "Unknown RsaSsaPkcs1Parameters.Variant: ");
                            return null;
                        }

                        prefix = OutputPrefixes.tinkPrefix((Integer)this.tertiary);
                        return new RsaPkcs1PublicKey((RsaPkcs1Params)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
                    }

                    prefix = OutputPrefixes.legacyPrefix((Integer)this.tertiary);
                    return new RsaPkcs1PublicKey((RsaPkcs1Params)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
                }

                return new RsaPkcs1PublicKey((RsaPkcs1Params)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
            }

            prefix = OutputPrefixes.legacyPrefix((Integer)this.tertiary);
            return new RsaPkcs1PublicKey((RsaPkcs1Params)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
        }
    }

    /**
     * Applies the same checks, messages and prefix choice as buildRsaSsaPkcs1Key, but over RSA-PSS
     * parameters and producing an RsaPssPublicKey.
     */
    public RsaPssPublicKey buildRsaSsaPssKey() throws GeneralSecurityException {
        if (this.primary == null) {
            SecurityErrors.raise("Cannot build without parameters");
            return null;
        } else if (this.secondary == null) {
            SecurityErrors.raise("Cannot build without modulus");
            return null;
        } else if (((BigInteger)this.secondary).bitLength() != ((RsaPssParams)this.primary).modulusSizeBits) {
            throw new GeneralSecurityException(TextJoiner.join(((BigInteger)this.secondary).bitLength(), ((RsaPssParams)this.primary).modulusSizeBits, "Got modulus size ", ", but parameters requires modulus size "));
        } else if (((RsaPssParams)this.primary).hasIdRequirement() && this.tertiary == null) {
            SecurityErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!((RsaPssParams)this.primary).hasIdRequirement() && this.tertiary != null) {
            SecurityErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            ByteSequence prefix;
            legacyVariant: {
                if (((RsaPssParams)this.primary).variant == RsaPssVariant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else {
                    if (((RsaPssParams)this.primary).variant != RsaPssVariant.LEGACY) {
                        if (((RsaPssParams)this.primary).variant == RsaPssVariant.CRUNCHY) {
                            break legacyVariant;
                        }

                        if (((RsaPssParams)this.primary).variant != RsaPssVariant.TINK) {
                            ErrorUtil.unknownValue(((RsaPssParams)this.primary).variant, "Unknown RsaSsaPssParameters.Variant: ");
                            return null;
                        }

                        prefix = OutputPrefixes.tinkPrefix((Integer)this.tertiary);
                        return new RsaPssPublicKey((RsaPssParams)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
                    }

                    prefix = OutputPrefixes.legacyPrefix((Integer)this.tertiary);
                    return new RsaPssPublicKey((RsaPssParams)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
                }

                return new RsaPssPublicKey((RsaPssParams)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
            }

            prefix = OutputPrefixes.legacyPrefix((Integer)this.tertiary);
            return new RsaPssPublicKey((RsaPssParams)this.primary, (BigInteger)this.secondary, prefix, (Integer)this.tertiary);
        }
    }

    /**
     * Resets the applier to the root. It clears the parent stack and makes root current again. It
     * then detaches every child, clears the item vector, and fires onChanged once for the whole
     * batch.
     */
    public void rebuildStack() {
        ((ArrayList)this.secondary).clear();
        this.tertiary = this.primary;
        UiNode root = (UiNode)this.primary;
        NodeList children = root.children;

        // Walks from size-1 down to 0, detaching each child while it is still in the vector. The
        // vector itself is cleared only after the loop.
        for(int index = ((ItemVector)children.items).size - 1; -1 < index; --index) {
            root.detachChild((UiNode)((ItemVector)children.items).content[index]);
        }

        ((ItemVector)children.items).clear();
        ((IndexedAction)children.onChanged).invoke();
    }

    /**
     * Uses reader and repository version 1 when the PREFS_OS_OUTCOMES_V2 flag is set in the
     * default preferences, and 0 for both otherwise. The flag is read on every call, so two calls
     * can return repositories of different versions.
     */
    public OutcomesRepository createDecisionSource() {
        int readerVersion;
        OutcomeStore store;
        MultiTypeDelegate delegate;
        int repositoryVersion;
        Logger logger;
        if (!Prefs.getBool(Prefs.defaultPrefsName, "PREFS_OS_OUTCOMES_V2", false)) {
            store = (OutcomeStore)this.secondary;
            readerVersion = 0;
            delegate = (MultiTypeDelegate)this.tertiary;
            repositoryVersion = 0;
            logger = (Logger)this.primary;
            return new OutcomesRepositoryImpl(logger, delegate, new ReaderFactory(store, readerVersion), repositoryVersion);
        } else {
            store = (OutcomeStore)this.secondary;
            readerVersion = 1;
            delegate = (MultiTypeDelegate)this.tertiary;
            repositoryVersion = 1;
            logger = (Logger)this.primary;
            return new OutcomesRepositoryImpl(logger, delegate, new ReaderFactory(store, readerVersion), repositoryVersion);
        }
    }

    /**
     * Creates one track of type 3 per configured caption format and stores it at the matching
     * index of the outputs array. Each format's MIME type must be application/cea-608 or
     * application/cea-708, otherwise checkArgument fails. A null format id is replaced by the
     * generator's current format id.
     */
    public void createCaptionTracks(BidExtractorOutput output, TrackIdGenerator idGenerator) {
        BidTrackOutput[] outputs = (BidTrackOutput[])this.secondary;

        for(int index = 0; index < outputs.length; ++index) {
            // generateNewId runs before trackId and formatId are read, so each caption track gets
            // a fresh pair of ids.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            BidTrackOutput trackOutput = output.track(idGenerator.trackId, 3);
            io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b)((List)this.primary).get(index);
            String mimeType = format.n;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            BidAssertions.checkArgument(isClosedCaption, "Invalid closed caption MIME type provided: " + mimeType);
            String formatId = format.a;
            if (formatId == null) {
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }

            BidFormatBuilder builder = new BidFormatBuilder();
            builder.id = formatId;
            builder.containerMimeType = BidMimeTypes.normalize("video/mp2t");
            builder.sampleMimeType = BidMimeTypes.normalize(mimeType);
            builder.selectionFlags = format.e;
            builder.roleFlags = format.d;
            builder.accessibilityChannel = format.I;
            builder.initializationData = format.q;
            // HashUtil.applyFormat receives the builder and the new track, carrying over the
            // source format's selection, role, accessibility channel and initialization data.
            HashUtil.applyFormat(builder, trackOutput);
            outputs[index] = trackOutput;
        }

    }

    /**
     * Prefers resolving the resource id through ContextCompatUtil with the stored context. It
     * falls back to the TypedArray's own value when the attribute is absent, when the id is 0
     * because the value is not a resource reference, or when the lookup returns null.
     */
    public ColorStateList resolveColorStateList(int index) {
        TypedArray attributes = (TypedArray)this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompatUtil.getColorStateList((Context)this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    /**
     * Same resolution order as resolveColorStateList, except that a non-zero id returns the compat
     * result directly, even if it is null.
     */
    public Drawable resolveDrawable(int index) {
        TypedArray attributes = (TypedArray)this.secondary;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return ContextUtilsKt.getDrawableCompat((Context)this.primary, resourceId);
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * Unlike resolveDrawable, returns null when the attribute is missing or is not a resource
     * reference, instead of asking the TypedArray. The lookup runs while holding the
     * DrawableManager's monitor.
     */
    public Drawable resolveCachedDrawable(int index) {
        if (((TypedArray)this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray)this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context)this.primary;
                synchronized (manager) {
                    return manager.resourceManager.getDrawable(context, resourceId, true);
                }
            }
        }

        return null;
    }

    /**
     * Loads a font by resource id and reuses one TypedValue, created on first use and kept in
     * tertiary. It returns null when the id is 0, including when the attribute is missing, or when
     * the context is restricted.
     */
    public Typeface resolveFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray)this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue typedValue = (TypedValue)this.tertiary;
            if (typedValue == null) {
                typedValue = new TypedValue();
                this.tertiary = typedValue;
            }

            Context context = (Context)this.primary;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, typedValue, style, callback, true, false);
            }
        }

        return null;
    }

    public MediaPlayerHolder getPlayer() {
        return (MediaPlayerHolder)((PollingTimer)this.secondary).getValue();
    }

    /**
     * renderTimeNs is passed straight to MediaCodec.releaseOutputBuffer as the time at which the
     * frame should be shown.
     */
    @Override
    public void releaseBuffer(int index, long renderTimeNs) {
        ((MediaCodec)this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Looks up the row for workSpecId, binding SQL NULL when the id is null, and returns null when
     * nothing matches. The cursor and the bound query are released in finally, even if a column
     * lookup throws.
     */
    public SystemIdInfo getSystemIdInfo(final String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl)this.primary;
        final SqlDatabase sqlDatabase = database;
        BoundQuery query = BoundQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }

        sqlDatabase.assertNotSuspendingTransaction();
        SystemIdInfo result = null;
        Cursor cursor = sqlDatabase.query(query, null);

        try {
            int workSpecIdColumn = ReportingLogger.columnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = ReportingLogger.columnIndexOrThrow(cursor, "system_id");
            // Only the first row is read into the result.
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = cursor.getString(workSpecIdColumn);
                int systemId = cursor.getInt(systemIdColumn);
                result = new SystemIdInfo(storedWorkSpecId, systemId);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Polls with a timeout of 0 and loops past MediaCodec's output-buffers-changed result (-3),
     * refreshing the cached array on versions below 21. Callers therefore only receive a buffer
     * index or another status.
     */
    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info) {
        MediaCodec codec = (MediaCodec)this.primary;

        int index;
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
            if (index == -3 && BoundUtil.sdkInt < 21) {
                this.tertiary = codec.getOutputBuffers();
            }
        } while(index == -3);

        return index;
    }

    /**
     * Inserts inside its own transaction. If insert throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the change back.
     */
    public void insertSystemIdInfo(SystemIdInfo info) {
        WorkDatabase_Impl database = (WorkDatabase_Impl)this.primary;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            ((SystemIdInsertAdapter)this.secondary).insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    /**
     * The offset is always 0, so the data must start at the beginning of the input buffer.
     */
    @Override
    public void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec)this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec)this.primary).getOutputFormat();
    }

    /**
     * Sets controller.p to null and logs the result name: 1 granted, 2 denied, 3 missing manifest
     * location permission, 4 error, anything else null. A location prompt that ends with result 3
     * shows a dialog, and every other case passes prompt and messages to controller.A.
     */
    public void onPromptResult(int result) {
        List messages = (List)this.secondary;
        final com.onesignal.o controller = (com.onesignal.o)this.tertiary;
        controller.p = null;
        String prefix = "IAM prompt to handle finished with result: ";
        String resultName = result == 1 ? "PERMISSION_GRANTED" : (result == 2 ? "PERMISSION_DENIED" : (result == 3 ? "LOCATION_PERMISSIONS_MISSING_MANIFEST" : (result == 4 ? "ERROR" : "null")));
        controller.c_3.getClass();
        Logger.debug(prefix.concat(resultName));
        final InAppPrompt prompt = (InAppPrompt)this.primary;
        // For this case the positive button gets a PromptDialogListener holding the same
        // controller, prompt and messages, instead of calling controller.A here.
        if (prompt.isLocationPrompt && result == 3) {
            String title = com.onesignal.y.b_3.getString(2131952132);
            String message = com.onesignal.y.b_3.getString(2131952131);
            (new AlertDialog.Builder(com.onesignal.y.h())).setTitle(title).setMessage(message).setPositiveButton(17039370, new PromptDialogListener(controller, prompt, messages)).show();
        } else {
            controller.A(prompt, messages);
        }
    }

    /**
     * From API 21 asks the codec directly, and earlier versions index into the input array cached
     * by the constructor.
     */
    @Override
    public ByteBuffer getInputBuffer2(int index) {
        if (BoundUtil.sdkInt >= 21) {
            return ((MediaCodec)this.primary).getInputBuffer(index);
        } else {
            ByteBuffer[] buffers = (ByteBuffer[])this.secondary;
            return buffers[index];
        }
    }

    /**
     * A DispatchRunnable still held from the previous call is run right away, before the new one
     * is created, so the earlier event is delivered first. The new runnable goes to the front of
     * the Handler's queue.
     */
    public void postRunnable(LifecycleEvent event) {
        DispatchRunnable pending = (DispatchRunnable)this.tertiary;
        if (pending != null) {
            pending.run();
        }

        this.tertiary = new DispatchRunnable((LifecycleOwner)this.primary, event);
        ((Handler)this.secondary).postAtFrontOfQueue((Runnable)this.tertiary);
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec)this.primary).setOutputSurface(surface);
    }

    /**
     * Call once after all attribute lookups, since a recycled TypedArray must not be read again.
     */
    public void recycleAttributes() {
        ((TypedArray)this.secondary).recycle();
    }

    @Override
    public void flush() {
        ((MediaCodec)this.primary).flush();
    }

    /**
     * A timeout of 0 returns at once, with a negative value when no input buffer is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec)this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Borrows the shared delete statement, binds workSpecId or NULL, and runs it in a transaction.
     * The finally block ends the transaction and hands the statement back so later calls can reuse
     * it.
     */
    public void deleteByWorkSpecId(String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl)this.primary;
        database.assertNotSuspendingTransaction();
        SharedStatement sharedStatement = (SystemIdDeleteStatement)this.tertiary;
        CompiledStatement statement = sharedStatement.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }

        database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }

    }

    /**
     * typeId 16 builds a GradientSpec from three providers, and 21 returns the calling thread's
     * entry in the per-thread store. Any other typeId builds an Uploader from three providers plus
     * a new RetryPolicy and EventClock on each call.
     */
    @Override
    public Object get() {
        switch(this.typeId) {
            case 16:
                Context context = (Context)((InstanceProvider)this.primary).get();
                MetricsStore store = (MetricsStore)((InstanceProvider)this.secondary).get();
                ClientConfig config = (ClientConfig)((ConfigProvider)this.tertiary).get();
                return new GradientSpec(context, store, config, 26);
            case 21:
                long threadId = ThreadIds.currentThreadId();
                // The main thread skips the map and reads tertiary directly. Other threads get
                // null until putValue has stored a value for them.
                if (threadId == MainThreadHolder.mainThreadId) {
                    return this.tertiary;
                }

                // Read without taking the lock in secondary; only putValue synchronizes.
                ThreadValueMap values = (ThreadValueMap)((AtomicReference)this.primary).get();
                int position = values.indexOf(threadId);
                return position >= 0 ? values.values[position] : null;
            default:
                RetryPolicy retryPolicy = new RetryPolicy(24);
                EventClock clock = new EventClock();
                EventStore eventStore = (EventStore)((TimeSourceProvider)this.primary).get();
                SqlHolder sqlHolder = (SqlHolder)((SqlHolderProvider)this.secondary).get();
                SingleResultHolder resultHolder = (SingleResultHolder)((ContextHolder)this.tertiary).get();
                return new Uploader(retryPolicy, clock, eventStore, sqlHolder, resultHolder);
        }
    }

    /**
     * Returns 0 unless the player is both prepared and in an active state, so the wrapped player
     * is only asked for its position in those states.
     */
    @Override
    public long getCurrentPosition() {
        MediaPlayerHolder player = this.getPlayer();
        return player.isPrepared && player.isActiveState() ? player.getPlayer().getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        MediaPlayerHolder player = this.getPlayer();
        return player.isPrepared && player.isActiveState() ? player.getPlayer().getDuration() : 0L;
    }

    /**
     * From API 21 asks the codec directly, and earlier versions index into the output array that
     * the constructor or dequeueOutputBuffer cached.
     */
    @Override
    public ByteBuffer getOutputBuffer2(int index) {
        if (BoundUtil.sdkInt >= 21) {
            return ((MediaCodec)this.primary).getOutputBuffer(index);
        } else {
            ByteBuffer[] buffers = (ByteBuffer[])this.tertiary;
            return buffers[index];
        }
    }

    /**
     * The main thread writes tertiary without locking. Under the lock, other threads either
     * overwrite their existing entry in place or publish a new map from values.with when they have
     * none yet.
     */
    public void putValue(Object value) {
        long threadId = ThreadIds.currentThreadId();
        if (threadId == MainThreadHolder.mainThreadId) {
            this.tertiary = value;
        } else {
            Object lock = this.secondary;
            synchronized (lock) {
                ThreadValueMap values = (ThreadValueMap)((AtomicReference)this.primary).get();
                int position = values.indexOf(threadId);
                if (position >= 0) {
                    values.values[position] = value;
                } else {
                    ((AtomicReference)this.primary).set(values.with(threadId, value));
                }

            }
        }
    }

    /**
     * Writes one sample holding all remaining bytes of data. It is timestamped with the first
     * sample time while lastTimestampUs is -9223372036854775807, otherwise with lastTimestampUs
     * plus offsetUs. For example, 1,000,000 plus an offset of 500 gives 1,000,500. Nothing is
     * written while either value is -9223372036854775807. initTrack must run first.
     */
    @Override
    public void writeSampleData(TimeRange data) {
        Media3Assertions.checkNotNull((Media3TimestampAdjuster)this.secondary);
        String tag = TimeUtil.tag;
        Media3TimestampAdjuster adjuster = (Media3TimestampAdjuster)this.secondary;
        long timeUs;
        // The time and the offset are each read under the adjuster's monitor, as two separate
        // snapshots.
        synchronized (adjuster) {
            timeUs = adjuster.lastTimestampUs == -9223372036854775807L ? adjuster.firstSampleTimestampUs() : adjuster.lastTimestampUs + adjuster.offsetUs;
        }

        Media3TimestampAdjuster lockTarget = (Media3TimestampAdjuster)this.secondary;
        long offsetUs;
        synchronized (lockTarget) {
            offsetUs = lockTarget.offsetUs;
        }

        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            androidx.media3.common.b format = (androidx.media3.common.b)this.primary;
            // When the adjuster's offset differs from the value in the current format's s, a
            // format with the new subsampleOffsetUs replaces primary and is sent to the track
            // before the sample.
            if (offsetUs != format.s) {
                Media3FormatBuilder builder = format.a();
                builder.subsampleOffsetUs = offsetUs;
                androidx.media3.common.b updated = new androidx.media3.common.b(builder);
                this.primary = updated;
                ((Media3TrackOutput)this.tertiary).format(updated);
            }

            int size = data.bytesLeft();
            ((Media3TrackOutput)this.tertiary).sampleData(data, size, 0);
            ((Media3TrackOutput)this.tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    /**
     * Converts the delay to milliseconds and stores it before checking it. The check fails when
     * adding the current time would pass Long.MAX_VALUE. For example, with the current time at
     * 1,000 ms, any delay of 9223372036854774807 ms or more fails.
     */
    public void setInitialDelay(long duration, TimeUnit unit) {
        ((WorkSpec)this.secondary).initialDelay = unit.toMillis(duration);
        if (9223372036854775807L - System.currentTimeMillis() <= ((WorkSpec)this.secondary).initialDelay) {
            BindingErrors.fail("The given initial delay is too large and will cause an overflow!");
        }

    }

    @Override
    public boolean isPlaying() {
        MediaPlayerHolder player = this.getPlayer();
        return player.isActiveState() && player.getPlayer().isPlaying();
    }

    /**
     * Same timestamp and format logic as writeSampleData, but for the Bid adjuster, format and
     * track output. initVideoTrack must run first.
     */
    @Override
    public void writeSampleDataBuffer(ByteReader data) {
        BidAssertions.checkNotNull((BidTimestampAdjuster)this.secondary);
        int sdkLevel = RangeUtil.sdkInt;
        BidTimestampAdjuster adjuster = (BidTimestampAdjuster)this.secondary;
        long timeUs;
        synchronized (adjuster) {
            timeUs = adjuster.lastTimestampUs == -9223372036854775807L ? adjuster.firstSampleTimestampUs() : adjuster.lastTimestampUs + adjuster.offsetUs;
        }

        BidTimestampAdjuster lockTarget = (BidTimestampAdjuster)this.secondary;
        long offsetUs;
        synchronized (lockTarget) {
            offsetUs = lockTarget.offsetUs;
        }

        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            io.bidmachine.media3.common.b format = (io.bidmachine.media3.common.b)this.primary;
            if (offsetUs != format.s) {
                BidFormatBuilder builder = format.a();
                builder.subsampleOffsetUs = offsetUs;
                io.bidmachine.media3.common.b updated = new io.bidmachine.media3.common.b(builder);
                this.primary = updated;
                ((BidTrackOutput)this.tertiary).format(updated);
            }

            int size = data.bytesLeft();
            ((BidTrackOutput)this.tertiary).sampleData(data, size, 0);
            ((BidTrackOutput)this.tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    /**
     * Builds an https URL with the host from secondary and the path segments spi, v2, platforms,
     * android, gmp, the app id and settings. It adds build_version and display_version query
     * parameters, and Uri.Builder encodes each path segment and value.
     */
    public URL buildSettingsUrl() throws MalformedURLException {
        Uri.Builder baseBuilder = (new Uri.Builder()).scheme("https").authority((String)this.secondary).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        SessionAppInfo appInfo = (SessionAppInfo)this.primary;
        Uri.Builder settingsBuilder = baseBuilder.appendPath(appInfo.appId).appendPath("settings");
        AndroidAppInfo buildInfo = appInfo.buildInfo;
        Uri.Builder queryBuilder = settingsBuilder.appendQueryParameter("build_version", buildInfo.buildVersion).appendQueryParameter("display_version", buildInfo.displayVersion);
        String url = queryBuilder.build().toString();
        return new URL(url);
    }

    /**
     * Legacy-stack counterpart of writeSampleData. It uses the same timestamp rule and refreshes
     * the format when subsampleOffsetUs changes. onTrackFormat must run first.
     */
    @Override
    public void onChunk(LegacyByteReader data) {
        LegacyAssertions.checkNotNull((LegacyTimestampAdjuster)this.secondary);
        int sdkInt = BoundUtil.sdkInt;
        LegacyTimestampAdjuster adjuster = (LegacyTimestampAdjuster)this.secondary;
        long timeUs;
        synchronized (adjuster) {
            timeUs = adjuster.lastTimestampUs == -9223372036854775807L ? adjuster.firstSampleTimestampUs() : adjuster.lastTimestampUs + adjuster.offsetUs;
        }

        LegacyTimestampAdjuster lockTarget = (LegacyTimestampAdjuster)this.secondary;
        long offsetUs;
        synchronized (lockTarget) {
            offsetUs = lockTarget.offsetUs;
        }

        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            LegacyFormat format = (LegacyFormat)this.primary;
            if (offsetUs != format.subsampleOffsetUs) {
                LegacyFormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = offsetUs;
                LegacyFormat updated = new LegacyFormat(builder);
                this.primary = updated;
                ((LegacyTrackOutput)this.tertiary).format(updated);
            }

            int size = data.bytesLeft();
            ((LegacyTrackOutput)this.tertiary).sampleData(size, data);
            ((LegacyTrackOutput)this.tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    /**
     * Returns false on threads whose name contains OS_PENDING_EXECUTOR_. Otherwise, with no
     * executor in tertiary the result is the opposite of y.m, and with one it is whether that
     * executor is not shut down.
     */
    public boolean isExecutorAvailable() {
        if (Thread.currentThread().getName().contains("OS_PENDING_EXECUTOR_")) {
            return false;
        } else {
            boolean available;
            if (com.onesignal.y.m && this.tertiary == null) {
                available = false;
            } else if (!com.onesignal.y.m && this.tertiary == null) {
                available = true;
            } else {
                available = !((ExecutorService)this.tertiary).isShutdown();
            }

            return available;
        }
    }

    /**
     * Stores the adjuster and creates a track of type 5 under a freshly generated id. It announces
     * the initial format, which later offset changes are compared against.
     */
    @Override
    public void initTrack(Media3TimestampAdjuster adjuster, Media3ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.secondary = adjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        Media3TrackOutput trackOutput = output.track(idGenerator.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((androidx.media3.common.b)this.primary);
    }

    /**
     * Only when tasks are waiting does it create a single-thread executor and move every queued
     * task into it in FIFO order. Holding the queue's lock keeps executeTask from queueing a task
     * mid-drain. With an empty queue tertiary is left unchanged.
     */
    public void startPendingTasks() {
        LinkedBlockingQueue queue = (LinkedBlockingQueue)this.primary;
        synchronized (queue) {
            com.onesignal.y.a(6, "startPendingTasks with task queue quantity: " + ((LinkedBlockingQueue)this.primary).size(), (Throwable)null);
            if (!((LinkedBlockingQueue)this.primary).isEmpty()) {
                this.tertiary = Executors.newSingleThreadExecutor(new NamedThreadFactory(3));

                while(!((LinkedBlockingQueue)this.primary).isEmpty()) {
                    ((ExecutorService)this.tertiary).submit((Runnable)((LinkedBlockingQueue)this.primary).poll());
                }

            }
        }
    }

    /**
     * Legacy counterpart of initTrack: it sets the adjuster, creates a type 5 track and sends the
     * current LegacyFormat.
     */
    @Override
    public void onTrackFormat(LegacyTimestampAdjuster adjuster, LegacyExtractorOutput output, TrackIdGenerator idGenerator) {
        this.secondary = adjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        LegacyTrackOutput trackOutput = output.track(idGenerator.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((LegacyFormat)this.primary);
    }

    /**
     * Bid counterpart of initTrack: it sets the adjuster, creates a type 5 track and sends the
     * current format.
     */
    @Override
    public void initVideoTrack(BidTimestampAdjuster adjuster, BidExtractorOutput output, TrackIdGenerator idGenerator) {
        this.secondary = adjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        BidTrackOutput trackOutput = output.track(idGenerator.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((io.bidmachine.media3.common.b)this.primary);
    }

    /**
     * Removes count children of the current node starting at index, from the last one back to
     * index. It detaches each child and fires onChanged after each removal. For example, index 2
     * and count 3 removes positions 4, 3 and 2. A count of 0 removes nothing, and a negative count
     * throws.
     */
    @Override
    public void removeRange(int index, int count) {
        final UiNode current = (UiNode)this.tertiary;
        NodeList children = current.children;
        if (count >= 0) {
            int position = count + index - 1;
            if (index <= position) {
                do {
                    current.detachChild((UiNode)((ItemVector)children.items).content[position]);
                    Object removed = ((ItemVector)children.items).removeAt(position);
                    ((IndexedAction)children.onChanged).invoke();
                    UiNode removedNode = (UiNode)removed;
                    if (position == index) {
                        break;
                    }

                    --position;
                } while(true);
            }

        } else {
            ArgErrors.throwIllegalArgument("count (" + count + ") must be greater than 0");
        }
    }

    /**
     * Schedules delivery of the error with no delay on the DelayedSingle's worker. The scheduled
     * task's disposable is placed into the slot in primary through DisposableSlots.replace.
     */
    @Override
    public void onError(Throwable error) {
        DisposableSlots.replace((CompositeDisposable)this.primary, ((DelayedSingle)this.tertiary).worker.schedule(new CompletionAction(this, error, false, 17), 0L, TimeUnit.MILLISECONDS));
    }

    /**
     * The upstream disposable occupies the slot until onSuccess or onError replaces it with the
     * scheduled delivery.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableSlots.replace((CompositeDisposable)this.primary, disposable);
    }

    @Override
    public void onSuccess(Object value) {
        // A success is delivered 300 ms later on the worker, while errors use a 0 ms delay.
        DisposableSlots.replace((CompositeDisposable)this.primary, ((DelayedSingle)this.tertiary).worker.schedule(new CompletionAction(this, value, false, 18), 300L, TimeUnit.MILLISECONDS));
    }

    @Override
    public void setAudioAttributes2(AudioAttributesSpec attributes) {
        this.getPlayer().getPlayer().setAudioAttributes(attributes.getPlatformHolder().audioAttributes);
    }

    /**
     * Pauses and moves to PAUSED only while the player is active and playing. isPlayWhenReady is
     * cleared in every case.
     */
    @Override
    public void pause() {
        MediaPlayerHolder player = this.getPlayer();
        if (player.isActiveState() && player.getPlayer().isPlaying()) {
            player.getPlayer().pause();
            player.setState(PlaybackState.PAUSED);
        }

        player.isPlayWhenReady = false;
    }

    @Override
    public void notifyLoadSucceeded(AdSession session) {
        ((AdProcessCallback)((FullscreenCallbackHolder)this.secondary).callback).processLoadSuccess();
    }

    /**
     * Calls onEndApplyChanges on the root's owner. A root with no owner is skipped.
     */
    @Override
    public void cancelPendingAd() {
        NodeOwner owner = ((UiNode)this.primary).owner;
        if (owner != null) {
            ((AndroidNodeOwner)owner).onEndApplyChanges();
        }

    }

    /**
     * typeId 4 runs the release operation only when the player is active, ignoring its exceptions,
     * but always marks the player unprepared and RELEASED. Other ids drop the cached buffer arrays
     * and release the MediaCodec.
     */
    @Override
    public void release() {
        switch(this.typeId) {
            case 4:
                MediaPlayerHolder player = this.getPlayer();
                final PlayerReleaseOp releaseOp = new PlayerReleaseOp(player, 1);
                if (player.isActiveState()) {
                    try {
                        releaseOp.invoke();
                    } catch (Exception ignored) {
                    }
                }

                player.isPrepared = false;
                player.isPlayWhenReady = false;
                player.setState(PlaybackState.RELEASED);
                break;
            default:
                this.secondary = null;
                this.tertiary = null;
                ((MediaCodec)this.primary).release();
        }

    }

    /**
     * Unlike stop, this calls reset on the wrapped player directly, with no active-state check. It
     * then clears the prepared flag, source and play-when-ready, and sets IDLE.
     */
    @Override
    public void reset() {
        MediaPlayerHolder player = this.getPlayer();
        player.getPlayer().reset();
        player.isPrepared = false;
        player.sourceUri = null;
        player.isPlayWhenReady = false;
        player.setState(PlaybackState.IDLE);
    }

    @Override
    public void notifyLoadFailed(AdSession session, LayoutConstraint failure) {
        AdCallbackHolder holder = (AdCallbackHolder)this.secondary;
        BidAdError error = AdErrors.toBidError(failure);
        ((AdProcessCallback)holder.callback).processLoadFail(error);
    }

    /**
     * When the player is not active, the seek is kept in pendingSeekMs. Otherwise it moves to
     * SEEKING, seeks at once and clears the pending value. The cast to int wraps positions above
     * Integer.MAX_VALUE milliseconds.
     */
    @Override
    public void seekTo(long positionMs) {
        MediaPlayerHolder player = this.getPlayer();
        if (!player.isActiveState()) {
            player.pendingSeekMs = positionMs;
        } else {
            player.setState(PlaybackState.SEEKING);
            player.getPlayer().seekTo((int)positionMs);
            player.pendingSeekMs = 0L;
        }

    }

    @Override
    public void setParameters(Bundle parameters) {
        ((MediaCodec)this.primary).setParameters(parameters);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec)this.primary).setVideoScalingMode(mode);
    }

    @Override
    public void setVolume(float volume) {
        MediaPlayerHolder player = this.getPlayer();
        player.getPlayer().setVolume(volume, volume);
    }

    @Override
    public void start() {
        this.getPlayer().play();
    }

    /**
     * The stop operation runs only in an active state, with its exceptions ignored. The prepared
     * flag, source and play-when-ready are cleared and STOPPED is set regardless.
     */
    @Override
    public void stop() {
        MediaPlayerHolder player = this.getPlayer();
        final PlayerReleaseOp stopOp = new PlayerReleaseOp(player, 2);
        if (player.isActiveState()) {
            try {
                stopOp.invoke();
            } catch (Exception ignored) {
            }
        }

        player.isPrepared = false;
        player.sourceUri = null;
        player.isPlayWhenReady = false;
        player.setState(PlaybackState.STOPPED);
    }

    /**
     * A null source or uri clears the source and leaves the player unprepared without touching it.
     * Otherwise it resets, sets the source using the application context and prepares
     * asynchronously in PREPARING. An IOException or IllegalArgumentException sets ERROR and
     * reports error 1, 0 to the player's listener.
     */
    @Override
    public void setDataSource2(StreamSource source) {
        PlaybackState errorState = PlaybackState.ERROR;
        MediaPlayerHolder player = this.getPlayer();
        Uri uri = source != null ? source.uri : null;
        player.sourceUri = uri;
        player.isPrepared = false;
        if (uri != null) {
            try {
                player.getPlayer().reset();
                player.getPlayer().setDataSource(player.context.getApplicationContext(), uri, null);
                player.getPlayer().prepareAsync();
                player.setState(PlaybackState.PREPARING);
            } catch (IOException exception) {
                uri.toString();
                player.setState(errorState);
                RadioPlayerListener listener = player.listener;
                if (listener != null) {
                    listener.onPlaybackError(player, 1, 0);
                }
            } catch (IllegalArgumentException exception) {
                uri.toString();
                player.setState(errorState);
                RadioPlayerListener listener = player.listener;
                if (listener != null) {
                    listener.onPlaybackError(player, 1, 0);
                }
            }
        }

        // The listener from attachListener has completionPosted cleared after every call, whatever
        // the outcome above.
        RadioPlayerListener attached = (RadioPlayerListener)this.tertiary;
        if (attached != null) {
            attached.completionPosted = false;
        }

    }

    /**
     * typeId 1 prints the name in secondary followed by the values after the head, in braces and
     * separated by a comma and a space. For example, entries 5 and int[]{1,2} give name{5, [1,
     * 2]}. Other typeIds use Object's default text.
     */
    @Override
    public String toString() {
        switch(this.typeId) {
            case 1:
                JsonResult head = (JsonResult)this.primary;
                StringBuilder builder = new StringBuilder(32);
                builder.append((String)this.secondary);
                builder.append('{');
                JsonResult entry = (JsonResult)head.next;

                for(String separator = ""; entry != null; entry = (JsonResult)entry.next) {
                    Object value = entry.value;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value in a one-element Object[] lets deepToString format
                        // primitive and nested arrays, and the outer brackets are then cut off.
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }

                    separator = ", ";
                }

                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void notifyShowFailed(AdSession session, LayoutConstraint failure) {
        AdCallbackHolder holder = (AdCallbackHolder)this.secondary;
        BidAdError error = AdErrors.toBidError(failure);
        ((AdProcessCallback)holder.callback).processShowFail(error);
    }

    @Override
    public void releaseBufferRender(int index, boolean render) {
        ((MediaCodec)this.primary).releaseOutputBuffer(index, render);
    }

    @Override
    public void openUrl(AdSession session, String url, Startable callback) {
        url.getClass();
        // url.getClass() rejects a null url first. The URL then opens externally through an
        // ExternalOpenCallback built from the bridge and callback.
        UrlLaunchers.openExternal((Context)this.primary, url, new ExternalOpenCallback((AdCallbackBridge)this.secondary, callback));
    }

    @Override
    public void queueSecureBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs) {
        ((MediaCodec)this.primary).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, 0);
    }

    /**
     * processClosed is always reported last. Before it, a session that was shown posts the reward
     * runnable to the main thread when a listener is set, and reports processFinished if it also
     * finished.
     */
    @Override
    public void onAdClosed(AdSession session) {
        AdCallbackBridge bridge = (AdCallbackBridge)this.secondary;
        session.getClass();
        if (session.shown.get()) {
            RewardListener rewardListener = (RewardListener)this.tertiary;
            if (rewardListener != null) {
                ContextUtil.runOnMain(new RewardRunnable(rewardListener, 1));
            }

            if (session.finished.get()) {
                ((AdProcessCallback)((FullscreenCallbackHolder)bridge).callback).processFinished();
            }
        }

        ((AdProcessCallback)((FullscreenCallbackHolder)bridge).callback).processClosed();
    }

    /**
     * Moves count children one at a time by removing and re-inserting, firing onChanged after each
     * step. It then invalidates z-order and measurements and requests a remeasure. With from
     * greater than to, both indexes advance, so from 5, to 1, count 2 moves 5 to 1 and then 6 to
     * 2. Otherwise each step takes from and inserts at to + count - 2.
     */
    @Override
    public void moveItem(int from, int to, int count) {
        final UiNode current = (UiNode)this.tertiary;
        NodeList children = current.children;
        if (from != to) {
            for(int offset = 0; offset < count; ++offset) {
                int fromIndex = from > to ? from + offset : from;
                int toIndex = from > to ? to + offset : to + count - 2;
                ItemVector items = (ItemVector)children.items;
                IndexedAction onChanged = (IndexedAction)children.onChanged;
                Object removed = items.removeAt(fromIndex);
                onChanged.invoke();
                UiNode moved = (UiNode)removed;
                ((ItemVector)children.items).add(toIndex, moved);
                onChanged.invoke();
            }

            current.invalidateZOrder();
            current.invalidateMeasurements();
            current.requestRemeasure();
        }
    }
}
