/*
 * Runs one of many deferred calls, picked by kind, on a payload stored at construction, so one
 * Runnable class stands in for each call. Kinds 0 to 28 cast payload to the type their case
 * expects and make a single method call with it. Any other kind registers a default network
 * callback. A payload whose type does not match its kind fails with ClassCastException when run,
 * not when built.
 */
package unnamed;

import android.net.ConnectivityManager;

import com.inmobi.media.Yi;
import com.ironsource.P8;
import com.ironsource.ag$b;

import java.io.File;

import p.haeg.w.e1$a;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SwitchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // Most cases pass payload as the argument of a static call. Kinds 14, 21, 23, 25 and
            // 27 instead invoke a method on payload itself.
            case 0 -> Yi.a((Yi) payload);
            case 1 -> com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) payload);
            case 2 -> com.startapp.sdk.ads.video.a.a((com.startapp.sdk.ads.video.a) payload);
            case 3 -> com.ironsource.ag.f((com.ironsource.ag) payload);
            case 4 -> com.ironsource.ag.b((P8) payload);
            case 5 -> ag$b.b((ag$b) payload);
            case 6 -> yads.as3.a((yads.cs3) payload);
            case 7 -> yads.aw3.a((yads.aw3) payload);
            case 8 -> com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) payload);
            case 9 -> com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) payload);
            case 10 -> com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) payload);
            case 11 -> com.vungle.ads.internal.session.b.b((File) payload);
            case 12 -> com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) payload);
            case 13 -> com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) payload);
            case 14 -> ((com.startapp.sdk.adsbase.c) payload).d();
            // Here payload is itself a Runnable and is passed to c4.b.
            case 15 -> com.my.target.c4.b((Runnable) payload);
            case 16 -> com.ironsource.cc.P((com.ironsource.cc) payload);
            case 17 -> yads.cg3.a((yads.g60) payload);
            case 18 -> yads.cg3.a((yads.cg3) payload);
            case 19 -> com.startapp.sdk.adsbase.d.a((com.startapp.sdk.adsbase.d) payload);
            case 20 -> com.chartboost.sdk.impl.d.a((com.chartboost.sdk.impl.d) payload);
            case 21 -> ((com.applovin.impl.a) payload).b();
            case 22 -> com.inmobi.media.dj.a((com.inmobi.media.dj) payload);
            case 23 -> ((io.appmetrica.analytics.impl.e) payload).a();
            case 24 -> com.my.tracker.obfuscated.e.a((com.my.tracker.obfuscated.e) payload);
            case 25 -> ((com.maticoo.sdk.video.exo.analytics.e) payload).e();
            case 26 -> p.haeg.w.e1.j((p.haeg.w.e1) payload);
            case 27 -> ((com.applovin.impl.e1) payload).notifyDataSetChanged();
            case 28 -> e1$a.a((e1$a) payload);
            default -> {
                ads_mobile_sdk.e32 holder = (ads_mobile_sdk.e32) payload;
                DefaultNetworkCallback newCallback = new DefaultNetworkCallback(holder, 1);
                // Registration failures are ignored.
                try {
                    // A null connectivity service makes getClass throw NullPointerException, and
                    // registration throws SecurityException without the network-state permission.
                    // Both end in the catch, which leaves the callback unregistered.
                    Object connectivityManager = holder.a.getSystemService("connectivity");
                    connectivityManager.getClass();
                    ((ConnectivityManager) connectivityManager).registerDefaultNetworkCallback(newCallback);
                } catch (Throwable ignored) { }
            }
        }
    }
}
