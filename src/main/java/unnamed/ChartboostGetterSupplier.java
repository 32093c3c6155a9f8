/*
 * Acts as a deferred getter. invoke returns the result of one of four static calls on the stored
 * owner, chosen by type, and any code other than 0 to 2 takes the last one.
 */
package unnamed;

import com.chartboost.sdk.impl.w0;

public final class ChartboostGetterSupplier implements Thunk {
    public final int type;
    public final w0 owner;

    public ChartboostGetterSupplier(w0 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return w0.d(owner);
            case 1:
                return w0.a(owner);
            case 2:
                return w0.b(owner);
            default:
                return w0.c(owner);
        }
    }
}
