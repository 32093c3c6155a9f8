/*
 * Packs many one-argument callbacks into one class: id picks a branch in invoke, and target holds
 * the object that branch works on. Most branches cast target and the argument, then delegate to a
 * static or instance method and return its result or the shared EmptyMarker. A few carry their own
 * logic: rendering collections and map entries with self-reference guards, loading fonts through a
 * locked LRU cache, shutting down a recompose engine, recording state reads under a lock, and
 * building a polymorphic serial descriptor. The two-argument constructor accepts any id, while the
 * sink constructor fixes id 11.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;

import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.evroren.recradio.activity.history.fragment.StationHistoryFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentPresenterKt;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.chat.api.AudioPlayer;
import com.evroren.recradio.chat.api.PlayerPool;
import com.evroren.recradio.chat.database.MessageDao_Impl;
import com.evroren.recradio.chat.database.UnsentMessageDao_Impl;
import com.evroren.recradio.data.model.stations.Station;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class SwitchFunction implements SingleArgFunction {
    /**
     * Branch selector for invoke; ids outside 0 to 28 fall through to the default branch.
     */
    public final int id;
    public final Object target;

    /**
     * Keeps only the sink as target and fixes id 11, so invoke completes that sink.
     */
    public SwitchFunction(ResultSink sink, ResultSource source) {
        this.id = 11;
        this.target = sink;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.id;
        FontResult launchRequest = null;
        switch (id) {
            case 0:
                // An element that is the collection itself prints as "(this Collection)", which
                // stops toString from recursing without end.
                return p0 == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(p0);
            case 1:
                TaggedHandler callback = (TaggedHandler) this.target;
                TargetNode lifecycleEvent = (TargetNode) p0;
                lifecycleEvent.getClass();
                // Passes the node together with the handler's current tag, cast to String.
                callback.handle(lifecycleEvent, (String) callback.getCurrentTag());
                return EmptyMarker.INSTANCE;
            case 2:
                MapBase constant = (MapBase) this.target;
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Keys and values that are the map itself by reference print as "(this Map)", so
                // an entry renders as, for example, "a=1" or "(this Map)=1".
                Object obj = key == constant ? "(this Map)" : key;
                StringBuilder append = sb.append(obj);
                StringBuilder append2 = append.append('=');
                Object value = entry.getValue();
                return append2.append(value == constant ? "(this Map)" : value).toString();
            case 3:
                AudioPlayer audioPlayer = (AudioPlayer) this.target;
                return AudioPlayer.c(audioPlayer, (Long) p0);
            case 4:
                CloudPaymentFragment cloudPaymentFragment = (CloudPaymentFragment) this.target;
                return CloudPaymentFragment.d(cloudPaymentFragment, (Throwable) p0);
            case 5:
                EditProfileFragmentPresenter fragment = (EditProfileFragmentPresenter) this.target;
                return EditProfileFragmentPresenter.r(fragment, (Throwable) p0);
            case 6: {
                CoroutineHost coroutineHost = (CoroutineHost) this.target;
                FontRequest family1 = (FontRequest) p0;
                FontWeightSpec textEngine = family1.weight;
                int cursorX = family1.style;
                int cursorY = family1.synthesis;
                Object lambda = family1.cacheKey;
                // The cache key is a copy of the request with a null first constructor argument,
                // keeping weight, style, synthesis and cache key, so requests that differ only in
                // that first value share an entry.
                FontRequest queue = new FontRequest(null, textEngine, cursorX, cursorY, lambda);
                ResultCache adapter = coroutineHost.dispatcher;
                LockObject bucket = (LockObject) adapter.lock;
                FontResult callbacks;
                // A cached result that is still cacheable skips loading.
                cached: {
                    synchronized (bucket) {
                        callbacks = (FontResult) ((LruMap) adapter.entries).get(queue);
                        if (callbacks != null) {
                            if (callbacks.cacheable) {
                                break cached;
                            }
                            // A cached result that is not cacheable is removed, and the font is
                            // loaded again.
                            FontResult stale = (FontResult) ((LruMap) adapter.entries).remove(queue);
                        }
                    }
                    try {
                        // The load runs outside the lock, so a slow load does not block other
                        // cache lookups.
                        Typeface typeface = ((PlatformFonts) coroutineHost.session.loader).load(queue.weight, queue.style);
                        callbacks = new FontResult(typeface);
                    } catch (Exception e) {
                        StateChecks.fail("Could not load font", e);
                        return launchRequest.value;
                    }
                    synchronized ((LockObject) adapter.lock) {
                        // Stores the new result only if no other thread cached one meanwhile and
                        // the result is cacheable, so the first stored entry wins.
                        if (((LruMap) adapter.entries).get(queue) == null && callbacks.cacheable) {
                            ((LruMap) adapter.entries).put(queue, callbacks);
                        }
                    }
                }
                launchRequest = callbacks;
                return launchRequest.value;
            }
            case 7:
                com.chartboost.sdk.impl.xa activity = (com.chartboost.sdk.impl.xa) this.target;
                // Ids 7 and 8 forward to the same static method with the weak reference; only the
                // target's type differs.
                return InterruptionController.a(activity, (WeakReference) p0);
            case 8:
                com.chartboost.sdk.impl.x6 activityInstance = (com.chartboost.sdk.impl.x6) this.target;
                return InterruptionController.a(activityInstance, (WeakReference) p0);
            case 9:
                IndexLookup controller = (IndexLookup) this.target;
                return controller.lookup((Integer) p0);
            case 10:
                MessageDao_Impl dao = (MessageDao_Impl) this.target;
                return MessageDao_Impl.b(dao, (DbConnection) p0);
            case 11:
                ResultSink action = (ResultSink) this.target;
                Throwable result = (Throwable) p0;
                // The Throwable is not passed on; the sink is always completed with null.
                action.complete(null);
                return EmptyMarker.INSTANCE;
            case 12:
                PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) this.target;
                return PlayerFragmentPresenter$playHelperListener$1.j(presenter, (Integer) p0);
            case 13:
                PlayerPool player = (PlayerPool) this.target;
                return PlayerPool.b(player, (AudioPlayer.PlayerEvent) p0);
            case 14:
                IndexHandler wrapper = (IndexHandler) this.target;
                return IndexHandler.handle(wrapper, (Integer) p0);
            case 15:
                PolymorphicSpec invoker = (PolymorphicSpec) this.target;
                DescriptorBuilder errorCollector = (DescriptorBuilder) p0;
                errorCollector.getClass();
                // Adds a "type" element that uses the string serializer's descriptor and a "value"
                // element named from the base class, such as
                // "kotlinx.serialization.Polymorphic<Shape>" for a base class whose simple name is
                // Shape, then copies the spec's annotations onto the builder.
                DescriptorBuilder.element(errorCollector, "type", TextSerializer.INSTANCE.getDescriptor());
                DescriptorBuilder.element(errorCollector, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + ((ArgType) invoker.baseClass).getSimpleName() + ">", ContextualKind.INSTANCE, new DescriptorSpec[0]));
                EmptyValue emptyValue = invoker.annotations;
                emptyValue.getClass();
                errorCollector.annotations = emptyValue;
                return EmptyMarker.INSTANCE;
            case 16:
                RadiosFragment fragment1 = (RadiosFragment) this.target;
                return RadiosFragment.m(fragment1, (Station) p0);
            case 17:
                RadiosFragmentPresenterKt presenterKt = (RadiosFragmentPresenterKt) this.target;
                return RadiosFragmentPresenterKt.v(presenterKt, (List) p0);
            case 18:
                RadiosPageFragment fragment2 = (RadiosPageFragment) this.target;
                return RadiosPageFragment.h(fragment2, (Station) p0);
            case 19:
                ValueConsumer consumer = (ValueConsumer) this.target;
                consumer.consume(p0);
                return EmptyMarker.INSTANCE;
            case 20:
                RecomposeEngine transformer = (RecomposeEngine) this.target;
                Throwable exception = (Throwable) p0;
                // The effect job's throwable becomes the cause of this cancellation, so the
                // recorded close cause keeps the original error.
                CancellationException index2 = Cancellations.create("Recomposer effect job completed", exception);
                synchronized (transformer.stateLock) {
                    TaskHandle mapOperator = transformer.runnerJob;
                    // With no runner job, the engine records the cause and moves straight to
                    // ShutDown. With a job, it moves to ShuttingDown, cancels the job, drops the
                    // pending continuation and registers a completion handler.
                    switch (mapOperator != null ? 1 : 0) {
                        case 0:
                            transformer.closeCause = index2;
                            StateHolder shared = transformer.stateFlow;
                            EnginePhase coroutineContext = EnginePhase.ShutDown;
                            shared.getClass();
                            shared.update(null, coroutineContext);
                            break;
                        case 1:
                            StateHolder shared1 = transformer.stateFlow;
                            EnginePhase coroutineContext1 = EnginePhase.ShuttingDown;
                            shared1.getClass();
                            shared1.update(null, coroutineContext1);
                            mapOperator.cancel(index2);
                            transformer.workContinuation = null;
                            // The handler registered here receives the engine and the original
                            // exception, not the wrapping cancellation.
                            mapOperator.onCompletion(new IndexedAction(28, transformer, exception));
                            break;
                    }
                }
                return EmptyMarker.INSTANCE;
            case 21:
                CallbackHost router = (CallbackHost) this.target;
                HostCallback callback1 = (HostCallback) p0;
                callback1.getClass();
                router.callback = callback1;
                return EmptyMarker.INSTANCE;
            case 22:
                DatabaseBase dispatcher = (DatabaseBase) this.target;
                DatabaseConfig consumer1 = (DatabaseConfig) p0;
                consumer1.getClass();
                // Delegates open-helper creation for the non-null configuration to the database.
                return dispatcher.createOpenHelper(consumer1);
            case 23:
                LazyInvoker invoker1 = (LazyInvoker) this.target;
                p0.getClass();
                // The argument is only checked for null; the result comes from invoker1.invoke()
                // alone.
                return invoker1.invoke();
            case 24:
                ElementTable dispatcher1 = (ElementTable) this.target;
                int consumer2 = ((Integer) p0).intValue();
                // Formats element i as "name: serialName", so index 1 with names [id, title] gives
                // "title: " followed by the serial name of that element's descriptor.
                return dispatcher1.elementNames[consumer2] + ": " + dispatcher1.elementDescriptors[consumer2].getSerialName();
            case 25:
                StateObserver chain = (StateObserver) this.target;
                // Holding the observer's lock, records the read of p0 for the current scope and
                // token, and creates and registers the scope's read set on its first read.
                synchronized (chain.lock) {
                    ObservedScopeMap operator = chain.currentMap;
                    operator.getClass();
                    Object subject1 = operator.currentScope;
                    subject1.getClass();
                    int index3 = operator.currentToken;
                    ScopeSet operators = operator.currentReads;
                    // Creating the set and adding it to scopeToReads in the same step keeps
                    // currentReads and the scope map pointing at one shared set.
                    if (operators == null) {
                        operators = new ScopeSet();
                        operator.currentReads = operators;
                        operator.scopeToReads.add(subject1, operators);
                    }
                    operator.recordRead(p0, index3, subject1, operators);
                }
                return EmptyMarker.INSTANCE;
            case 26:
                StationHistoryFragmentPresenter presenter1 = (StationHistoryFragmentPresenter) this.target;
                return StationHistoryFragmentPresenter.t(presenter1, (List) p0);
            case 27:
                NodeHolder address = (NodeHolder) this.target;
                TargetNode router1 = (TargetNode) p0;
                router1.getClass();
                // Stores the non-null node on the holder and returns the shared marker.
                address.node = router1;
                return EmptyMarker.INSTANCE;
            case 28:
                UnsentMessageDao_Impl dao1 = (UnsentMessageDao_Impl) this.target;
                return UnsentMessageDao_Impl.e(dao1, (DbConnection) p0);
            default:
                p.haeg.w.al activityLifeCycle = (p.haeg.w.al) this.target;
                // Ids outside 0 to 28 land here and pass the argument, cast to Activity, to the
                // target's d method.
                return activityLifeCycle.d((Activity) p0);
        }
    }

    /**
     * General constructor: id selects the branch, and obj must match the type that branch casts
     * target to.
     */
    public SwitchFunction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
