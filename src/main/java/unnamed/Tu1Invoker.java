/*
 * Defers a call into tu1 until invoke: mode 0 calls tu1.a with the stored source, and any other
 * mode calls tu1.b.
 */
package unnamed;

import yads.tu1;

public final class Tu1Invoker implements ProviderFunction {
    public final int mode;
    public final tu1 source;

    public Tu1Invoker(tu1 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        tu1 tracker = source;
        switch (mode) {
            case 0:
                return tu1.a(tracker);
            default:
                return tu1.b(tracker);
        }
    }
}
