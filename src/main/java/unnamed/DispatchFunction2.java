/*
 * Maps one object by handing it to one of thirty static functions, chosen by an integer fixed at
 * construction. Cases 0 to 28 each name a specific target, and any other value falls to the
 * default branch. The function adds no state or logic of its own beyond the cast each branch
 * applies before delegating.
 */
package unnamed;

public final class DispatchFunction2 implements ObjectFunction {
    /**
     * Values 0 to 28 pick a numbered branch, and any other value, including a negative one, uses
     * the default branch.
     */
    public final int switching_field;

    public DispatchFunction2(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts must match the selected target: case 0 unboxes a Byte, so null throws
        // NullPointerException, and cases 1, 2 and 8 expect a String. A wrong type throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                return com.chartboost.sdk.impl.p6.a(((Byte) obj).byteValue());
            case 1:
                return com.chartboost.sdk.impl.pa.a((String) obj);
            case 2:
                return yads.pk1.a((String) obj);
            case 3:
                return yads.pp0.a(obj);
            case 4:
                return yads.py0.a(obj);
            case 5:
                return yads.py0.b(obj);
            case 6:
                return yads.qe1.a(obj);
            case 7:
                return yads.qj1.a((yads.rg1) obj);
            case 8:
                return yads.qm1.a((String) obj);
            case 9:
                return com.chartboost.sdk.impl.r1.a((com.chartboost.sdk.impl.m1) obj);
            // Cases 10 to 15 call six different methods of the same class and pass the argument
            // uncast.
            case 10:
                return yads.r41.a(obj);
            case 11:
                return yads.r41.b(obj);
            case 12:
                return yads.r41.c(obj);
            case 13:
                return yads.r41.d(obj);
            case 14:
                return yads.r41.e(obj);
            case 15:
                return yads.r41.f(obj);
            case 16:
                return yads.ra1.a(obj);
            case 17:
                return yads.ra1.b(obj);
            // Cases 18 to 28 and the default all go to rb. Case 18 takes a pb and the rest take an
            // ob, so cases 18 and 26 reach different overloads of the same method name.
            case 18:
                return com.chartboost.sdk.impl.rb.a((com.chartboost.sdk.impl.pb) obj);
            case 19:
                return com.chartboost.sdk.impl.rb.j((com.chartboost.sdk.impl.ob) obj);
            case 20:
                return com.chartboost.sdk.impl.rb.k((com.chartboost.sdk.impl.ob) obj);
            case 21:
                return com.chartboost.sdk.impl.rb.l((com.chartboost.sdk.impl.ob) obj);
            case 22:
                return com.chartboost.sdk.impl.rb.m((com.chartboost.sdk.impl.ob) obj);
            case 23:
                return com.chartboost.sdk.impl.rb.n((com.chartboost.sdk.impl.ob) obj);
            case 24:
                return com.chartboost.sdk.impl.rb.o((com.chartboost.sdk.impl.ob) obj);
            case 25:
                return com.chartboost.sdk.impl.rb.b((com.chartboost.sdk.impl.ob) obj);
            case 26:
                return com.chartboost.sdk.impl.rb.a((com.chartboost.sdk.impl.ob) obj);
            case 27:
                return com.chartboost.sdk.impl.rb.c((com.chartboost.sdk.impl.ob) obj);
            case 28:
                return com.chartboost.sdk.impl.rb.d((com.chartboost.sdk.impl.ob) obj);
            default:
                return com.chartboost.sdk.impl.rb.e((com.chartboost.sdk.impl.ob) obj);
        }
    }
}
