/*
 * Runs about thirty small coroutine bodies from a single class, with the integer index choosing
 * which body a given instance runs. A caller builds an instance with the values that body needs,
 * then calls invoke(receiver, continuation). invoke calls create, which makes a fresh copy with
 * the same index and captured values. For some indices create also stores the receiver in p0, and
 * the copy's invokeSuspend runs the body. The bodies write preferences and files, hand results to
 * callbacks, change ad views and window managers, delete cached files, and wait for a deferred
 * result. They share no state with each other beyond the objects they are given.
 */
package unnamed;

import ads_mobile_sdk.hh3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import com.vk.id.AccessToken;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.TimeoutCancellationException;

/**
 * One class stands in for many suspend lambdas, so every member switches on index. The case
 * numbers in create, invoke and invokeSuspend must stay in step: index 7 in create has to build
 * the objects that case 7 of invokeSuspend casts p0 and p1 to.
 */
public final class SuspendTask extends CoroutineBase implements Function2 {
  /**
   * Selects the body. Values 0 to 28 have their own cases, and any other value falls to the
   * default case, which create rebuilds with index 29.
   */
  public final int index;
  /**
   * Holds either the first captured value or, for indices 2, 4, 5, 6, 14, 16, 19, 21, 25 and 27,
   * the receiver that create stores after construction. It is not final for that reason.
   */
  public Object p0;
  /**
   * The second captured value, set by every constructor and carried unchanged into each copy made
   * by create.
   */
  public final Object p1;

  /**
   * Used for indices 15, 22, 28 and 29, whose first value is the holder that those bodies call or
   * lock on.
   */
  public SuspendTask(Continuation2 continuation, ads_mobile_sdk.ph0 holder, Object obj, int index) {
    super(2, continuation);
    this.index = index;
    this.p0 = holder;
    this.p1 = obj;
  }

  /**
   * Leaves p0 unset so that create can fill it with the receiver passed to invoke.
   */
  public SuspendTask(Object obj, Continuation2 continuation, int index) {
    super(2, continuation);
    this.index = index;
    this.p1 = obj;
  }

  /**
   * General two-value form, used when both values are known before the task starts.
   */
  public SuspendTask(Object obj, Object obj2, Continuation2 continuation, int index) {
    super(2, continuation);
    this.index = index;
    this.p0 = obj;
    this.p1 = obj2;
  }

