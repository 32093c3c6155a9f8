/*
 * Runs one of several zero-argument actions, chosen by an integer kind, against a single target
 * object, and casts that target to the type the kind expects. Kinds 0 through 18 each have their
 * own branch, and any other value falls to the default, which runs the target as a ScheduledTask.
 * The branches read configuration values, build clients, parse input and look up an analytics
 * instance by reflection inside a closeable scope. Branches that only cause side effects return
 * EmptyMarker.INSTANCE, and every throwable, checked or not, leaves invoke unchanged through
 * throwUnchecked.
 */
package unnamed;

import ads_mobile_sdk.av0;
import ads_mobile_sdk.bn0;
import ads_mobile_sdk.c21;
import ads_mobile_sdk.d91;
import ads_mobile_sdk.dt2;
import ads_mobile_sdk.ep3;
import ads_mobile_sdk.eq2;
import ads_mobile_sdk.fo;
import ads_mobile_sdk.fw0;
import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih1;
import ads_mobile_sdk.kh3;
import ads_mobile_sdk.ki;
import ads_mobile_sdk.ks0;
import ads_mobile_sdk.mi0;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.mv0;
import ads_mobile_sdk.n53;
import ads_mobile_sdk.nm2;
import ads_mobile_sdk.ou0;
import ads_mobile_sdk.ov;
import ads_mobile_sdk.p30;
import ads_mobile_sdk.qr0;
import ads_mobile_sdk.rg3;
import ads_mobile_sdk.s01;
import ads_mobile_sdk.s8;
import ads_mobile_sdk.sy0;
import ads_mobile_sdk.tu0;
import ads_mobile_sdk.u11;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.ux2;
import ads_mobile_sdk.wh0;
import ads_mobile_sdk.ws;
import ads_mobile_sdk.xh3;
import ads_mobile_sdk.yq3;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.TimeoutCancellationException;

public final class DeferredAction extends Lambda implements ProviderFunction {
    /**
     * Selects the branch in invoke: 0 through 18 are handled explicitly, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int kind;
    /**
     * Cast per kind in invoke, so a target whose runtime type doesn't match its kind raises
     * ClassCastException, which propagates unchanged.
     */
    public final Object target;

