/*
 * Defers a call on the owner with the stored message. Kind 0 runs the static m method; every other
 * kind runs c.
 */
package unnamed;

public final class DeferredCall2 implements Runnable {
    public final int kind;
    public final com.applovin.impl.y1 owner;
    public final String message;

    public DeferredCall2(com.applovin.impl.y1 owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        com.applovin.impl.y1 y12;
        switch (this.kind) {
            default: {
                y12 = this.owner;
                com.applovin.impl.y1.c(y12, this.message);
                return;
            }
            case 0:
        }
        y12 = this.owner;
        com.applovin.impl.y1.m(y12, this.message);
    }
}
