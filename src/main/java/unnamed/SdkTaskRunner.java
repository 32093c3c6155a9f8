/*
 * Runnable that calls one of seven static routines on a stored SDK object, chosen by an integer
 * kind fixed at construction.
 */
package unnamed;

public final class SdkTaskRunner implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.l sdk;

    public SdkTaskRunner(int i, com.applovin.impl.sdk.l sdk) {
        this.kind = i;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.sdk.l sdk = this.sdk;
        // Kinds 0 to 5 each map to one routine. Every other value, including negative ones, falls
        // through to the default call.
        switch (i) {
            case 0:
                com.applovin.impl.sdk.l.j(sdk);
                return;
            case 1:
                com.applovin.impl.sdk.l.l(sdk);
                return;
            case 2:
                com.applovin.impl.sdk.l.k(sdk);
                return;
            case 3:
                com.applovin.impl.sdk.l.i(sdk);
                return;
            case 4:
                com.applovin.impl.o2.c(sdk);
                return;
            case 5:
                com.applovin.impl.r8.f(sdk);
                return;
            default:
                com.applovin.impl.r8.g(sdk);
                return;
        }
    }
}
