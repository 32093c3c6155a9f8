/*
 * A value factory that picks one of twenty-five static factory calls using the index fixed at
 * construction, and returns that call's result as an Object. invoke runs the chosen call again on
 * every call and caches nothing. Indices 0 to 23 each have their own case. Every other value,
 * including negative ones, falls through to the default case.
 */
package unnamed;

import com.yandex.mobile.ads.mediation.maticoo.zmg;
import com.yandex.mobile.ads.mediation.vungle.vuj;

public final class AdapterFactory implements ValueFactory {

    /**
     * This fixed index is the only state the class has. It selects the branch invoke takes, so one
     * class can stand in for many separate factories.
     */
    public final int index;

    public AdapterFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                return com.chartboost.sdk.impl.u2.f();
            case 1:
                return com.chartboost.sdk.impl.v7.a();
            case 2:
                return com.chartboost.sdk.impl.va.a();
            case 3:
                return yads.ve.a();
            case 4:
                return vuj.a();
            case 5:
                return yads.xd3.c();
            case 6:
                return yads.xe.a();
            case 7:
                return yads.xe.b();
            case 8:
                return com.yandex.mobile.ads.mediation.unityads.y.a();
            case 9:
                return com.yandex.mobile.ads.mediation.unityads.y.b();
            case 10:
                return com.yandex.mobile.ads.mediation.unityads.y.d();
            case 11:
                return com.yandex.mobile.ads.mediation.unityads.y.g();
            case 12:
                return com.yandex.mobile.ads.mediation.unityads.y.f();
            case 13:
                return com.yandex.mobile.ads.mediation.unityads.y.e();
            case 14:
                return com.yandex.mobile.ads.mediation.unityads.y.c();
            case 15:
                return com.chartboost.sdk.impl.y3.a();
            case 16:
                return yads.y81.a();
            case 17:
                return com.chartboost.sdk.impl.ya.h();
            case 18:
                return yads.ye0.a();
            case 19:
                return yads.yo0.b();
            case 20:
                return yads.yo0.a();
            case 21:
                // This is the only branch that passes an argument, and the argument is a literal
                // null.
                return yads.yr1.a(null);
            case 22:
                return yads.zd5.a();
            case 23:
                return com.chartboost.sdk.impl.zh.f();
            // This branch catches every unmatched index. For example, both 24 and -1 end here.
            default:
                return zmg.a();
        }
    }
}
