/*
 * Defers a call on a stored target until invoke runs, with index choosing which of eleven static
 * methods receives that target. Indices 0 to 9 each map to one method, and any other index,
 * including a negative one, goes to the default branch. The stored target is the only argument
 * passed.
 */
package unnamed;

public final class TargetDispatcher implements ProviderFunction {
    /**
     * Fixed at construction, so every invoke on an instance makes the same call.
     */
    public final int index;
    public final com.chartboost.sdk.impl.e6 target;

    public TargetDispatcher(com.chartboost.sdk.impl.e6 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // unnamed.ProviderFunction
    public final Object invoke() {
        com.chartboost.sdk.impl.e6 target = this.target;
        switch (this.index) {
            case 0:
                return com.chartboost.sdk.impl.e6.a(target);
            case 1:
                return com.chartboost.sdk.impl.e6.h(target);
            case 2:
                return com.chartboost.sdk.impl.e6.i(target);
            case 3:
                return com.chartboost.sdk.impl.e6.j(target);
            case 4:
                return com.chartboost.sdk.impl.e6.b(target);
            case 5:
                return com.chartboost.sdk.impl.e6.d(target);
            case 6:
                return com.chartboost.sdk.impl.e6.c(target);
            case 7:
                return com.chartboost.sdk.impl.e6.g(target);
            case 8:
                return com.chartboost.sdk.impl.e6.f(target);
            case 9:
                return com.chartboost.sdk.impl.e6.e(target);
            default:
                return com.chartboost.sdk.impl.e6.k(target);
        }
    }
}
