/*
 * Packs several Handler callbacks into one class: the type given at construction picks a branch
 * and target holds the object it works on. Type 0 applies download state messages to a
 * DownloadCoordinator, keeping its list, counters and listeners in step. Types 1 to 3 flush the
 * flags each listener holder collected since the last flush, each for its own dispatcher kind.
 * Types 4 and above hand the message to the target's a method.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchHandlerCallback implements Handler.Callback {
    public final int type;
    public final Object target;

    public DispatchHandlerCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int type = this.type;
        // Only an unrecognised what in type 0 makes the method report false; types 1 to 3 return
        // true and the rest return the delegate's result.
        boolean handled = true;
        Object obj = this.target;
        switch (type) {
            case 0: {
                DownloadCoordinator coordinator = (DownloadCoordinator) obj;
                // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during a callback do not change the loop in progress.
                CopyOnWriteArraySet listeners = coordinator.listeners;
                int what = msg.what;
                if (what != 0) {
                    if (what != 1) {
                        if (what == 2) {
                            DownloadUpdate update = (DownloadUpdate) msg.obj;
                            // The new list is stored before listeners run, so a listener reading
                            // the coordinator sees it.
                            coordinator.downloads = Collections.unmodifiableList(update.downloads);
                            DownloadEntry download = update.download;
                            boolean changed = coordinator.updateWaitingState();
                            // A removal calls onDownloadRemoved; otherwise onDownloadChanged gets
                            // the update's error, both for the single download carried in the
                            // update.
                            if (update.isRemoved) {
                                for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) listeners) {
                                    listener.onDownloadRemoved(coordinator, download);
                                }
                            } else {
                                for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) listeners) {
                                    listener.onDownloadChanged(coordinator, download, update.error);
                                }
                            }
                            // notifyWaitingChanged runs only after the per-download callbacks, and
                            // only when updateWaitingState reported a change.
                            if (changed) {
                                coordinator.notifyWaitingChanged();
                            }
                        } else {
                            // Any other what is passed to StateErrors.raise and reported as not
                            // handled.
                            StateErrors.raise();
                            handled = false;
                        }
                    } else {
                        // arg1 counts tasks finished since the last report and arg2 the tasks now
                        // active; e.g. pendingTasks 3, arg1 3 and arg2 0 give pending 0 and onIdle
                        // for every listener.
                        int finished = msg.arg1;
                        int active = msg.arg2;
                        int pending = coordinator.pendingTasks -= finished;
                        coordinator.activeTasks = active;
                        if (active == 0 && pending == 0) {
                            for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) listeners) {
                                listener.onIdle(coordinator);
                            }
                        }
                    }
                } else {
                    List list = (List) msg.obj;
                    // what 0 carries the initial list: the coordinator becomes initialized and
                    // listeners get onInitialized before any waiting-state notice.
                    coordinator.initialized = true;
                    coordinator.downloads = Collections.unmodifiableList(list);
                    boolean changed = coordinator.updateWaitingState();
                    for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) listeners) {
                        listener.onInitialized(coordinator);
                    }
                    if (changed) {
                        coordinator.notifyWaitingChanged();
                    }
                }
                return handled;
            }
            case 1: {
                EventListenerSet eventListenerSet = (EventListenerSet) obj;
                for (CommandListenerHolder holder : (CopyOnWriteArraySet<CommandListenerHolder>) eventListenerSet.holders) {
                    CommandDispatcher dispatcher = (CommandDispatcher) eventListenerSet.dispatcher;
                    // Released holders and holders with nothing recorded are skipped.
                    if (!holder.released && holder.pending) {
                        // The builder is swapped for a fresh one and pending cleared before
                        // dispatching, so flags recorded while the listener runs go into the next
                        // flush rather than being lost.
                        CommandFlagSet flags = holder.flags.buildCommands();
                        holder.flags = new FlagSetBuilder(1);
                        holder.pending = false;
                        dispatcher.dispatchCommands(holder.listener, flags);
                    }
                    // stop when a newer flush is already queued
                    if (((CommandHandlerWrapper) eventListenerSet.handlerWrapper).handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
            case 2: {
                EventListenerSet eventListenerSet2 = (EventListenerSet) obj;
                for (StateListenerHolder holder : (CopyOnWriteArraySet<StateListenerHolder>) eventListenerSet2.holders) {
                    StateDispatcher dispatcher = (StateDispatcher) eventListenerSet2.dispatcher;
                    if (!holder.released && holder.pending) {
                        StateFlagSet flags = holder.flags.buildStates();
                        holder.flags = new FlagSetBuilder(2);
                        holder.pending = false;
                        dispatcher.dispatchStates(holder.listener, flags);
                    }
                    // Same early stop as type 1, on the state handler's what 1 messages.
                    if (((StateHandlerWrapper) eventListenerSet2.handlerWrapper).handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
            case 3: {
                EventListenerSet eventListenerSet3 = (EventListenerSet) obj;
                for (ChangeListenerHolder holder : (CopyOnWriteArraySet<ChangeListenerHolder>) eventListenerSet3.holders) {
                    ChangeDispatcher dispatcher = (ChangeDispatcher) eventListenerSet3.dispatcher;
                    if (!holder.released && holder.pending) {
                        ChangeFlagSet flags = holder.flags.buildChanges();
                        holder.flags = new FlagSetBuilder(0);
                        holder.pending = false;
                        dispatcher.dispatchChanges(holder.listener, flags);
                    }
                    // Here a queued flush is detected by what 0 on the change handler.
                    if (((ChangeHandlerWrapper) eventListenerSet3.handlerWrapper).handler.hasMessages(0)) {
                        break;
                    }
                }
                return true;
            }
            case 4:
                // Types 4 to 6 and any other value return whatever the target's a method reports
                // for the message.
                return ((yads.g03) obj).a(msg);
            case 5:
                return ((com.maticoo.sdk.video.exo.offline.j) obj).a(msg);
            case 6:
                return ((yads.kr1) obj).a(msg);
            default:
                return ((com.maticoo.sdk.video.exo.util.t) obj).a(msg);
        }
    }
}
