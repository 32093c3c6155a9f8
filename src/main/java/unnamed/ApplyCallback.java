/*
 * Wraps a captured owner.apply call as a two-argument Kotlin function that casts the first
 * argument to ChainState, reads and discards the second as an Integer, and re-runs apply with the
 * three stored values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ApplyCallback implements Function2 {
    public final ApplyTarget owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    public ApplyCallback(ApplyTarget owner, Object first, Object second, Object third, int flags) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ChainState chainState = (ChainState) p0;
        ((Integer) p1).intValue();
        // Setting bit 1 on the updated flags means every re-run carries that bit, whatever the
        // captured flags were.
        this.owner.apply(this.first, this.second, this.third, chainState, ChangeFlags.update(this.flags) | 1);
        return EmptyMarker.INSTANCE;
    }
}
