/*
 * Holds an int kind and an untyped value, and implements many callback interfaces; each method
 * casts value to the one type it expects, so a holder answers only the calls that match what it
 * was built with. run() branches on kind to pick a deferred action, while the other callbacks
 * forward ad auction, ad phase, video progress, pager, image and install events to the objects
 * held in value. cacheResponse shares a response list with other callers under a lock and keeps it
 * bounded by price and by busy count. Two static methods create a fixed SQLite schema and then
 * check an opened database against the same description, so both must change together.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.explorestack.protobuf.ByteString;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.protobuf.AdCachePlacementControl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only run() reads kind; every other method ignores it and relies on the runtime type of value
 * alone.
 */
public final class TaggedHolder implements
    FileChannelSource,
    DeferredAction,
    ByteSequence,
    AuctionCallback,
    PlaybackProgressListener,
    ResultCallback2,
    PhaseListener,
    PageNavigator,
    AdFinishListener,
    ListRemovalListener,
    FieldListBuilder,
    SchemaValidator,
    InstanceProvider
{
    // Selects which behaviour this shared holder performs.
    public final int kind;
    /**
     * Public and mutable, and set to null by buildPartial, after which no method that casts it may
     * be called on this holder.
     */
    public Object value;

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has these
     * tables or indices leaves them untouched. Each column, key and index here must match what
     * validateSchema expects, or opening will report a mismatch.
     */
    public static void createAllTables(FrameworkDatabase database) {
        SQLiteDatabase sqlite = database.delegate;
        // Dependency refers to WorkSpec before WorkSpec exists; SQLite resolves foreign key
        // targets only when rows are written, so this order works. The two-column primary key
        // rejects a repeated pair, and the cascades delete a task's dependency rows when its
        // WorkSpec row goes.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // Only input_merger_class_name, required_network_type and content_uri_triggers may be
        // null; validateSchema marks exactly these three as not-NOT-NULL.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlite.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The master table holds one row keyed by id 42; INSERT OR REPLACE overwrites that row on
        // each run instead of adding a second one.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Leaves value null, so only methods that never read value, such as onError, are usable until
     * value is assigned.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Together with size(), lets a holder wrapping a ByteString be read as a plain byte sequence;
     * value must be that ByteString.
     */
    @Override
    public byte byteAt(int i) {
        return ((ByteString)this.value).byteAt(i);
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Each of the five list fields of the held object is frozen: a null list becomes an empty
     * immutable list and any other is wrapped read-only, so callers of the result cannot append to
     * it.
     */
    public com.explorestack.protobuf.g5 buildPartial() {
        if(((com.explorestack.protobuf.g5)this.value).a == null) {
            ((com.explorestack.protobuf.g5)this.value).a = Collections.emptyList();
        }
        else {
            ((com.explorestack.protobuf.g5)this.value).a = Collections.unmodifiableList(((com.explorestack.protobuf.g5)this.value).a);
        }
        if(((com.explorestack.protobuf.g5)this.value).b == null) {
            ((com.explorestack.protobuf.g5)this.value).b = Collections.emptyList();
        }
        else {
            ((com.explorestack.protobuf.g5)this.value).b = Collections.unmodifiableList(((com.explorestack.protobuf.g5)this.value).b);
        }
        if(((com.explorestack.protobuf.g5)this.value).c == null) {
            ((com.explorestack.protobuf.g5)this.value).c = Collections.emptyList();
        }
        else {
            ((com.explorestack.protobuf.g5)this.value).c = Collections.unmodifiableList(((com.explorestack.protobuf.g5)this.value).c);
        }
        if(((com.explorestack.protobuf.g5)this.value).d == null) {
            ((com.explorestack.protobuf.g5)this.value).d = Collections.emptyList();
        }
        else {
            ((com.explorestack.protobuf.g5)this.value).d = Collections.unmodifiableList(((com.explorestack.protobuf.g5)this.value).d);
        }
        if(((com.explorestack.protobuf.g5)this.value).e == null) {
            ((com.explorestack.protobuf.g5)this.value).e = Collections.emptyList();
        }
        else {
            ((com.explorestack.protobuf.g5)this.value).e = Collections.unmodifiableList(((com.explorestack.protobuf.g5)this.value).e);
        }
        // The holder drops its reference before returning, so building twice, or calling mergeFrom
        // afterwards, finds value null; the returned object is owned by the caller alone.
        com.explorestack.protobuf.g5 built = (com.explorestack.protobuf.g5)this.value;
        this.value = null;
        return built;
    }

    /**
     * Each call builds a new registry that listens for the Play install status broadcast action,
     * using the Context reached through value.target; value must be a CallbackHolder whose target
     * is an AppContextHolder.
     */
    @Override
    public Object createInstallStatusReceiver() {
        String s = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
        Context context = ((AppContextHolder)((CallbackHolder)this.value).target).context;
        return new StatusBroadcastRegistry(new PlayLogger("AppUpdateListenerRegistry", 14), new IntentFilter(s), context);
    }

    @Override
    public int size() {
        return ((ByteString)this.value).size();
    }

    /**
     * Order matters: the network manager is first told there is no result and its auction state is
     * cleared, then any listener gets the error, and the session is cleared last, after the
     * listener has been read from it.
     */
    @Override
    public void onAuctionFailed(AuctionError error) {
        AuctionSession session = (AuctionSession)this.value;
        NetworkAdUnitManager manager = (NetworkAdUnitManager)session.adUnitManager;
        manager.notifyNetworkAuctionResult(null);
        manager.notifyNetworkClearAuction();
        AuctionListener listener = session.getListener();
        if(listener != null) {
            io.bidmachine.b callback = (io.bidmachine.b)listener;
            callback.c.processApiRequestLoadedFail(callback.b, error);
        }
        session.clear();
    }

    /**
     * Load errors reported to this holder are ignored.
     */
    @Override
    public void onError(LoadError error) {
    }

    /**
     * Kind 18 invokes the stored callback only if the invocation has not been cancelled; kind 22
     * closes the first item and recycles the second; every other kind resumes the held task with
     * null.
     */
    @Override
    public void run() {
        switch(this.kind) {
            case 18: {
                CancellableInvocation invocation = (CancellableInvocation)this.value;
                if(!invocation.cancelled.get()) {
                    invocation.onResult.invoke(invocation.result);
                }
                return;
            }
            case 22: {
                ReleasePair pair = (ReleasePair)this.value;
                ResourceUtils.closeQuietly(pair.first);
                ResourceUtils.recycle(pair.second);
                return;
            }
            default: {
                ((ResumableTask)this.value).resumeWith(null);
            }
        }
    }

    /**
     * getStatSize returns -1 when the descriptor is not a regular file; in that case the
     * descriptor is closed here, the failure is reported and null is returned, so callers must
     * handle null.
     */
    @Override
    public FileChannel getChannel2() throws IOException {
        if(((ParcelFileDescriptor)this.value).getStatSize() == -1L) {
            ((ParcelFileDescriptor)this.value).close();
            Failures.report("Not a file: " + this.value);
            return null;
        }
        // AutoCloseInputStream takes ownership of the descriptor, so closing the returned
        // channel's stream also closes the descriptor.
        return new ParcelFileDescriptor.AutoCloseInputStream(((ParcelFileDescriptor)this.value)).getChannel();
    }

    /**
     * Kind 1 starts with an empty SparseArray as its value.
     */
    public TaggedHolder() {
        this.kind = 1;
        this.value = new SparseArray<>();
    }

    /**
     * value.getClass() throws NullPointerException right here for a null argument, so a kind 21
     * holder never stores null.
     */
    public TaggedHolder(ValueSource value) {
        this.kind = 21;
        value.getClass();
        this.value = value;
    }

    /**
     * The failed phase is released after logging, so it must not be used again by the caller.
     */
    @Override
    public void onLoadFailed(AdPhase phase, LoadError error) {
        PhaseLog.log(((AdPhaseController)this.value).logTag, "onAdPhaseFailToLoad (%s) - %s", phase, error);
        phase.release();
    }

    /**
     * result must be a Bitmap, and since it touches an ImageView the callback has to arrive on the
     * UI thread.
     */
    @Override
    public void onSuccess(Object result) {
        ((ImageView)((ImageTarget)this.value).imageView).setImageBitmap(((Bitmap)result));
    }

    /**
     * A session counts as inactive once it is finished, destroyed, or its request reference has
     * been cleared; inactive responses are still offered to the cache but reach no listener.
     */
    @Override
    public void cacheResponse(AdResponse response) {
        boolean inactive;
        AuctionSession session = (AuctionSession)this.value;
        if(!((AtomicBoolean)session.finished).get() && !((AtomicBoolean)session.destroyed).get() && ((WeakReference)session.requestReference).get() != null) {
            inactive = false;
        }
        else {
            inactive = true;
        }
        // Idle marks a response as free to be evicted, while Busy marks one still owed to a live
        // request.
        response.setStatus((inactive ? ResponseStatus.Idle : ResponseStatus.Busy));
        io.bidmachine.m responseManager = io.bidmachine.m.a();
        store: {
            if(response.canCache()) {
                Logger.debug("AdResponseManager", new DeferredMessage(17, response));
                // The scan and the remove/add below run under the lock on responseManager.a, so
                // the counts cannot go stale before the list is changed.
                synchronized(responseManager.a) {
                    AdRequestParameters parameters = response.getAdRequestParameters();
                    ArrayList cached = responseManager.b;
                    int size = cached.size();
                    AdResponse firstBusy = null;
                    AdResponse cheapestIdle = null;
                    int busyCount = 0;
                    int matchedCount = 0;
                    int index = 0;
                    while(index < size) {
                        AdResponse candidate = (AdResponse)cached.get(index);
                        index++;
                        // Only cached responses whose request parameters match this one count
                        // toward either limit; other placements are ignored.
                        if(!parameters.isParametersMatched(candidate.getAdRequestParameters())) {
                            continue;
                        }
                        matchedCount++;
                        if(candidate.getStatus() == ResponseStatus.Idle) {
                            // Replaces the held idle response only when the candidate is strictly
                            // cheaper, so among equal prices the earliest in the list is kept.
                            // Example: idle prices 0.4, 0.2, 0.2 select the first 0.2.
                            if(cheapestIdle != null && !(cheapestIdle.getPrice() > candidate.getPrice())) {
                                continue;
                            }
                            cheapestIdle = candidate;
                            continue;
                        }
                        if(candidate.getStatus() == ResponseStatus.Busy) {
                            busyCount++;
                            if(firstBusy == null) {
                                firstBusy = candidate;
                            }
                        }
                    }
                    AdResponse evicted;
                    // The retention limit applies only when the new response is Busy and a busy
                    // match already exists.
                    if(response.getStatus() == ResponseStatus.Busy && firstBusy != null) {
                        AdCachePlacementControl control = (AdCachePlacementControl)io.bidmachine.m.d.get(parameters.getAdsType().getName());
                        int maxRetainCount;
                        if(control != null) {
                            maxRetainCount = control.getMaxRetainCount();
                        }
                        else {
                            maxRetainCount = 0;
                        }
                        // maxRetainCount of zero or less, or no control for this ads type, means a
                        // limit of 2. Example: two busy matches with limit 2 demote the first busy
                        // one to Idle; if the cheapest idle costs 0.3 and that busy one 0.7, the
                        // idle one becomes the eviction choice while the demoted one stays in the
                        // list as Idle.
                        if(busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
                            firstBusy.setStatus(ResponseStatus.Idle);
                            evicted = firstBusy;
                            if(cheapestIdle != null && !(cheapestIdle.getPrice() > firstBusy.getPrice())) {
                                evicted = cheapestIdle;
                            }
                        }
                        else {
                            evicted = cheapestIdle;
                        }
                    }
                    else {
                        evicted = cheapestIdle;
                    }
                    AdCachePlacementControl control = (AdCachePlacementControl)io.bidmachine.m.d.get(parameters.getAdsType().getName());
                    int maxCacheSize;
                    if(control != null) {
                        maxCacheSize = control.getMaxCacheSize();
                    }
                    else {
                        maxCacheSize = 0;
                    }
                    // maxCacheSize of zero or less, or no control, means 8. When full, a new
                    // response cheaper than the eviction choice is not stored: with 8 matches and
                    // a choice priced 1.0, price 0.5 is dropped, while 1.5 expires and replaces
                    // it, keeping 8. With no eviction choice the response is added even when full.
                    if(matchedCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && evicted != null) {
                        if(!(response.getPrice() >= evicted.getPrice())) {
                            break store;
                        }
                        evicted.notifyExpired(true);
                        responseManager.b.remove(evicted);
                    }
                    responseManager.b.add(response);
                }
            }
        }
        // An inactive session releases the response, whether or not it was just cached, and
        // notifies no one.
        if(inactive) {
            response.release();
            return;
        }
        ((NetworkAdUnitManager)session.adUnitManager).notifyNetworkAuctionResult(response.getWinnerNetworkAdUnit());
        AuctionListener listener = session.getListener();
        if(listener != null) {
            io.bidmachine.b callback = (io.bidmachine.b)listener;
            AdRequest request = callback.c;
            request.setAuctionUrl(callback.a);
            request.processApiRequestSuccess(response);
        }
        else {
            // With no listener to take the response, it is marked Idle so a later cacheResponse
            // may evict it.
            response.setStatus(ResponseStatus.Idle);
        }
        session.clear();
    }

    /**
     * Appends, in order and keeping duplicates, every non-empty list of other onto the held
     * object's matching list, creating an ArrayList where the held list is null. other's lists
     * must be non-null, and a held list that already exists must accept addAll.
     */
    public void mergeFrom(com.explorestack.protobuf.g5 other) {
        if(!other.a.isEmpty()) {
            if(((com.explorestack.protobuf.g5)this.value).a == null) {
                ((com.explorestack.protobuf.g5)this.value).a = new ArrayList();
            }
            ((com.explorestack.protobuf.g5)this.value).a.addAll(other.a);
        }
        if(!other.b.isEmpty()) {
            if(((com.explorestack.protobuf.g5)this.value).b == null) {
                ((com.explorestack.protobuf.g5)this.value).b = new ArrayList();
            }
            ((com.explorestack.protobuf.g5)this.value).b.addAll(other.b);
        }
        if(!other.c.isEmpty()) {
            if(((com.explorestack.protobuf.g5)this.value).c == null) {
                ((com.explorestack.protobuf.g5)this.value).c = new ArrayList();
            }
            ((com.explorestack.protobuf.g5)this.value).c.addAll(other.c);
        }
        if(!other.d.isEmpty()) {
            if(((com.explorestack.protobuf.g5)this.value).d == null) {
                ((com.explorestack.protobuf.g5)this.value).d = new ArrayList();
            }
            ((com.explorestack.protobuf.g5)this.value).d.addAll(other.d);
        }
        if(!other.e.isEmpty()) {
            if(((com.explorestack.protobuf.g5)this.value).e == null) {
                ((com.explorestack.protobuf.g5)this.value).e = new ArrayList();
            }
            ((com.explorestack.protobuf.g5)this.value).e.addAll(other.e);
        }
    }

    /**
     * Nothing happens when the activity's f is null. Otherwise event must be non-null, a notify
     * task is posted only when a listener reference exists, and processFinished on the owner's
     * callback is called in place either way.
     */
    public void onFinish(FinishEvent event) {
        VastCallbackBridge bridge = ((VastActivity)this.value).f;
        if(bridge != null) {
            event.getClass();
            ListenerRef listenerRef = bridge.listenerRef;
            if(listenerRef != null) {
                Dispatcher.post(new NotifyTask(listenerRef, 1));
            }
            ((AdProcessCallback)((CallbackOwner)bridge.owner).callback).processFinished();
        }
    }

    /**
     * The next index comes from the clicked view's current item, not from controls.pager: current
     * item 2 gives 3. The page moves only when pager.s is set, yet true is returned either way, so
     * the click is always reported as handled.
     */
    @Override
    public boolean onNextClick(View view) {
        PagerControls controls = (PagerControls)this.value;
        int next = ((ViewPager2)view).getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2)controls.pager;
        if(pager.s) {
            pager.e(next, true);
        }
        return true;
    }

    /**
     * The controller is passed as both arguments to attach, and the new kind 19 callback holder is
     * set on the phase before the placeholder-loaded task is posted to the main thread, so the
     * phase is fully wired before that task can run.
     */
    @Override
    public void onPhaseLoaded(AdPhase phase) {
        AdPhaseController controller = (AdPhaseController)this.value;
        LogTag tag = controller.logTag;
        PhaseLog.log(tag, "onAdPhaseLoaded (%s)", phase);
        phase.attach(controller, controller);
        phase.phaseCallback = new CallbackHolder(controller, 19);
        PhaseLog.log(tag, "notifyPlaceholderLoaded");
        MainThread.post(new PhaseTask(controller, 0));
    }

    public void onPlaybackProgress(int duration, int position, float percent) {
        io.bidmachine.iab.vast.activity.f player = (io.bidmachine.iab.vast.activity.f)this.value;
        LinkedList positions = player.U;
        String tag = player.b;
        // A first position above the last one with only two recorded means playback went
        // backwards, as after a seek; the older entry is dropped so the check below compares
        // forward motion only. Example: [5000, 2000] leaves [2000].
        if(positions.size() == 2 && ((Integer)positions.getFirst()) > ((Integer)positions.getLast())) {
            VastLogger.warn(tag, "Playing progressing error: seek");
            positions.removeFirst();
        }
        // At 19 entries or more, a later position above the oldest one counts as progress and the
        // oldest is dropped. Otherwise player.V is incremented, and when it reaches 3 the player
        // gets a hang error and this position is not recorded.
        if(positions.size() >= 19) {
            // Example: with 19 entries, first 3000 and last 3000 are not rising, so the hang
            // counter goes up instead of the window sliding. While playback advances each call
            // removes one entry and adds one, holding the window at 19.
            Integer first = (Integer)positions.getFirst();
            Integer last = (Integer)positions.getLast();
            Object[] args = {last, first};
            VastLogger.debug(tag, "Playing progressing position: last=%d, first=%d)", args);
            if(last.intValue() > first.intValue()) {
                positions.removeFirst();
            }
            else if(++player.V >= 3) {
                player.n(ErrorFactory.create("Playing progressing error: video hang detected"));
                return;
            }
        }
        // Any exception while recording or reporting is swallowed, so a failed progress report
        // never interrupts playback.
        try {
            positions.addLast(position);
            // A zero duration or a position of zero or less is recorded but not reported.
            if(duration != 0 && position > 0) {
                if(player.m != null) {
                    VastLogger.debug(tag, "Playing progressing percent: %s", new Object[]{percent});
                    // Only a percent above the highest one seen is reported, so reported progress
                    // never goes backwards.
                    if(player.W < percent) {
                        player.W = percent;
                        // Duration is floored to seconds and position rounded up, then capped at
                        // duration. Example: duration 15500 and position 14200 give 15 and 15;
                        // position 15400 would round to 16 and is capped at 15.
                        int durationSeconds = duration / 1000;
                        int positionSeconds = (int)Math.ceil(((float)position) / 1000.0f);
                        player.m.i(percent, Math.min(durationSeconds, positionSeconds), durationSeconds);
                    }
                }
            }
        }
        catch(Exception ignored) {
        }
    }

    /**
     * Builds the expected description of each of the seven tables, reads the real one from the
     * database and compares them in a fixed order; the first mismatch returns a false result whose
     * message shows both, so later tables are not checked.
     */
    public static OpenHelperResult validateSchema(FrameworkDatabase database) {
        HashMap dependencyColumns = new HashMap(2);
        // The first TableColumn argument is 1 or 2 for primary key columns in key order and 0 for
        // the rest, matching the PRIMARY KEY clauses in createAllTables.
        dependencyColumns.put("work_spec_id", new TableColumn(1, "work_spec_id", "TEXT", null, true, 1));
        // The returned set collects this table's foreign keys; its last argument matches how many
        // are added to it just below.
        HashSet dependencyForeignKeys = CodegenHelpers.putAndCreateSet(dependencyColumns, "prerequisite_id", new TableColumn(2, "prerequisite_id", "TEXT", null, true, 1), 2);
        dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
        dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}), Arrays.asList(new String[]{"id"})));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new TableIndex("index_Dependency_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
        dependencyIndices.add(new TableIndex("index_Dependency_prerequisite_id", Arrays.asList(new String[]{"prerequisite_id"})));
        TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        TableInfo dependencyFound = TableInfo.read(database, "Dependency");
        if(!dependencyExpected.equals(dependencyFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", dependencyExpected, "\n Found:\n", dependencyFound), false);
        }
        // Sized for the 25 WorkSpec columns listed here, all matching the CREATE TABLE statement.
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new TableColumn(1, "id", "TEXT", null, true, 1));
        workSpecColumns.put("state", new TableColumn(0, "state", "INTEGER", null, true, 1));
        workSpecColumns.put("worker_class_name", new TableColumn(0, "worker_class_name", "TEXT", null, true, 1));
        // false here marks a nullable column, matching the absence of NOT NULL in the create
        // statement.
        workSpecColumns.put("input_merger_class_name", new TableColumn(0, "input_merger_class_name", "TEXT", null, false, 1));
        workSpecColumns.put("input", new TableColumn(0, "input", "BLOB", null, true, 1));
        workSpecColumns.put("output", new TableColumn(0, "output", "BLOB", null, true, 1));
        workSpecColumns.put("initial_delay", new TableColumn(0, "initial_delay", "INTEGER", null, true, 1));
        workSpecColumns.put("interval_duration", new TableColumn(0, "interval_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("flex_duration", new TableColumn(0, "flex_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("run_attempt_count", new TableColumn(0, "run_attempt_count", "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_policy", new TableColumn(0, "backoff_policy", "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_delay_duration", new TableColumn(0, "backoff_delay_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("period_start_time", new TableColumn(0, "period_start_time", "INTEGER", null, true, 1));
        workSpecColumns.put("minimum_retention_duration", new TableColumn(0, "minimum_retention_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("schedule_requested_at", new TableColumn(0, "schedule_requested_at", "INTEGER", null, true, 1));
        workSpecColumns.put("run_in_foreground", new TableColumn(0, "run_in_foreground", "INTEGER", null, true, 1));
        workSpecColumns.put("out_of_quota_policy", new TableColumn(0, "out_of_quota_policy", "INTEGER", null, true, 1));
        workSpecColumns.put("required_network_type", new TableColumn(0, "required_network_type", "INTEGER", null, false, 1));
        workSpecColumns.put("requires_charging", new TableColumn(0, "requires_charging", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_device_idle", new TableColumn(0, "requires_device_idle", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_battery_not_low", new TableColumn(0, "requires_battery_not_low", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_storage_not_low", new TableColumn(0, "requires_storage_not_low", "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_content_update_delay", new TableColumn(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_max_content_delay", new TableColumn(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
        HashSet workSpecForeignKeys = CodegenHelpers.putAndCreateSet(workSpecColumns, "content_uri_triggers", new TableColumn(0, "content_uri_triggers", "BLOB", null, false, 1), 0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new TableIndex("index_WorkSpec_schedule_requested_at", Arrays.asList(new String[]{"schedule_requested_at"})));
        workSpecIndices.add(new TableIndex("index_WorkSpec_period_start_time", Arrays.asList(new String[]{"period_start_time"})));
        TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableInfo workSpecFound = TableInfo.read(database, "WorkSpec");
        if(!workSpecExpected.equals(workSpecFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", workSpecExpected, "\n Found:\n", workSpecFound), false);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new TableColumn(1, "tag", "TEXT", null, true, 1));
        HashSet workTagForeignKeys = CodegenHelpers.putAndCreateSet(workTagColumns, "work_spec_id", new TableColumn(2, "work_spec_id", "TEXT", null, true, 1), 1);
        workTagForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new TableIndex("index_WorkTag_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
        TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        TableInfo workTagFound = TableInfo.read(database, "WorkTag");
        if(!workTagExpected.equals(workTagFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", workTagExpected, "\n Found:\n", workTagFound), false);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new TableColumn(1, "work_spec_id", "TEXT", null, true, 1));
        HashSet systemIdForeignKeys = CodegenHelpers.putAndCreateSet(systemIdColumns, "system_id", new TableColumn(0, "system_id", "INTEGER", null, true, 1), 1);
        systemIdForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
        // SystemIdInfo has no indices of its own, so an empty set is expected; a database with an
        // extra index on it would fail the check.
        HashSet systemIdIndices = new HashSet(0);
        TableInfo systemIdExpected = new TableInfo("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
        TableInfo systemIdFound = TableInfo.read(database, "SystemIdInfo");
        if(!systemIdExpected.equals(systemIdFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", systemIdExpected, "\n Found:\n", systemIdFound), false);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new TableColumn(1, "name", "TEXT", null, true, 1));
        HashSet workNameForeignKeys = CodegenHelpers.putAndCreateSet(workNameColumns, "work_spec_id", new TableColumn(2, "work_spec_id", "TEXT", null, true, 1), 1);
        workNameForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new TableIndex("index_WorkName_work_spec_id", Arrays.asList(new String[]{"work_spec_id"})));
        TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        TableInfo workNameFound = TableInfo.read(database, "WorkName");
        if(!workNameExpected.equals(workNameFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", workNameExpected, "\n Found:\n", workNameFound), false);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new TableColumn(1, "work_spec_id", "TEXT", null, true, 1));
        HashSet workProgressForeignKeys = CodegenHelpers.putAndCreateSet(workProgressColumns, "progress", new TableColumn(0, "progress", "BLOB", null, true, 1), 1);
        workProgressForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
        HashSet workProgressIndices = new HashSet(0);
        TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        TableInfo workProgressFound = TableInfo.read(database, "WorkProgress");
        if(!workProgressExpected.equals(workProgressFound)) {
            return new OpenHelperResult(0, CodegenHelpers.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", workProgressExpected, "\n Found:\n", workProgressFound), false);
        }
        // Preference has no foreign keys and only long_value may be null, as in its create
        // statement.
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new TableColumn(1, "key", "TEXT", null, true, 1));
        HashSet preferenceForeignKeys = CodegenHelpers.putAndCreateSet(preferenceColumns, "long_value", new TableColumn(0, "long_value", "INTEGER", null, false, 1), 0);
        HashSet preferenceIndices = new HashSet(0);
        TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        TableInfo preferenceFound = TableInfo.read(database, "Preference");
        // Reached only when all six earlier tables matched; success is reported with no message.
        return preferenceExpected.equals(preferenceFound) ? new OpenHelperResult(0, null, true) : new OpenHelperResult(0, CodegenHelpers.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", preferenceExpected, "\n Found:\n", preferenceFound), false);
    }

    /**
     * list.size() throws NullPointerException on a null list even when z is false. Removal happens
     * only when z is true, under a lock on the registry's own items collection, and drops every
     * element equal to any entry in list.
     */
    @Override
    public void removeAll(ArrayList list, boolean z) {
        list.size();
        if(z) {
            synchronized(((ListenerRegistry)this.value).items) {
                ((ListenerRegistry)this.value).items.removeAll(list);
            }
        }
    }
}
