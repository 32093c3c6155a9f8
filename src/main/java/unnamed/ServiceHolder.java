/*
 * Multipurpose adapter made of a type code fixed at construction plus a delegate object. Each
 * interface method casts the delegate to the one class it expects and forwards to it. Through this
 * the class acts as menu-callback relay, ad-event forwarder, typeface applier, dismissal and
 * playback hook, completion observer, window-insets listener, task continuation and analytics
 * sink, and its constructors also assemble schema-info sources. Only a few methods look at type;
 * the rest rely on the holder having been built with a delegate of the matching class, otherwise
 * they throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.bidmachine.AdListener;
import io.bidmachine.AdView;
import io.bidmachine.IAd;
import io.bidmachine.ViewAd;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ServiceHolder
        implements MenuCallback, AdListener, ActivityListener, FontLoadCallback, DismissListener, CompletionObserver, InsetsListener, SuccessContinuation, AnalyticsEventSink {
    /**
     * notifyViewabilityShown, onApplyWindowInsets and toString switch on this code. For example, 4
     * makes toString describe a minimum version, and 11 and 17 select the app-bar and bottom-sheet
     * inset paths.
     */
    public final int type;
    /**
     * Not final, so a role can be filled after construction. Holders made by the (int, boolean)
     * constructor start with null here.
     */
    public Object delegate;

    public static final Object lock = new Object();
    /**
     * Fallback sources for the type 2 and type 3 constructors, used when the reflective lookup of
     * the library's own factory throws.
     */
    public static final ProtoInfoFactory protoFactory = new ProtoInfoFactory(1);
    public static final DatastoreInfoFactory datastoreFactory = new DatastoreInfoFactory(1);

    public static ServiceHolder instance;
    /**
     * Type 4 with a null delegate, so its toString returns "any version".
     */
    public static final ServiceHolder defaultInstance = new ServiceHolder(null, 4);
    /**
     * Built by the constructor that leaves delegate null. logDebug and logWarning treat that
     * delegate as their logger and do nothing until one is assigned.
     */
    public static final ServiceHolder fallbackInstance = new ServiceHolder(5, false);

    private void clearState() {
    }

    @Override
    public void onChildChanged(MenuGroup child, boolean state) {
        // A submenu change first closes the root of the submenu's parent menu. After that, the
        // delegate's callback is notified, or skipped when it is null.
        if (child instanceof SubMenuGroup) {
            ((SubMenuGroup) child).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((androidx.appcompat.widget.b) this.delegate).f;
        if (callback != null) {
            callback.onChildChanged(child, state);
        }
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        CollapsingTextController cohorts = (CollapsingTextController) this.delegate;
        // recalculate runs only when setCollapsedTypeface reports a change, so applying the same
        // typeface again causes no recalculation.
        if (cohorts.setCollapsedTypeface(typeface)) {
            cohorts.recalculate(false);
        }
    }

    @Override
    public boolean onChildSelected(MenuGroup item) {
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.delegate;
        // For the delegate's own d group this returns false and records nothing. Any other item is
        // cast to SubMenuGroup, so a different MenuGroup class throws. Its item id is stored in x
        // before the callback is asked, and a missing callback yields false.
        if (item == presenter.d) {
            return false;
        }
        presenter.x = ((SubMenuGroup) item).menuItem.itemId;
        MenuCallback callback = presenter.f;
        return callback != null && callback.onChildSelected(item);
    }

    /**
     * Takes this holder's monitor and then the store's monitor. Two calls therefore cannot build
     * at the same time, and neither can a call overlap other code that locks the store. The built
     * keyset data is turned into the returned handle.
     */
    public synchronized GradientSpec getKeysetHandle() throws GeneralSecurityException {
        KeysetStore keysetManager;
        keysetManager = (KeysetStore) this.delegate;
        synchronized (keysetManager) {
            return GradientSpec.fromKeyset((KeysetData) ((KeysetBuilder) keysetManager.builder).build());
        }
    }

    /**
     * Only checks the delegate: a null or wrong-class delegate throws, and otherwise the call has
     * no effect.
     */
    public void ensureInitialized() {
        ((ServiceComponent) this.delegate).getClass();
    }

    /**
     * A missing or non-image MIME type gets first flag 0. An image type the running API level
     * decodes gets 4, and any other image type gets 1.
     */
    public int getImageMimeSupport(io.bidmachine.media3.common.b format) {
        String mimeType = format.n;
        if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0);
        }
        int sdkInt = RangeUtil.sdkInt;
        // Worked example: image/heic and image/heif give 4 on API 26 and up but fall through to 1
        // below that. image/avif needs API 34. webp, jpeg, png and bmp give 4 on every level.
        switch (format.n) {
            case "image/avif":
                if (sdkInt >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
                if (sdkInt >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/webp":
            case "image/jpeg":
            case "image/png":
            case "image/bmp":
                return CapabilityFlags.create(4, 0, 0, 0);
            default:
                break;
        }
        return CapabilityFlags.create(1, 0, 0, 0);
    }

    /**
     * Forwards to the logger held as fallbackInstance's delegate. While no logger is set, the
     * message is dropped.
     */
    public static void logDebug(String message, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) fallbackInstance.delegate;
        if (logger != null) {
            logger.d(message, args);
        }
    }

    /**
     * Same as logDebug but forwards to the logger's warning method.
     */
    public static void logWarning(String message, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) fallbackInstance.delegate;
        if (logger != null) {
            logger.w(message, args);
        }
    }

    /**
     * Type 7 ignores the call. Every other type expects the delegate to be a WeakReference to a
     * tracker, as the tracker constructor sets up. It does nothing once the tracker has been
     * collected; otherwise it logs and marks the tracker shown.
     */
    public void notifyViewabilityShown() {
        switch (type) {
            case 7:
                break;
            default:
                ViewabilityTracker tracker = (ViewabilityTracker) ((WeakReference) delegate).get();
                if (tracker != null) {
                    AdLog.debug(tracker.logTag, "onViewabilityShown");
                    tracker.setShown(true);
                    break;
                }
                break;
        }
    }

    @Override
    public void onDismissed(View view) {
        // The view is set GONE only while it still has a parent. The controller receives the
        // dismissal with code 0 in either case.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((BottomBarController) this.delegate).dispatchDismiss(0);
    }

    @Override
    public void onAdClicked(IAd iAd) {
        // Each ad callback casts the ad only as a type check. It then forwards to the ad view's
        // external listener, passing the view itself rather than the ad, and skips the call when
        // no listener is set.
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdExpired(IAd iAd) {
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    @Override
    public void onAdImpression(IAd iAd) {
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public void onAdLoadFailed(IAd iAd, b40 error) {
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, error);
        }
    }

    @Override
    public void onAdLoaded(IAd iAd) {
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }
        // performShow runs even without a registered listener, so a loaded ad is shown as soon as
        // loading succeeds.
        adView.performShow();
    }

    @Override
    public void onAdShowFailed(IAd iAd, b40 error) {
        ViewAd viewAd = (ViewAd) iAd;
        AdView adView = (AdView) this.delegate;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, error);
        }
    }

    @Override
    public void onError(Throwable th) {
        ((CompletableTarget) this.delegate).onError(th);
    }

    @Override
    public void onSubscribe(DisposableHandle disposable) {
        ((CompletableTarget) this.delegate).onSubscribe(disposable);
    }

    /**
     * The target only knows completion, so the success value is discarded and success maps to
     * onComplete.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CompletableTarget) this.delegate).onComplete();
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        boolean z = true;
        int i = 0;
        switch (type) {
            case 11:
                // App bar: the insets are kept only when the bar fits system windows, and null is
                // kept otherwise. Work happens only when that stored value changes. The bar draws
                // only when w is set and the top inset is positive, then requests layout. The
                // insets are returned unchanged.
                AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
                WeakHashMap viewMap = ViewCompatHelper.animatorMap;
                WindowInsetsState appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.h, appliedInsets)) {
                    appBarLayout.h = appliedInsets;
                    if (appBarLayout.w == null || appBarLayout.getTopInset() <= 0) {
                        z = false;
                    }
                    appBarLayout.setWillNotDraw(!z);
                    appBarLayout.requestLayout();
                }
                return insets;
            case 17:
                // Bottom-sheet dialog: the old insets handler is removed from the behavior's
                // callback list before a new one is built for these insets. This keeps handlers
                // from piling up across inset changes. The new handler is added only if it is not
                // already present.
                SheetDialog dialog = (SheetDialog) this.delegate;
                BottomSheetInsetsHandler bottomSheetInsetsHandler = dialog.insetsHandler;
                if (bottomSheetInsetsHandler != null) {
                    dialog.behavior.W.remove(bottomSheetInsetsHandler);
                }
                dialog.insetsHandler = new BottomSheetInsetsHandler(dialog.container, insets);
                dialog.insetsHandler.setWindow(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                BottomSheetInsetsHandler newInsetsHandler = dialog.insetsHandler;
                ArrayList callbacks = bottomSheetBehavior.W;
                if (!callbacks.contains(newInsetsHandler)) {
                    callbacks.add(newInsetsHandler);
                }
                return insets;
            default:
                // Coordinator layout: on changed insets it stores them and records whether a top
                // inset exists. It disables drawing only when there is neither a top inset nor a
                // background.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
                if (!Objects.equals(coordinatorLayout.p, insets)) {
                    coordinatorLayout.p = insets;
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.q = hasTopInset;
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    // Unconsumed insets go to each child that fits system windows and has a
                    // behavior, in child order. Each behavior may return modified insets. The loop
                    // stops at the first behavior that consumes them, so later children never see
                    // those insets.
                    if (!insets.impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap childViewMap = ViewCompatHelper.animatorMap;
                            if (childAt.getFitsSystemWindows()) {
                                LayoutBehavior behavior = ((CoordinatorParams) childAt.getLayoutParams()).behavior;
                                if (behavior != null) {
                                    insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                                    if (insets.impl.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // Returns the insets as last returned by the children's behaviors, which may
                // differ from the argument.
                return insets;
        }
    }

    @Override
    public void updatePlayback(int i) {
        // Code 0 resumes the controller's manager callback, codes 1 and 2 pause it, and any other
        // code is ignored.
        BarManagerCallback callback = ((BottomBarController) this.delegate).managerCallback;
        if (i != 0) {
            if (i == 1 || i == 2) {
                ContextHolder.getInstance().pause(callback);
                return;
            }
            return;
        }
        ContextHolder.getInstance().resume(callback);
    }

    @Override
    public Task then(Object obj) {
        // Null settings produce an already-finished task with a null result. Otherwise the
        // returned task finishes once both data collection and report sending on the common
        // executor have finished.
        AppSettings settings = (AppSettings) obj;
        CrashController controller = ((ReportTaskSource) this.delegate).controller;
        if (settings == null) {
            return Tasks.forResult(null);
        }
        CrashLogger logger = CrashController.logger;
        return Tasks.whenAll(controller.collectData(), controller.reportSender.sendReports(null, (SerialExecutor) controller.executors.commonExecutor));
    }

    @Override
    public String toString() {
        // Type 4 describes a minimum version. A null delegate gives "any version"; otherwise a
        // version printing as 2.1 gives "2.1 or higher". Other types use Object's default text.
        switch (type) {
            case 4:
                VersionInfo version = (VersionInfo) this.delegate;
                return version == null ? "any version" : version + " or higher";
            default:
                return super.toString();
        }
    }

    /**
     * Forwards the bundle unchanged, with the fixed "clx" and "_ae" strings as the first two
     * arguments.
     */
    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsConnectionImpl) (AnalyticsConnection) this.delegate).logEvent("clx", "_ae", bundle);
    }

    /**
     * Codes 2 and 3 assemble two-element composite schema-info sources. Code 16 wraps a new
     * helper, and any other code takes a shared object from an external class.
     */
    public ServiceHolder(int i) {
        this.type = i;
        switch (i) {
            case 2:
                ProtoInfoSource protoSource;
                try {
                    // Asks the protobuf library's factory for its instance by reflection. If the
                    // lookup or the invocation throws, the bundled protoFactory is used instead.
                    int classMarker = com.explorestack.protobuf.k.a;
                    protoSource = (ProtoInfoSource) com.explorestack.protobuf.k.class.getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    protoSource = protoFactory;
                }
                ProtoInfoSource[] protoSources = new ProtoInfoSource[2];
                protoSources[0] = ProtoInfoFactory.shared;
                protoSources[1] = protoSource;
                ProtoCompositeSource protoComposite = new ProtoCompositeSource();
                protoComposite.sources = protoSources;
                Charset charset = com.explorestack.protobuf.x3.a;
                this.delegate = protoComposite;
                return;
            case 3:
                SchemaRegistry registry = SchemaRegistry.instance;
                DatastoreInfoSource datastoreSource = datastoreFactory;
                try {
                    // Same reflective lookup as type 2, for the datastore protobuf classes. Any
                    // failure, including the class being absent, falls back to datastoreFactory.
                    datastoreSource =
                            (DatastoreInfoSource)
                                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                            .getDeclaredMethod("getInstance", null)
                                            .invoke(null, null);
                } catch (Exception e) {
                    datastoreSource = datastoreFactory;
                }
                DatastoreInfoSource[] datastoreSources = new DatastoreInfoSource[2];
                datastoreSources[0] = DatastoreInfoFactory.shared;
                datastoreSources[1] = datastoreSource;
                DatastoreCompositeSource datastoreComposite = new DatastoreCompositeSource();
                datastoreComposite.sources = datastoreSources;
                Charset datastoreCharset = ProtoEncoding.charset;
                this.delegate = datastoreComposite;
                return;
            case 16:
                this.delegate = new ApiHelper(22);
                return;
            default:
                this.delegate = com.onesignal.y.v;
                return;
        }
    }

    /**
     * Stores any delegate with any code. The caller must pair them the way the methods switching
     * on that code, or casting this delegate, expect.
     */
    public ServiceHolder(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Type 28 holder around a report task source, whose controller is used by then.
     */
    public ServiceHolder(ReportTaskSource source, String name) {
        this.type = 28;
        this.delegate = source;
    }

    /**
     * Points the output's writer back at this holder. writeGroupField can then pass nested
     * messages the same writer that wraps this output.
     */
    public ServiceHolder(ProtoOutput output) {
        this.type = 23;
        Charset charset = ProtoEncoding.charset;
        this.delegate = output;
        output.writer = this;
    }

    /**
     * Type 1 keyset holder. A null keyset name fails through BindingErrors.fail with a message.
     * Otherwise it opens an editor on the default shared preferences when no file name is given,
     * or on the named private file, and keeps the options' keyset manager as delegate.
     */
    public ServiceHolder(KeysetOptions options) {
        this.type = 1;
        Context context = (Context) options.context;
        String keysetName = (String) options.keysetName;
        String prefFileName = (String) options.prefFileName;
        if (keysetName == null) {
            BindingErrors.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.delegate = (KeysetStore) options.keysetManager;
    }

    /**
     * Holds the tracker only weakly, so this listener does not keep it alive.
     * notifyViewabilityShown reads through the reference.
     */
    public ServiceHolder(ViewabilityTracker tracker) {
        this.type = 9;
        this.delegate = new WeakReference(tracker);
    }

    /**
     * Frames a group-encoded field: a start tag with wire type 3, then the schema writes the body
     * through output.writer, then an end tag with wire type 4. For example, field 5 is framed by
     * tags 43 and 44. It needs the type 23 constructor to have set output.writer first.
     */
    public void writeGroupField(int i, Object obj, FieldSchema schema) {
        ProtoOutput output = (ProtoOutput) this.delegate;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(i, 4);
    }

    /**
     * Sets only the type code, so delegate stays null until assigned elsewhere.
     */
    public ServiceHolder(int i, boolean z) {
        this.type = i;
    }
}
