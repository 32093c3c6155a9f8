/*
 * Routes callbacks from many listener interfaces to one stored target. Each listener method reads
 * kind to decide which call to make and how to cast target and its arguments; a kind not named in
 * a method's switch takes that method's default branch. The constructor takes target before kind,
 * and both stay fixed. Calling a method whose casts do not match the target's real type fails with
 * ClassCastException.
 */
package unnamed;

import android.location.LocationManager;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.J2;
import com.ironsource.L2;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.L0;
import com.maticoo.sdk.video.guava.Z0;
import com.quarilin.ads.quality.base.AdQualityVerificationIncidentListener;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncident;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class CallbackRouter implements com.my.target.tf.b, yads.d03, com.startapp.sdk.internal.l7, com.my.target.y1.a, yads.pi4, yads.vh3, FunctionWithThrowable, OnSuccessListener, ResultListener, Z0, com.maticoo.sdk.video.exo.video.q, com.applovin.impl.v0.c, yads.u53, com.my.target.va.b, com.my.target.p3, com.my.target.ff.a, AdQualityVerificationIncidentListener, com.my.target.g.a, L2, com.my.target.wc.b.a, p.haeg.w.we.a, com.maticoo.sdk.video.exo.util.q, com.applovin.impl.x4.b {

    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 24, 25 and 26 each pass the A0 argument along with a different target type; every
     * other kind, including ones built for other methods, treats target as video.y.
     */
    public void a_5(Object apply) {
        switch (this.kind) {
            case 24:
                ((com.maticoo.sdk.video.exo.x) this.target).a((A0) apply);
                return;
            case 25:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.metadata.c) this.target, (A0) apply);
                return;
            case 26:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.text.d) this.target, (A0) apply);
                return;
            default:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.video.y) this.target, (A0) apply);
                return;
        }
    }

    /**
     * Ignores kind: target is always cast to y3 and the argument to Integer before both go to
     * w3.c.
     */
    public void accept(Object o) {
        com.my.target.w3.c((com.my.target.y3) this.target, (Integer) o);
    }

    /**
     * Kind 7 hands a LocationManager to the u held in target and returns its result; every other
     * kind casts the argument to m5 for u7.e1.
     */
    public Object apply(Object apply) {
        switch (this.kind) {
            case 7:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) this.target, (LocationManager) apply);
            default:
                return com.applovin.impl.u7.e1((com.applovin.impl.u7) this.target, (com.applovin.impl.m5) apply);
        }
    }

    /**
     * Kind 16 calls b on a va target; any other kind calls m on a wa target, so a wrong kind
     * throws ClassCastException instead of doing nothing.
     */
    public void b() {
        switch (this.kind) {
            case 16:
                ((com.my.target.va) this.target).b();
                return;
            default:
                ((com.my.target.wa) this.target).m();
                return;
        }
    }

    public void c(AdQualityVerificationIncident incident) {
        yads.w7.a((yads.w7) this.target, incident);
    }

    /**
     * Kind 11 treats target as an o and every other kind as an L0; both go to the overloaded v.a,
     * whose result is returned.
     */
    public Object get() {
        switch (this.kind) {
            case 11:
                return com.maticoo.sdk.video.exo.v.a((com.maticoo.sdk.video.exo.o) this.target);
            default:
                return com.maticoo.sdk.video.exo.v.a((L0) this.target);
        }
    }

    public void invoke(Object v) {
        yads.rw1.a((yads.j73) this.target, (yads.d24) v);
    }

    public void onSuccess(Object o) {
        com.chartboost.sdk.impl.u2.a((SuccessTarget) this.target, o);
    }

    /**
     * Delegates straight to the target's a and returns its result unchanged.
     */
    public EmptyMarker a(WebView view) {
        return ((p.haeg.w.we) this.target).a(view);
    }

    public J2 a(boolean mraidEnv) {
        return com.ironsource.wa.b((com.ironsource.wa) this.target, mraidEnv);
    }

    /**
     * Both branches cast the input to Throwable; kind 3 picks a t1 target, any other kind a u1.
     */
    public Object a_4(Object input) {
        switch (this.kind) {
            case 3:
                return ((com.startapp.sdk.internal.t1) this.target).a((Throwable) input);
            default:
                return ((com.startapp.sdk.internal.u1) this.target).a((Throwable) input);
        }
    }

    /**
     * Kind 5 reads the string from a ty2 target, otherwise from an xh3 target.
     */
    public String a_6() {
        switch (this.kind) {
            case 5:
                return yads.ty2.a((yads.ty2) this.target);
            default:
                return yads.xh3.a((yads.xh3) this.target);
        }
    }

    /**
     * Three-way dispatch: kinds 6 and 18 name their own targets, and all remaining kinds fall
     * through to wc.h.
     */
    public void a() {
        switch (this.kind) {
            case 6:
                yads.ty2.a((yads.ji3) this.target);
                return;
            case 18:
                com.my.target.w6.a((com.my.target.w6) this.target);
                return;
            default:
                com.my.target.wc.h((com.my.target.wc) this.target);
                return;
        }
    }

    public void a(Display d) {
        ((com.maticoo.sdk.video.exo.video.v) this.target).a(d);
    }

    /**
     * Kind 0 passes the view and parameter to rj.d with a ViewEventTarget; any other kind uses
     * rj.b with a tf.a target.
     */
    public void a(View view, com.my.target.w2 param) {
        switch (this.kind) {
            case 0:
                com.my.target.rj.d((ViewEventTarget) this.target, view, param);
                return;
            default:
                com.my.target.rj.b((com.my.target.tf.a) this.target, view, param);
                return;
        }
    }

    public void a(com.applovin.impl.v0.b listener) {
        com.applovin.impl.v0.a((com.applovin.impl.v0) this.target, listener);
    }

    public void a(com.my.target.b9 banner, int index, com.my.target.w2 param, View view) {
        com.my.target.th.b((com.my.target.d2.b) this.target, banner, index, param, view);
    }

    public int a(Object other) {
        return yads.v53.a((yads.b52) this.target, (yads.h53) other);
    }

    public void a(boolean finished, Object num_direction, Object conf_value) {
        com.applovin.impl.x4.b((com.applovin.impl.x4.a) this.target, finished, num_direction, conf_value);
    }
}