    public DeferredAction(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The closing catch sends every throwable, including checked ones from reflection, out
        // through throwUnchecked, so invoke needs no throws clause.
        try {
            switch (this.kind) {
                case 0:
                    return (ProvidedValue) ((ProviderHolder) this.target).provider.invoke();
                case 1: {
                    c21 config = (c21) target;
                    ClientSettings appSettings = config.d.a();
                    // A non-null settings object with force_use_cronet set returns true before
                    // ovFlags is queried; otherwise the result is the query for the enabled key
                    // with FALSE as the first argument.
                    if (appSettings != null && appSettings.extras.getBoolean("force_use_cronet")) {
                        return true;
                    }
                    ov ovFlags = config.a;
                    // getClass() throws NullPointerException on a null reference, so a missing
                    // ovFlags fails here, and the same pattern guards the later getClass() calls.
                    ovFlags.getClass();
                    return ((Boolean) ovFlags.a(Boolean.FALSE, "gads:use_cronet_for_http_client:enabled", fo.a)).booleanValue();
                }
                case 2: {
                    ep3 prefetch3p = (ep3) target;
                    ov ovFlags = prefetch3p.e;
                    ovFlags.getClass();
                    return (Boolean) ovFlags.a(Boolean.FALSE, "gads:startup_webview_during_initialization:enabled", fo.a);
                }
                case 3: {
                    p30 config = (p30) target;
                    mi0 manager = config.g;
                    fo source = fo.a;
                    ov ovFlags = config.b;
                    // Without a manager, the result depends only on the fallback-provider key, or
                    // is true when ovFlags is also null; with a manager, the tier is compared
                    // against a threshold below.
                    if (manager == null) {
                        if (ovFlags != null) {
                            return ((Boolean) ovFlags.a(Boolean.TRUE, "gads:use_cronet_fallback_provider_for_offline_client:enabled", source)).booleanValue();
                        }
                        return true;
                    }
                    // manager.b() runs when ovFlags is null or the key query yields true, and it
                    // runs before manager.b is read below.
                    if (ovFlags == null || ((Boolean) ovFlags.a(Boolean.TRUE, "gads:initialize_device_tier_manager_in_cronet_provider:enabled", source)).booleanValue()) {
                        manager.b();
                    }
                    // qr0.B is the threshold unless ovFlags is present, in which case the
                    // memory-threshold key query supplies it with qr0.B passed in.
                    int threshold = qr0.B;
                    if (ovFlags != null) {
                        threshold = ((Number) ovFlags.a(Integer.valueOf(qr0.B), "gads:cronet_fallback_device_memory_threshold", fo.a$11)).intValue();
                    }
                    wh0 tier = (wh0) manager.b.get();
                    // True when the tier number is at or below the threshold; for example, with
                    // threshold 2 a tier numbered 1 gives true and a tier numbered 3 gives false.
                    return tier.getNumber() <= threshold;
                }
                case 4:
                    return AppSet.getClient(((ki) target).a);
                case 5: {
                    ks0 bridge = (ks0) target;
                    sy0 webView = bridge.G;
                    // An unset container makes throwUninitializedProperty throw; the throw null
                    // ends the branch if that helper returns.
                    if (webView == null) {
                        Assertions.throwUninitializedProperty("gmaWebViewContainer");
                        throw null;
                    }
                    return webView.a;
                }
                case 6: {
                    JsonObject json = (JsonObject) target;
                    String params = "";
                    List errors = null;
                    // Every entry is scanned: "params" sets the string, "csrb_errors" is split at
                    // commas, and other keys are ignored. A missing key leaves its default, so
                    // {"params":"x"} yields n53("x", null).
                    Iterator iterator = ((EntrySetView) json.content.entrySet()).iterator();
                    while (iterator.hasNext()) {
                        Map.Entry next = ((EntryIterator) iterator).nextEntry();
                        String key = (String) next.getKey();
                        JsonValue value = (JsonValue) next.getValue();
                        if (Assertions.areEqual(key, "params")) {
                            params = value.stringContent();
                            params.getClass();
                        } else {
                            if (Assertions.areEqual(key, "csrb_errors")) {
                                String csv = value.stringContent();
                                csv.getClass();
                                errors = StringUtils2.split(csv, new String[]{","}, 0, 6);
                            }
                        }
                    }
                    return new n53(params, errors);
                }
                case 7:
                    return ((nm2) this.target).getViewSignals();
                case 8: {
                    // The factory receives the a field of the s01 target, and getClass() then
                    // rejects a null service with NullPointerException.
                    DeepLinkServiceClient service = HsdpDeepLinkServiceFactory.create(((s01) this.target).a);
                    service.getClass();
                    return service;
                }
                case 9:
                    ((mt0) this.target).a$1(2);
                    return EmptyMarker.INSTANCE;
                case 10:
                    u11 connect = (u11) target;
                    c21 config = connect.a;
                    NetworkClient client;
                    // The boolean held by config.e picks the supplier: config.c when true,
                    // config.b when false. Either result is null-checked before the cast.
                    if (((Boolean) config.e.getValue()).booleanValue()) {
                        Object c = config.c.get();
                        c.getClass();
                        client = (NetworkClient) c;
                    } else {
                        Object b = config.b.get();
                        b.getClass();
                        client = (NetworkClient) b;
                    }
                    // Listeners are attached only when non-null, the d91 listener before the ws
                    // one, and the same client instance is returned.
                    d91 statusListener = connect.c;
                    if (statusListener != null) {
                        client.addListener(statusListener);
                    }
                    ws wsListener = connect.b;
                    if (wsListener != null) {
                        client.addListener(wsListener);
                    }
                    return client;
                case 11: {
                    yq3 probe = (yq3) target;
                    ov ovFlags = probe.c;
                    ovFlags.getClass();
                    return (Boolean) ovFlags.a(Boolean.FALSE, "gads:use_gma_profile:enabled", fo.a);
                }
                case 12: {
                    bn0 cc = (bn0) target;
                    Object result = null;
                    fw0 key = fw0.CUI_NAME_INIT_FIREBASE_ANALYTICS;
                    EmptyValue empty = EmptyValue.INSTANCE;
                    kh3 connStrategy = new kh3(new eq2(), new ih1(), new dt2(), new s8());
                    // Both branches run the same body and differ only in how traceScope is
                    // obtained: from hh3 when hh3.b().a is non-null, otherwise from ux2 with cc.c
                    // and connStrategy.
                    if (hh3.b().a != null) {
                        rg3 traceScope = hh3.a(key, empty, true);
                        try {
                            try {
                                fo s = fo.a;
                                ov ovFlags = cc.d;
                                ovFlags.getClass();
                                // When the integration key yields true, the class named by
                                // cc.d.N() is loaded and its static getInstance(Context) is
                                // invoked with cc.a. Any Exception here, such as a missing class
                                // or method, is logged and leaves result null.
                                if (((Boolean) ovFlags.a(Boolean.TRUE, "gads:firebase_analytics_integration:enabled", s)).booleanValue()) {
                                    Object obj = Class.forName(cc.d.N()).getMethod("getInstance", Context.class).invoke(null, cc.a);
                                    result = obj;
                                }
                            } catch (Exception e) {
                                xh3.a("Exception while getting Firebase Analytics SDK instance", e, 4);
                            }
                            // Only an av0 instance is passed to xh3.a; any other object is still
                            // returned as is.
                            if (result instanceof av0) {
                                av0 analytics = (av0) result;
                                xh3.a(analytics, false);
                            }
                        } catch (Throwable thr) {
                            try {
                                traceScope.b(thr);
                                if (thr instanceof CancellationPropagation) throw thr;
                                traceScope.a(thr);
                                if (thr instanceof TimeoutCancellationException) throw new uw0((TimeoutCancellationException) thr);
                                if (thr instanceof CancellationException) throw new ou0((CancellationException) thr);
                                if (!(thr instanceof mv0)) throw new tu0(thr);
                                throw thr;
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    // Whatever is thrown above, closeFinally closes the scope with
                                    // that throwable before it propagates, so the scope is closed
                                    // on both the failure path and the success path.
                                    CloseableUtils.closeFinally(traceScope, th2);
                                }
                            }
                        }
                        traceScope.close();
                    } else {
                        rg3 traceScope = ux2.a(cc.c, key, empty, connStrategy);
                        try {
                            try {
                                fo s = fo.a;
                                ov ovFlags = cc.d;
                                ovFlags.getClass();
                                if (((Boolean) ovFlags.a(Boolean.TRUE, "gads:firebase_analytics_integration:enabled", s)).booleanValue()) {
                                    Object obj = Class.forName(cc.d.N()).getMethod("getInstance", Context.class).invoke(null, cc.a);
                                    result = obj;
                                }
                            } catch (Exception e) {
                                xh3.a("Exception while getting Firebase Analytics SDK instance", e, 4);
                            }
                            if (result instanceof av0) {
                                av0 analytics = (av0) result;
                                xh3.a(analytics, false);
                            }
                        } catch (Throwable thr) {
                            try {
                                traceScope.b(thr);
                                if (thr instanceof CancellationPropagation) throw thr;
                                traceScope.a(thr);
                                if (thr instanceof TimeoutCancellationException) throw new uw0((TimeoutCancellationException) thr);
                                if (thr instanceof CancellationException) throw new ou0((CancellationException) thr);
                                if (!(thr instanceof mv0)) throw new tu0(thr);
                                throw thr;
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    CloseableUtils.closeFinally(traceScope, th2);
                                }
                            }
                        }
                        traceScope.close();
                    }
                    // Null when the integration key yields false or the reflective lookup failed.
                    return result;
                }
                case 13: {
                    DegradeRequest degrade = (DegradeRequest) target;
                    return ResultDispatcher.wrap(ContextUtilsKt.bind(ManagerProvider.get(), degrade.value));
                }
                case 14: {
                    ((CloseableBannerView) target).getOnCloseClickListener().invoke();
                    return EmptyMarker.INSTANCE;
                }
                case 15: {
                    ContractSource contract = (ContractSource) target;
                    // The adapter receives both the source and its params field.
                    return new ContractAdapter(contract, contract.params);
                }
                case 16:
                    return new ItemWrapper(((ItemSource) target).items);
                case 17: {
                    RuleDescriptor rule = (RuleDescriptor) target;
                    String raw = rule.raw;
                    Object dto = null;
                    // A null or empty raw string skips parsing and returns null. A parse failure
                    // is reported to ErrorReporter.DEFAULT and also returns null, so the two cases
                    // look the same to callers.
                    if (raw != null && raw.length() != 0) {
                        try {
                            dto = EnumEntriesSupport.parse(raw);
                        } catch (Throwable thr) {
                            ErrorReporter.DEFAULT.report(thr);
                        }
                    }
                    return dto;
                }
                case 18:
                    ((PendingTask) target).run();
                    return EmptyMarker.INSTANCE;
                // Any kind above 18 or below 0 lands here and treats the target as a
                // ScheduledTask.
                default:
                    ((ScheduledTask) target).run();
                    return EmptyMarker.INSTANCE;
            }
        } catch (Throwable thrown) {
            // throwUnchecked never returns; the leading throw lets the branch end while the
            // original throwable propagates unwrapped.
            throw throwUnchecked(thrown);
        }
    }

    /**
     * T is erased, so this cast does nothing at run time and any throwable, checked or not, is
     * rethrown as itself.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
