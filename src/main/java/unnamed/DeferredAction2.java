/*
 * Runnable that, when run, calls one of four static z1 methods on the stored target, chosen by
 * kind. Any kind other than 0, 1 or 2 goes to E.
 */
package unnamed;

import com.applovin.impl.z1;

public final class DeferredAction2 implements Runnable {

    public final z1 target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> z1.F(this.target);
            case 1 -> z1.D(this.target);
            case 2 -> z1.C(this.target);
            default -> z1.E(this.target);
        }
    }

    public DeferredAction2(final z1 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

}
