/*
 * Routes one callback to one of nine static handlers on yads.rw1, chosen by the index fixed at
 * construction. Each call casts its argument to yads.d24 and passes it together with the stored
 * yads.x14 target.
 */
package unnamed;

public final class ConsumerDispatcher implements yads.d03 {
    public final int index;
    public final yads.x14 target;

    public ConsumerDispatcher(yads.x14 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.index;
        yads.x14 target = this.target;
        // A non-null argument of any other type throws ClassCastException here. A null argument
        // passes the cast unchanged.
        yads.d24 value = (yads.d24) obj;
        // Indices 0 to 7 each select a fixed handler. Any other value, negatives included, goes to
        // rw1.b in the default branch.
        switch (i) {
            case 0:
                yads.rw1.c(target, value);
                break;
            case 1:
                yads.rw1.d(target, value);
                break;
            case 2:
                yads.rw1.e(target, value);
                break;
            case 3:
                yads.rw1.f(target, value);
                break;
            case 4:
                yads.rw1.g(target, value);
                break;
            case 5:
                yads.rw1.h(target, value);
                break;
            case 6:
                yads.rw1.i(target, value);
                break;
            case 7:
                yads.rw1.a(target, value);
                break;
            default:
                yads.rw1.b(target, value);
                break;
        }
    }
}
