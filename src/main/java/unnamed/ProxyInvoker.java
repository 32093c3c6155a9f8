/*
 * Kotlin two-argument function that forwards the stored owner and both arguments to a static
 * overload on the owner's class. Mode 0 casts the second argument to one parameter type, and every
 * other mode casts it to another, so the mode must match the values passed at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ProxyInvoker implements Function2 {
    public final int mode;
    public final yads.fm2 owner;

    public ProxyInvoker(yads.fm2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return yads.fm2.a(this.owner, (yads.w8) first, (yads.c62) second);
            default:
                return yads.fm2.a(this.owner, (yads.w8) first, (yads.fc3) second);
        }
    }
}