  /**
   * Returns a new instance rather than reusing this one, so the captured values can be started
   * again without sharing p0. Receiver-taking cases copy only p1 and put obj in p0. The other
   * cases copy p0 and p1 and ignore obj. The casts fail with ClassCastException if a constructor
   * was given the wrong types for its index.
   */
  @Override
  public final Continuation2 create(Object obj, Continuation2 continuation) {
    switch (this.index) {
      case 0:
        return new SuspendTask((CollectionHost) this.p0, (CollectedItem) this.p1, continuation, 0);
      case 1:
        return new SuspendTask((AuthSession) this.p0, (AuthSuccess) this.p1, continuation, 1);
      case 2:
        // For index 2 the receiver is the Version to test, and the captured p1 is the version it
        // is compared against.
        SuspendTask suspendTask = new SuspendTask((Version) this.p1, continuation, 2);
        suspendTask.p0 = obj;
        return suspendTask;
      case 3:
        return new SuspendTask((Context) this.p0, (File) this.p1, continuation, 3);
      case 4:
        SuspendTask suspendTask2 = new SuspendTask((LifecycleObserverHolder2) this.p1, continuation, 4);
        suspendTask2.p0 = obj;
        return suspendTask2;
      case 5:
        SuspendTask suspendTask3 = new SuspendTask((StateFlowHolder) this.p1, continuation, 5);
        suspendTask3.p0 = obj;
        return suspendTask3;
      case 6:
        SuspendTask suspendTask4 = new SuspendTask((Function2) this.p1, continuation, 6);
        suspendTask4.p0 = obj;
        return suspendTask4;
      case 7:
        return new SuspendTask((String) this.p0, (TokenProvider) this.p1, continuation, 7);
      case 8:
        return new SuspendTask((SingleResultHolder) this.p0, (ResultValue) this.p1, continuation, 8);
      case 9:
        return new SuspendTask((SingleResultHolder) this.p0, this.p1, continuation, 9);
      case 10:
        return new SuspendTask((ResultCallback2) this.p0, (ResultValue) this.p1, continuation, 10);
      case 11:
        return new SuspendTask((ResultCallback2) this.p0, this.p1, continuation, 11);
      case 12:
        return new SuspendTask((File) this.p0, (BitmapFactory.Options) this.p1, continuation, 12);
      case 13:
        return new SuspendTask((AdContainerView) this.p0, (AdRequestData2) this.p1, continuation, 13);
      case 14:
        SuspendTask suspendTask5 = new SuspendTask((ads_mobile_sdk.hr1) this.p1, continuation, 14);
        suspendTask5.p0 = obj;
        return suspendTask5;
      case 15:
        return new SuspendTask(continuation, (ads_mobile_sdk.ph0) this.p0, (FullScreenError) this.p1, 15);
      case 16:
        SuspendTask suspendTask6 = new SuspendTask((ads_mobile_sdk.xv) this.p1, continuation, 16);
        suspendTask6.p0 = obj;
        return suspendTask6;
      case 17:
        return new SuspendTask((ads_mobile_sdk.h33) this.p0, (ads_mobile_sdk.cy0) this.p1, continuation, 17);
      case 18:
        return new SuspendTask((ads_mobile_sdk.cy0) this.p0, (Toolbar) this.p1, continuation, 18);
      case 19:
        SuspendTask suspendTask7 = new SuspendTask((ads_mobile_sdk.j42) this.p1, continuation, 19);
        suspendTask7.p0 = obj;
        return suspendTask7;
      case 20:
        return new SuspendTask((ads_mobile_sdk.iw1) this.p0, (ads_mobile_sdk.ew1) this.p1, continuation, 20);
      case 21:
        SuspendTask suspendTask8 = new SuspendTask((ads_mobile_sdk.gp3) this.p1, continuation, 21);
        suspendTask8.p0 = obj;
        return suspendTask8;
      case 22:
        return new SuspendTask(continuation, (ads_mobile_sdk.ph0) this.p0, (AdEventArgs) this.p1, 22);
      case 23:
        return new SuspendTask((ads_mobile_sdk.cy0) this.p0, (ads_mobile_sdk.k01) this.p1, continuation, 23);
      case 24:
        return new SuspendTask((ads_mobile_sdk.ae2) this.p0, (String) this.p1, continuation, 24);
      case 25:
        SuspendTask suspendTask9 = new SuspendTask((ads_mobile_sdk.wr3) this.p1, continuation, 25);
        suspendTask9.p0 = obj;
        return suspendTask9;
      case 26:
        return new SuspendTask((ads_mobile_sdk.nj3) this.p0, (Context) this.p1, continuation, 26);
      case 27:
        SuspendTask suspendTask10 = new SuspendTask((AdFrameHolder) this.p1, continuation, 27);
        suspendTask10.p0 = obj;
        return suspendTask10;
      case 28:
        return new SuspendTask(continuation, (ads_mobile_sdk.ph0) this.p0, (String) this.p1, 28);
      default:
        // Any index above 28 is normalised to 29 here, so the copy runs the reward body.
        return new SuspendTask(continuation, (ads_mobile_sdk.ph0) this.p0, (RewardItem2) this.p1, 29);
    }
  }

