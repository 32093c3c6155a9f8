/*
 * Runnable that performs one of ten unrelated tasks chosen by taskType, with four untyped slots
 * whose meaning depends on that task. The branches cover media-browser notifications and lookups,
 * closing a cascading popup, emitting a socket packet, showing an in-app message, starting an
 * animation, saving work progress, launching an activity, and a binder call to a Play service. The
 * constructors fill the slots in different orders, so which slot holds a value depends on the
 * constructor used, and each branch casts its slots back to the types it expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.playcore_hsdp.zzc;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;

public final class TaskRunnable3 implements Runnable {
    /**
     * Chosen by the caller in the general constructors; the PlayServiceClient constructor fixes it
     * at 9, which is handled by the default branch.
     */
    public final int taskType;
    /**
     * Each branch casts these slots directly, so a slot holding the wrong type for the chosen task
     * fails with ClassCastException when run.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // Scans every connection in the service's map and notifies only those whose remote
                // user equals primary, passing the id string and Bundle from the other slots.
                int i = 0;
                while (true) {
                    BaseApplication baseApplication = (BaseApplication) this.quaternary;
                    IndexedMap connections = baseApplication.service.mConnections;
                    if (i < connections.size) {
                        BrowserConnection connection = (BrowserConnection) connections.valueAt(i);
                        if (connection.remoteUser.equals((RemoteUser) this.primary)) {
                            baseApplication.notifyChildrenChanged(connection, (String) this.secondary, (Bundle) this.tertiary);
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            case 1:
                {
                    // The connection is found by the binder of the callbacks; when no connection
                    // is registered for that binder the task does nothing.
                    IBinder binder = ((CallbacksHolder) this.primary).callbacks.getBinder();
                    ServiceStub stub = (ServiceStub) this.quaternary;
                    BrowserConnection connection = (BrowserConnection) stub.service.mConnections.get(binder);
                    if (connection != null) {
                        stub.service.removeSubscription((String) this.secondary, connection, (IBinder) this.tertiary);
                    }
                    return;
                }
            case 2:
                {
                    // Same binder lookup as the branch above, but loads an item and delivers the
                    // outcome through the ResultReceiver.
                    IBinder binder = ((CallbacksHolder) this.primary).callbacks.getBinder();
                    ServiceStub stub = (ServiceStub) this.quaternary;
                    BrowserConnection connection = (BrowserConnection) stub.service.mConnections.get(binder);
                    if (connection != null) {
                        stub.service.performLoadItem((String) this.secondary, connection, (ResultReceiver) this.tertiary);
                    }
                    return;
                }
            case 3:
                {
                    CascadingPopup popup = (CascadingPopup) ((MenuCallbackHolder) this.quaternary).owner;
                    MenuEntryItem item = (MenuEntryItem) this.secondary;
                    PopupEntry entry = (PopupEntry) this.primary;
                    // ignoreClose is raised only while the previous entry's menu is closed, then
                    // lowered again right away.
                    if (entry != null) {
                        popup.ignoreClose = true;
                        entry.menu.close(false);
                        popup.ignoreClose = false;
                    }
                    // The item action runs with flag 4 only when the item is enabled and has a
                    // submenu; otherwise the task ends after the close.
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuModel) this.tertiary).performItemAction(item, null, 4);
                        return;
                    }
                    return;
                }
            case 4:
                {
                    SocketClient client = (SocketClient) this.quaternary;
                    // The payload array is the event name followed by each argument in order; null
                    // args send the name alone.
                    JSONArray array = new JSONArray();
                    array.put((String) this.secondary);
                    Object[] args = (Object[]) this.primary;
                    if (args != null) {
                        for (Object arg : args) {
                            array.put(arg);
                        }
                    }
                    // The packet is built with type 2 and the assembled array.
                    Packet packet = new Packet(2, array);
                    AckCallback ack = (AckCallback) this.tertiary;
                    // Example: with nextAckId 5 the ack is stored under key 5, the packet id
                    // becomes 5 and the counter moves to 6. Packets without an ack get no id from
                    // this branch.
                    if (ack != null) {
                        SocketClient.logger.fine(String.format("emitting packet with ack id %d", Integer.valueOf(client.nextAckId)));
                        client.acks.put(Integer.valueOf(client.nextAckId), ack);
                        packet.id = client.nextAckId++;
                    }
                    // While disconnected the packet is queued in sendBuffer instead of being sent.
                    if (client.connected) {
                        client.sendPacket(packet);
                        return;
                    } else {
                        client.sendBuffer.add(packet);
                        return;
                    }
                }
            case 5:
                // An exception whose message mentions a missing WebView is logged at level 3 and
                // swallowed. Every other exception, including one without a message, is rethrown.
                try {
                    ((com.onesignal.e0) this.primary).g((Activity) this.tertiary, (String) this.secondary, ((MessageRequest) this.quaternary).content);
                    return;
                } catch (Exception e) {
                    if (e.getMessage() != null && e.getMessage().contains("No WebView installed")) {
                        com.onesignal.y.a(3, "Error setting up WebView: ", e);
                        return;
                    }
                    throw e;
                }
            case 6:
                // The view's position is updated before the animator starts, so the animation
                // begins from the new state.
                ViewAnimations.updatePosition((View) this.primary, (ShowHideAnimationDelegate) this.secondary, (JsonValueHolder) this.tertiary);
                ((ValueAnimator) this.quaternary).start();
                return;
            case 7:
                {
                    // The progress write runs inside an outer transaction on the work database.
                    ResultFuture future = (ResultFuture) this.tertiary;
                    UUID uuid = (UUID) this.primary;
                    String id = uuid.toString();
                    WorkLogger logger = WorkLogger.get();
                    int i2 = ProgressUpdater.TAG_ID;
                    WorkData progress = (WorkData) this.secondary;
                    uuid.toString();
                    Objects.toString(progress);
                    logger.debug();
                    ProgressUpdater updater = (ProgressUpdater) this.quaternary;
                    WorkDatabase workDatabase = updater.workDatabase;
                    workDatabase.beginTransaction();
                    try {
                        WorkSpecRecord spec = updater.workDatabase.g().getWorkSpec(id);
                        // A missing work spec throws here; the catch below turns it into a failed
                        // future.
                        if (spec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Progress is stored only when the spec state equals 2. Any other state
                        // logs a warning, yet the future is still completed with null.
                        if (spec.state == 2) {
                            ProgressDao progressDao = updater.workDatabase.f();
                            WorkProgress info = new WorkProgress(id, progress);
                            WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) progressDao.database;
                            workDatabase_Impl.assertNotSuspendingTransaction();
                            // The insert runs in its own nested transaction on the progress DAO's
                            // database, which is marked successful only after the insert returns.
                            workDatabase_Impl.beginTransaction();
                            try {
                                ((InsertAdapter) progressDao.insertAdapter).insert(info);
                                workDatabase_Impl.setTransactionSuccessful();
                            } finally {
                                workDatabase_Impl.endTransaction();
                            }
                        } else {
                            WorkLogger.get().warning();
                        }
                        future.set(null);
                        workDatabase.setTransactionSuccessful();
                    } catch (Throwable error) {
                        try {
                            WorkLogger errorLogger = WorkLogger.get();
                            int i3 = ProgressUpdater.TAG_ID;
                            errorLogger.error(error);
                            future.setException(error);
                            return;
                        } finally {
                            workDatabase.endTransaction();
                        }
                    }
                    // The success path ends the transaction here because the catch block's finally
                    // covers only the failure path.
                    workDatabase.endTransaction();
                    return;
                }
            // The activity is launched for a result with request code 0, using an intent built
            // from the two strings and the map.
            case 8:
                ((Activity) this.primary).startActivityForResult(TaskRunnable5.createIntent((String) this.secondary, (String) this.tertiary, (Map) this.quaternary), 0);
                return;
            default:
                {
                    // The second string comes from quaternary and the Bundle from tertiary,
                    // matching how the PlayServiceClient constructor stores them.
                    PlayServiceClient client = (PlayServiceClient) this.primary;
                    String first = (String) this.secondary;
                    String second = (String) this.quaternary;
                    Bundle bundle = (Bundle) this.tertiary;
                    try {
                        PlayServiceInterface service = (PlayServiceInterface) client.connection.service;
                        // If the service is not connected yet, nothing is sent and the call is
                        // dropped.
                        if (service != null) {
                            String packageName = client.context.getPackageName();
                            ServiceCallback callback = client.callback;
                            PlayServiceProxy proxy = (PlayServiceProxy) service;
                            // Parcel order: package name, first string, second string, bundle,
                            // then callback, sent as transaction 2.
                            Parcel parcel = proxy.zza();
                            parcel.writeString(packageName);
                            parcel.writeString(first);
                            parcel.writeString(second);
                            zzc.zzc(parcel, bundle);
                            zzc.zzd(parcel, callback);
                            proxy.zzb(2, parcel);
                            return;
                        }
                        return;
                    } catch (RemoteException unused) {
                        return;
                    }
                }
        }
    }

    /**
     * Stores the second string in quaternary and the bundle in tertiary, which is where the
     * default branch reads them.
     */
    public TaskRunnable3(PlayServiceClient client, String first, String second, Bundle bundle) {
        this.taskType = 9;
        this.primary = client;
        this.secondary = first;
        this.quaternary = second;
        this.tertiary = bundle;
    }

    /**
     * The callback lands in primary. Both an Activity, as used by the launch branch, and a View,
     * as used by the animation branch, implement KeyEvent.Callback.
     */
    public TaskRunnable3(KeyEvent.Callback callback, Object first, Object second, Object third, int type) {
        this.taskType = type;
        this.primary = callback;
        this.secondary = first;
        this.tertiary = second;
        this.quaternary = third;
    }

    /**
     * The first argument goes to quaternary, the slot from which the browser, popup and progress
     * branches read their owning object.
     */
    public TaskRunnable3(Object first, Object second, Object third, Object fourth, int type) {
        this.taskType = type;
        this.quaternary = first;
        this.primary = second;
        this.secondary = third;
        this.tertiary = fourth;
    }

    /**
     * Fixes taskType 4, with the client in quaternary, the event name in secondary, the arguments
     * in primary and the ack in tertiary.
     */
    public TaskRunnable3(SocketClient client, String event, Object[] args, AckCallback ack) {
        this.taskType = 4;
        this.quaternary = client;
        this.secondary = event;
        this.primary = args;
        this.tertiary = ack;
    }

    /**
     * Fixes taskType 5; the text goes to secondary and the request to quaternary, the slots the
     * message branch reads.
     */
    public TaskRunnable3(com.onesignal.e0 presenter, Activity activity, String text, MessageRequest request) {
        this.taskType = 5;
        this.primary = presenter;
        this.tertiary = activity;
        this.secondary = text;
        this.quaternary = request;
    }
}
