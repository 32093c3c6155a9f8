/*
 * Packs many unrelated one-argument callbacks into a single Function1. The constructor stores a
 * receiver object and a kind. invoke() casts the receiver and the argument to the types that kind
 * expects, then forwards to the matching static helper or instance method. The kind must agree
 * with the receiver's real type: a mismatch surfaces as a ClassCastException only when invoke()
 * runs, not at construction. Most branches return whatever their delegate returns. Kind 14 does
 * its own work instead, copying install-referrer details into a SharedPreferences editor.
 */
package unnamed;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.inmobi.ims;
import com.yandex.mobile.ads.mediation.inmobi.imt;
import com.yandex.mobile.ads.mediation.inmobi.imu;
import com.yandex.mobile.ads.mediation.ironsource.isd;
import com.yandex.mobile.ads.mediation.pangle.pao;
import com.yandex.mobile.ads.mediation.pangle.pay;

import java.util.LinkedHashMap;
import java.util.Map;

import sg.bigo.ads.api.RewardVideoAd;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object t) {
        // Kinds 0 to 28 are listed explicitly. Any other value, including negatives, falls to the
        // default branch. That branch casts the argument to the same type as kind 22 but expects a
        // different receiver.
        switch (kind) {
            case 0:
                return ims.a((MediatedBidderTokenLoadListener) target, (Error) t);
            case 1:
                return imu.a((imt) target, (Error) t);
            case 2:
                return yads.is3.a((yads.is3) target, (yads.ck3) t);
            case 3:
                return (isd.a((isd) target, (com.yandex.mobile.ads.mediation.ironsource.c) t));
            case 4:
                return com.startapp.sdk.internal.ja.a((InputMethodManager) target, (InputMethodInfo) t);
            case 5:
                // Kinds 5, 16 and 27 call the receiver's own method with the argument cast to
                // Boolean; a null argument passes that cast unchanged.
                return ((p.haeg.w.k1) target).a((Boolean) t);
            case 6:
                return com.chartboost.sdk.impl.kd.a((com.chartboost.sdk.impl.kd) target, (Throwable) t);
            case 7:
                return yads.kf1.a((yads.xo0) target, (yads.xy1) t);
            case 8:
                return (com.chartboost.sdk.impl.kk.a((Map) target, (com.chartboost.sdk.impl.ii) t));
            case 9:
                // Kinds 9, 11, 13, 15 and 17 share one pattern: an instance call on the receiver
                // that takes the argument as a WebView.
                return ((p.haeg.w.kx.a) target).a((WebView) t);
            case 10:
                return com.chartboost.sdk.impl.l9.a((com.chartboost.sdk.impl.l9) target, (com.chartboost.sdk.impl.pb) t);
            case 11:
                return ((p.haeg.w.ll) target).a((WebView) t);
            case 12:
                return yads.lo1.a((yads.lo1) target, (String) t);
            case 13:
                return ((p.haeg.w.m1) target).a((WebView) t);
            case 14:
                // Kind 14 treats the argument as an open SharedPreferences editor and the receiver
                // as the referrer snapshot to store. It only stages edits, so the caller still has
                // to apply or commit the editor before anything is saved.
                android.content.SharedPreferences.Editor prefs = (android.content.SharedPreferences.Editor) t;
                InstallReferrerInfo referrerState = (InstallReferrerInfo) target;
                String referrerUrl = referrerState.referrerUrl;
                // Each nullable field is either written or explicitly removed. A value missing
                // from the new snapshot therefore erases a stale value from an earlier save
                // instead of leaving it in place.
                if (referrerUrl == null) {
                    prefs.remove("install_referrer_url");
                } else {
                    prefs.putString("install_referrer_url", referrerUrl);
                }
                String installVersion = referrerState.installVersion;
                if (installVersion == null) {
                    prefs.remove("install_version");
                } else {
                    prefs.putString("install_version", installVersion);
                }
                // The four timestamp fields go to CommonUtils.putLongOrRemove, each under its own
                // key, rather than the inline null checks used for the strings.
                CommonUtils.putLongOrRemove(prefs, "install_referrer_click_sec", referrerState.referrerClickSec);
                CommonUtils.putLongOrRemove(prefs, "install_begin_sec", referrerState.installBeginSec);
                CommonUtils.putLongOrRemove(prefs, "install_referrer_click_server_sec", referrerState.referrerClickServerSec);
                CommonUtils.putLongOrRemove(prefs, "install_begin_server_sec", referrerState.installBeginServerSec);
                Boolean googlePlayInstant = referrerState.googlePlayInstant;
                if (googlePlayInstant == null) {
                    prefs.remove("is_google_play_instant");
                } else {
                    // The flag is stored as an int: true becomes 1 and false becomes 0, while null
                    // removes the key. Readers therefore see three states: 1, 0 and absent.
                    prefs.putInt("is_google_play_instant", googlePlayInstant ? 1 : 0);
                }
                // This kind has no real result, so it returns the shared EmptyMarker instance to
                // satisfy Function1's non-void return.
                return EmptyMarker.INSTANCE;
            case 15:
                return ((p.haeg.w.n8.a) target).a((WebView) t);
            case 16:
                return ((p.haeg.w.ne) target).a((Boolean) t);
            case 17:
                return ((p.haeg.w.ng.a) target).a((WebView) t);
            case 18:
                return com.yandex.mobile.ads.mediation.bigoads.o0.a((com.yandex.mobile.ads.mediation.bigoads.o0) target, (RewardVideoAd) t);
            case 19:
                return yads.ob3.a((yads.ob3) target, (yads.ge3) t);
            case 20:
                return (com.chartboost.sdk.impl.oh.a((LinkedHashMap) target, (DataEntry) t));
            case 21:
                return com.yandex.mobile.ads.mediation.pangle.p_2.a((com.yandex.mobile.ads.mediation.pangle.o) target, (com.yandex.mobile.ads.mediation.pangle.o) t);
            case 22:
                return yads.pa5.a((yads.pa5) target, (yads.ia5) t);
            case 23:
                return pao.a((pao) target, (PAGInterstitialAd) t);
            case 24:
                return pay.a((pay) target, (PAGRewardedAd) t);
            case 25:
                return yads.ph1.a((yads.vh1) target, (Boolean) t);
            case 26:
                return com.yandex.mobile.ads.mediation.pangle.q0.a((com.yandex.mobile.ads.mediation.pangle.q0) target, (PAGNativeAd) t);
            case 27:
                return ((p.haeg.w.q1) target).a((Boolean) t);
            case 28:
                return com.chartboost.sdk.impl.rb.a((com.chartboost.sdk.impl.ob) target, (DataEntry) t);
            default:
                return yads.ry1.a((yads.ry1) target, (yads.ia5) t);
        }
    }
}