  /**
   * Entry point used as a Function2. The cast on obj matches the receiver type of each case:
   * Version for 2, SQLiteDatabase for 19, td1 for 27, cy0 for 14, 16, 21 and 25, and
   * CoroutineScope for the rest. The fresh copy is then started with EmptyMarker.INSTANCE as its
   * resume value, so the first throwOnFailure in invokeSuspend passes.
   */
  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.index;
    switch (i) {
      case 0:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 1:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 2:
        return ((SuspendTask) create((Version) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 3:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 4:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 5:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 6:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 7:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 8:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 9:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 10:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 11:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 12:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 13:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 14:
        return ((SuspendTask) create((ads_mobile_sdk.cy0) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 15:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 16:
        return ((SuspendTask) create((ads_mobile_sdk.cy0) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 17:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 18:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 19:
        return ((SuspendTask) create((SQLiteDatabase) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 20:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 21:
        return ((SuspendTask) create((ads_mobile_sdk.cy0) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 22:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 23:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 24:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 25:
        return ((SuspendTask) create((ads_mobile_sdk.cy0) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 26:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 27:
        return ((SuspendTask) create((ads_mobile_sdk.td1) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      case 28:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
      default:
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(EmptyMarker.INSTANCE);
    }
  }

  /**
   * Runs the body for index once, to completion, and returns its result or EmptyMarker.INSTANCE.
   * Each case first calls throwOnFailure on the resume value, so a failure result is rethrown
   * before any side effect happens.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    try {
        int i = this.index;
        switch (i) {
            case 0:
                // Forwards the captured item to the host's collector and nothing else.
                ResultKt.throwOnFailure(obj);
                ((CollectionHost) this.p0).collector.onCollected((CollectedItem) this.p1);
                return EmptyMarker.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(obj);
                // Saves the device id from the successful result first, then reads and clears the
                // stored state and PKCE verifier, and returns them as a pair.
                AuthSession authSession = (AuthSession) this.p0;
                DeviceIdStore deviceIdStore = authSession.deviceIdStore;
                String str = ((AuthSuccess) this.p1).deviceId;
                deviceIdStore.getClass();
                SharedPreferences preferences = ContextExt.sharedPreferences(deviceIdStore.storage.context);
                // apply() writes asynchronously, so the id is in memory at once but may reach disk
                // later.
                preferences.edit().putString("__vk_device_id__", str).apply();
                PkceStore pkceStore = authSession.pkceStore;
                // Both values are read before either is cleared. Swapping the order would return
                // empty strings instead of the saved pair.
                String string2 = ContextExt.sharedPreferences(pkceStore.context).getString("state", "");
                if (string2 != null) {
                    String string3 = ContextExt.sharedPreferences(pkceStore.context).getString("pkce_code_verifier", "");
                    if (string3 != null) {
                        ColorPair colorPair = new ColorPair(string2, string3);
                        // Clears the state and the verifier after they are copied into the pair,
                        // so a second call returns empty strings.
                        pkceStore.setState("");
                        ContextExt.sharedPreferences(pkceStore.context).edit().putString("pkce_code_verifier", "").apply();
                        return colorPair;
                    }
                    BindingErrors.fail("Required value was null.");
                    return null;
                }
                BindingErrors.fail("Required value was null.");
                return null;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                Version version = (Version) this.p0;
                // True only for a ReleaseVersion whose number does not exceed p1's. A release of 3
                // against 5 gives true, a release of 6 against 5 gives false, and any other
                // Version subtype gives false whatever its number.
                return version instanceof ReleaseVersion && version.number <= ((Version) this.p1).number;
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                // Copies a global system setting into the file p1. A missing setting writes
                // nothing, and any Throwable, including a write failure, is swallowed so this case
                // always returns EmptyMarker.INSTANCE.
                try {
                    Context context = (Context) this.p0;
                    String string = Settings.Global.getString(context.getContentResolver(), "bmsdk_dfp");
                    if (string != null) {
                        File file = (File) this.p1;
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            // Creates missing parent directories before writing, since the write
                            // would fail if they were absent. A file with no parent path skips
                            // this step.
                            parentFile.mkdirs();
                        }
                        FileIo.writeText(file, string);
                    }
                } catch (Throwable unused) {
                }
                return EmptyMarker.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.p0;
                LifecycleObserverHolder2 lifecycleObserverHolder2 = (LifecycleObserverHolder2) this.p1;
                LifecycleObserver lifecycleObserver = lifecycleObserverHolder2.observer;
                // Enum compareTo follows declaration order, so any state declared at or after
                // INITIALIZED calls the observer, and an earlier one cancels the whole scope
                // instead.
                LifecycleState lifecycleState2 = ((LifecycleOwner) lifecycleObserver).state;
                LifecycleState lifecycleState3 = LifecycleState.INITIALIZED;
                if (lifecycleState2.compareTo(lifecycleState3) >= 0) {
                    lifecycleObserver.onStateChanged(lifecycleObserverHolder2);
                } else {
                    Coroutines.cancelCoroutine(coroutineScope.getCoroutineContext(), null);
                }
                return EmptyMarker.INSTANCE;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                // this task never completes normally
                throw null;
            case 6: {
                ResultKt.throwOnFailure(obj);
                // getClass() dereferences the element, so a scope without a dispatcher in its
                // context fails here with NullPointerException.
                ContextElement element = ((CoroutineScope) this.p0).getCoroutineContext().get(CoroutineKeyRef.KEY);
                element.getClass();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) element;
                // The block in p1 runs through ScopeBlock on DispatcherDefault and its result goes
                // into this deferred. The loop below then blocks on the scope's dispatcher until
                // that deferred finishes.
                DeferredValue completableDeferredStub = new CompletableDeferredStub();
                DispatcherDefault dispatcherDefault = DispatcherDefault.INSTANCE;
                Function2 function2 = (Function2) this.p1;
                CoroutineBuilders.startCoroutine(
                        dispatcherDefault,
                        coroutineDispatcher,
                        CoroutineStartMode.UNDISPATCHED,
                        new ScopeBlock(completableDeferredStub, function2, null, 17));
                // If the deferred is already complete when the loop is reached, the loop is
                // skipped and its result is returned from below. Otherwise the first successful
                // runBlocking returns directly, and only an interruption sends control round the
                // loop again.
                while (!completableDeferredStub.isCompleted()) {
                    try {
                        // the blocking call may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        return BlockingCalls.runBlocking(coroutineDispatcher, new AwaitTask(completableDeferredStub, null, 3));
                    } catch (InterruptedException unused) {
                        // wait again until the result is ready
                    }
                }
                // Reached only when the deferred completed before or between waits.
                return completableDeferredStub.getResult();
            }
            case 7: {
                TokenProvider tokenProvider = (TokenProvider) this.p1;
                ResultKt.throwOnFailure(obj);
                String str3 = (String) this.p0;
                // An explicit token in p0 wins. Otherwise field b of the token source's current
                // token is used, and the result stays null when there is no current token.
                if (str3 == null) {
                    AccessToken currentToken = tokenProvider.tokenSource.currentToken();
                    str3 = currentToken != null ? currentToken.b : null;
                }
                // Pairs the chosen token, possibly null, with the value from deviceIds.
                return new ColorPair(str3, tokenProvider.deviceIds.get());
            }
            case 8:
                ResultKt.throwOnFailure(obj);
                ((ResultSink) ((ResultEmitter) ((SingleResultHolder) this.p0).emitter).sink)
                        .emit((ResultValue) this.p1);
                return EmptyMarker.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                ((ResultEmitter) ((SingleResultHolder) this.p0).emitter).onSuccess(this.p1);
                return EmptyMarker.INSTANCE;
            case 10: {
                ResultKt.throwOnFailure(obj);
                ResultCallback2 callback4 = (ResultCallback2) this.p0;
                // Cases 10 and 11 share one callback type: case 10 reports p1 as an error, and
                // case 11 reports it as a success.
                callback4.onError((ResultValue) this.p1);
                return EmptyMarker.INSTANCE;
            }
            case 11:
                ResultKt.throwOnFailure(obj);
                ((ResultCallback2) this.p0).onSuccess(this.p1);
                return EmptyMarker.INSTANCE;
            case 12: {
                ResultKt.throwOnFailure(obj);
                File file2 = (File) this.p0;
                // A null file, an unreadable file or a zero-length file returns null without
                // trying to decode.
                if (file2 != null) {
                    BitmapFactory.Options options = (BitmapFactory.Options) this.p1;
                    if (ContextExt.isReadableFile(file2) && file2.length() > 0) {
                        try {
                            // Decoding errors are swallowed, and a null decode result falls
                            // through, so both cases end in the final null return.
                            Bitmap decodeFile = BitmapFactory.decodeFile(file2.getPath(), options);
                            if (decodeFile != null) {
                                return decodeFile;
                            }
                        } catch (Throwable unused2) {
                        }
                    }
                }
                return null;
            }
            case 13: {
                ResultKt.throwOnFailure(obj);
                AdContainerView adContainerView = (AdContainerView) this.p0;
                AdRequestData2 adRequestData2 = (AdRequestData2) this.p1;
                Context context2 = adContainerView.getContext();
                // The ad loads with an Activity only when the view's context is itself an
                // Activity. A ContextWrapper or application context passes null.
                adContainerView.load(adRequestData2, context2 instanceof Activity ? (Activity) context2 : null);
                return EmptyMarker.INSTANCE;
            }
            case 14:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.cy0) this.p0).b().q = (ads_mobile_sdk.hr1) this.p1;
                return EmptyMarker.INSTANCE;
            case 15: {
                ResultKt.throwOnFailure(obj);
                // The holder's a() may return null, in which case the failure is dropped without
                // being reported.
                ContentCallback callback5 = ((ads_mobile_sdk.ph0) this.p0).a();
                if (callback5 != null) {
                    callback5.onAdFailedToShowFullScreenContent((FullScreenError) this.p1);
                }
                return EmptyMarker.INSTANCE;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ry0 state2 = ((ads_mobile_sdk.cy0) this.p0).b();
                boolean visible = ((ads_mobile_sdk.xv) this.p1).u;
                // Writes the u flag of p1 through property delegate w[3] of the receiver's b()
                // result, boxing it as a Boolean.
                state2.o.setValue(state2, ads_mobile_sdk.ry0.w[3], Boolean.valueOf(visible));
                return EmptyMarker.INSTANCE;
            }
            case 17:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.h33) this.p0).c.h.getAndSet(true);
                ((ads_mobile_sdk.cy0) this.p1).setVisibility(0);
                return EmptyMarker.INSTANCE;
            case 18: {
                ResultKt.throwOnFailure(obj);
                String url = ((ads_mobile_sdk.cy0) this.p0).getUrl();
                // With no URL this case returns null instead of EmptyMarker.INSTANCE, and the
                // toolbar subtitle is left unchanged.
                if (url == null) {
                    return null;
                }
                ((Toolbar) this.p1).setSubtitle(url);
                return EmptyMarker.INSTANCE;
            }
            case 19: {
                ResultKt.throwOnFailure(obj);
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.p0;
                // Passes the receiver database to j42.a together with the captured j42.
                ads_mobile_sdk.j42.a((ads_mobile_sdk.j42) this.p1, sQLiteDatabase);
                return EmptyMarker.INSTANCE;
            }
            case 20: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.iw1 adContainer = (ads_mobile_sdk.iw1) this.p0;
                ads_mobile_sdk.ew1 nativeAdView = (ads_mobile_sdk.ew1) this.p1;
                // Decides where the AdChoices view goes, places it, and then fills the "3010"
                // asset view. Attribution data that is missing or fails to parse is treated as
                // absent.
                JsonObject jsonObject = adContainer.h;
                ads_mobile_sdk.it1 adAssets = adContainer.c;
                JsonObject attribution = null;
                if (jsonObject != null) {
                    try {
                        attribution = jsonObject.getObject("attribution");
                    } catch (Exception unused3) {
                        attribution = null;
                    }
                }
                ViewGroup customContainer = null;
                if (attribution != null) {
                    boolean allowPubRendering;
                    try {
                        // A missing or non-boolean allow_pub_rendering member counts as false,
                        // which keeps the SDK's own placement.
                        allowPubRendering = attribution.getMember("allow_pub_rendering").asBoolean();
                    } catch (Exception unused4) {
                        allowPubRendering = false;
                    }
                    if (allowPubRendering) {
                        // Publisher rendering needs both the attribution flag and a
                        // CustomContainer registered under "3011". If either is missing,
                        // customContainer stays null.
                        View findAssetView = nativeAdView.b("3011");
                        if (findAssetView instanceof CustomContainer) {
                            customContainer = (CustomContainer) findAssetView;
                        }
                    }
                }
                // the publisher's own container takes the AdChoices view
                boolean pubRendering = customContainer != null;
                View adView = nativeAdView.c();
                Context context = adView != null ? adView.getContext() : null;
                // Without an ad view context no AdChoices view is placed or built, but the "3010"
                // handling below still runs.
                if (context != null) {
                    // Both sizes are RelativeLayout.LayoutParams.WRAP_CONTENT. The same params
                    // object receives alignment rules in either branch.
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(-2, -2);
                    // An existing view in t is only repositioned, and only when the SDK places it
                    // and position u is set. Otherwise a new view is built from choices info h.
                    View adChoicesView = adAssets.t;
                    if (adChoicesView != null) {
                        if (!pubRendering) {
                            AdPosition adPosition2 = adAssets.u;
                            if (adPosition2 != null) {
                                // The rules are RelativeLayout constants: 10 is ALIGN_PARENT_TOP,
                                // 9 ALIGN_PARENT_LEFT, 12 ALIGN_PARENT_BOTTOM and 11
                                // ALIGN_PARENT_RIGHT. Each mapped position pins the view to one
                                // corner, and unmapped positions add no rule.
                                switch (WhenMappings.$EnumSwitchMapping$0[adPosition2.ordinal()]) {
                                    case 1:
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(9);
                                        break;
                                    case 2:
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(9);
                                        break;
                                    case 3:
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(11);
                                        break;
                                    case 4:
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(11);
                                        break;
                                    default:
                                        break;
                                }
                                adChoicesView.setLayoutParams(layoutParams);
                            }
                        }
                    } else {
                        // With neither an existing view nor choices info, adChoicesView becomes
                        // null and nothing is attached.
                        ads_mobile_sdk.rd1 choicesInfo = adAssets.h;
                        if (choicesInfo == null) {
                            adChoicesView = null;
                        } else {
                            if (!pubRendering) {
                                AdPosition adPosition3 = choicesInfo.g;
                                switch (WhenMappings.$EnumSwitchMapping$0[adPosition3.ordinal()]) {
                                    case 1:
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(9);
                                        break;
                                    case 2:
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(9);
                                        break;
                                    case 3:
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(11);
                                        break;
                                    case 4:
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(11);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // The view is built with the params even under publisher rendering,
                            // but in that case they carry no alignment rules.
                            adChoicesView = new ads_mobile_sdk.t61(context, choicesInfo, layoutParams);
                            ads_mobile_sdk.ov adOptions = adContainer.d;
                            adOptions.getClass();
                            // The content description comes from the ad options lookup, with "Ad
                            // Choices Icon" passed alongside the flag key.
                            adChoicesView.setContentDescription(
                                    (String)
                                            adOptions.a(
                                                    "Ad Choices Icon",
                                                    "gads:ad_choices_content_description",
                                                    ads_mobile_sdk.fo.a$23));
                        }
                    }
                    if (adChoicesView != null) {
                        // Detaches the view from any earlier parent, because Android's addView
                        // throws IllegalStateException for a view that already has one.
                        ViewGroup viewGroup = (ViewGroup) adChoicesView.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeView(adChoicesView);
                        }
                        if (pubRendering) {
                            if (customContainer != null) {
                                // The publisher container is emptied first, so it holds only the
                                // AdChoices view.
                                customContainer.removeAllViews();
                            }
                            if (customContainer != null) {
                                customContainer.addView(adChoicesView);
                            }
                        } else {
                            // In SDK placement the view is wrapped in a new CustomContainer that
                            // fills its parent. The wrapper is attached only if nativeAdView.d()
                            // returns a container.
                            CustomContainer customContainer2 = new CustomContainer(context);
                            customContainer2.setLayoutParams(
                                    new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT));
                            customContainer2.addView(adChoicesView);
                            ViewGroup container = nativeAdView.d();
                            if (container != null) {
                                container.addView(customContainer2);
                            }
                        }
                        // Registers the placed view under "3012" in both branches.
                        nativeAdView.a(adChoicesView, "3012");
                    }
                }
                View findAssetView2 = nativeAdView.b("3010");
                // Any asset under "3010" that is not a ViewGroup is treated as absent.
                ViewGroup viewGroup2 = findAssetView2 instanceof ViewGroup
                        ? (ViewGroup) findAssetView2
                        : null;
                // Launches l5 in the ad container's scope with the found group, even when that
                // group is null.
                CoroutineBuilders.launchWithDefaults(
                        adContainer.b,
                        null,
                        null,
                        new ads_mobile_sdk.l5(adContainer, viewGroup2, null, 3),
                        3);
                if (viewGroup2 != null) {
                    // When adContainer.a accepts the group, the overlay in j gets a ClickHandler
                    // on the native ad view. Otherwise the group is cleared and given the icon
                    // image, if there is one.
                    if (adContainer.a(viewGroup2)) {
                        ads_mobile_sdk.cy0 overlay = adAssets.j;
                        if (overlay != null) {
                            overlay.u = new ClickHandler(nativeAdView, 11);
                        }
                    } else {
                        viewGroup2.removeAllViews();
                        View view2 = nativeAdView.c();
                        if (view2 != null) {
                            Context context3 = view2.getContext();
                            ads_mobile_sdk.we1 assetHolder = adContainer.e;
                            assetHolder.getClass();
                            ads_mobile_sdk.zf1 icon = assetHolder.a.f;
                            // A missing icon, or an icon with no drawable, leaves the group empty
                            // after removeAllViews.
                            Drawable iconDrawable = icon != null ? icon.a : null;
                            if (iconDrawable != null) {
                                ImageView imageView = new ImageView(context3);
                                imageView.setImageDrawable(iconDrawable);
                                ImageView.ScaleType scaleType = nativeAdView.e();
                                // Uses the native ad view's scale type, falling back to iw1.i when
                                // that is null.
                                imageView.setScaleType(scaleType == null ? ads_mobile_sdk.iw1.i : scaleType);
                                imageView.setLayoutParams(
                                        new FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.MATCH_PARENT));
                                viewGroup2.addView(imageView);
                            }
                        }
                    }
                }
                return EmptyMarker.INSTANCE;
            }
            case 21:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.cy0) this.p0).q = (ads_mobile_sdk.gp3) this.p1;
                return EmptyMarker.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.ph0) this.p0).a();
                return EmptyMarker.INSTANCE;
            case 23: {
                ResultKt.throwOnFailure(obj);
                View validatorView = (ads_mobile_sdk.cy0) this.p0;
                // 8 is View.GONE. The view is hidden before removal is attempted.
                validatorView.setVisibility(8);
                ads_mobile_sdk.k01 windowValidator = (ads_mobile_sdk.k01) this.p1;
                // Looks up two window managers: the injected one and, when the ad view's context
                // is an Activity, that Activity's own.
                ViewManager windowManager = (WindowManager) windowValidator.b.a.get();
                ViewHolder viewHolder = (ViewHolder) ((ads_mobile_sdk.zt1) windowValidator.c.get()).c.get();
                Context context4 = null;
                if (viewHolder != null) {
                    View view4 = ((ads_mobile_sdk.ew1) viewHolder).c();
                    if (view4 != null) {
                        context4 = view4.getContext();
                    }
                }
                Activity activity2 = context4 instanceof Activity ? (Activity) context4 : null;
                ViewManager windowManager2 = activity2 != null
                        ? (WindowManager) activity2.getSystemService(WindowManager.class)
                        : null;
                // A null window token means the view is not attached to any window. In that case
                // removal is skipped and a failure message is logged.
                if (validatorView.getWindowToken() != null) {
                    if (windowManager != null) {
                        // Removal goes through both managers when both are present.
                        windowManager.removeView(validatorView);
                    }
                    if (windowManager2 != null) {
                        windowManager2.removeView(validatorView);
                    }
                } else {
                    ads_mobile_sdk.xh3.a(
                            "Failed to remove validator from WindowManager",
                            null,
                            6);
                }
                return EmptyMarker.INSTANCE;
            }
            case 24: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.d6 cacheDirectory = ((ads_mobile_sdk.ae2) this.p0).b;
                String filename = (String) this.p1;
                cacheDirectory.getClass();
                filename.getClass();
                // Opens a span for the delete, which must be closed on every path. The success
                // path closes it directly, and the failure path closes it through closeFinally.
                ads_mobile_sdk.fw0 cuiName = ads_mobile_sdk.fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
                EmptyValue emptyValue = EmptyValue.INSTANCE;
                ads_mobile_sdk.rg3 span = hh3.a(cuiName, emptyValue, true);
                Object valueOf;
                try {
                    // The directory's existence is cached in flag b and checked again only while
                    // the flag is false. Once true, a later removal of the directory shows up as
                    // "File not found" instead.
                    if (!cacheDirectory.b) {
                        cacheDirectory.b = cacheDirectory.a.exists();
                    }
                    // Each failed step gives an ev0 with its own message, and only a successful
                    // delete gives an hv0 wrapping EmptyMarker.
                    if (!cacheDirectory.b) {
                        valueOf = new ads_mobile_sdk.ev0("Cache directory not found", 1);
                    } else {
                        // b(filename) returns null for a name it rejects, and that is reported as
                        // "Invalid filename".
                        File resolve = cacheDirectory.b(filename);
                        if (resolve == null) {
                            valueOf = new ads_mobile_sdk.ev0("Invalid filename", 1);
                        } else if (!resolve.exists()) {
                            valueOf = new ads_mobile_sdk.ev0("File not found", 1);
                        } else if (resolve.delete()) {
                            EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
                            valueOf = new ads_mobile_sdk.hv0(emptyMarker);
                        } else {
                            valueOf = new ads_mobile_sdk.ev0("Failed to delete file", 1);
                        }
                    }
                    // Any av0 result, such as one of the error values above, is handed to xh3.a
                    // with false. The value is returned to the caller in either case.
                    if (valueOf instanceof ads_mobile_sdk.av0) {
                        ads_mobile_sdk.xh3.a((ads_mobile_sdk.av0) valueOf, false);
                    }
                } catch (Throwable th) {
                    // The inner try exists so that every rethrow below, including the first,
                    // passes through closeFinally.
                    try {
                        span.b(th);
                        // CancellationPropagation is recorded with span.b and rethrown before
                        // span.a, so only other failures reach span.a.
                        if (th instanceof CancellationPropagation) {
                            throw th;
                        }
                        span.a(th);
                        // TimeoutCancellationException is a CancellationException, so it must be
                        // tested first. Otherwise a timeout would be wrapped in ou0 instead of
                        // uw0.
                        if (th instanceof TimeoutCancellationException) {
                            throw new ads_mobile_sdk.uw0((TimeoutCancellationException) th);
                        } else if (th instanceof CancellationException) {
                            throw new ads_mobile_sdk.ou0((CancellationException) th);
                        } else if (th instanceof ads_mobile_sdk.mv0) {
                            throw th;
                        } else {
                            // Failures that are not cancellations and not already mv0 are wrapped
                            // in tu0.
                            throw new ads_mobile_sdk.tu0(th);
                        }
                    } catch (Throwable th2) {
                        // the span is closed with the failure before it propagates
                        CloseableUtils.closeFinally(span, th2);
                        throw th2;
                    }
                }
                // Reached only when nothing was thrown, so the span is closed exactly once on this
                // path.
                span.close();
                return valueOf;
            }
            case 25:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.cy0) this.p0).b().r = (ads_mobile_sdk.wr3) this.p1;
                return EmptyMarker.INSTANCE;
            case 26: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.mt0 adInitializer = (ads_mobile_sdk.nj3) this.p0;
                Context context3 = (Context) this.p1;
                // Calls a with the captured context on the nj3 instance, typed here as mt0.
                adInitializer.a(context3);
                return EmptyMarker.INSTANCE;
            }
            case 27: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.td1 adFrameFactory = (ads_mobile_sdk.td1) this.p0;
                AdFrameHolder adFrameHolder = (AdFrameHolder) this.p1;
                // Reads field y from the lazy frame. A null value fails through throwUninitialized
                // with "adFrame", and the throw after it is never reached.
                ads_mobile_sdk.fv2 frameSpec =
                        ((ads_mobile_sdk.uo2) ((ValueProvider) adFrameHolder.lazyFrame).get()).y;
                if (frameSpec == null) {
                    InitChecks.throwUninitialized("adFrame");
                    throw null;
                }
                // The lazy provider is read a second time to get the frame itself, and that frame
                // is passed to bt2 with the factory and the spec.
                ads_mobile_sdk.uo2 adFrame = (ads_mobile_sdk.uo2) ((ValueProvider) adFrameHolder.lazyFrame).get();
                return new ads_mobile_sdk.bt2(adFrameFactory, frameSpec, adFrame);
            }
            case 28:
                ResultKt.throwOnFailure(obj);
                // Acquires and releases the holder's monitor, so this case waits for any thread
                // inside a block synchronized on the same holder.
                synchronized ((ads_mobile_sdk.ph0) this.p0) {
                }
                return EmptyMarker.INSTANCE;
            default: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ph0 fullScreenHolder = (ads_mobile_sdk.ph0) this.p0;
                RewardListener rewardListener;
                // Field n is read under the holder's lock. The listener is called after the lock
                // is released, so its callback runs without holding the monitor.
                synchronized (fullScreenHolder) {
                    rewardListener = fullScreenHolder.n;
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward((RewardItem2) this.p1);
                }
                return EmptyMarker.INSTANCE;
            }
        }
    } catch (Throwable th2) {
        // Rethrows any Throwable as it is, without wrapping, including checked exceptions from the
        // bodies.
        throw sneakyThrow(th2);
    }
  }

  // rethrows checked exceptions from callees without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the original exception propagates unchanged and the
    // return type exists only to satisfy the throw expression at the call site.
    throw (T) thrown;
  }
}
