/*
 * Bundles small adapters for several external interfaces in one class, plus static helpers that
 * throw formatted exceptions. The kind, fixed at construction, picks which static helper each
 * interface method forwards to. a_8 tests a Long, String or Double value, apply maps an object or
 * a View, and a returns an extractor array. A kind not listed in a switch reaches that switch's
 * default branch.
 */
package unnamed;

import android.view.View;

public final class ThrowingPredicate
        implements yads.ce1, yads.z95, yads.zy4, com.maticoo.sdk.video.exo.extractor.v, fu2, com.my.target.i5 {
    public final int kind;

    public ThrowingPredicate(int kind) {
        this.kind = kind;
    }

    public static void throwClassCast() { throw new ClassCastException(); }

    public static void throwLengthTooLarge(int a, int b) {
        throw new IllegalArgumentException("Length too large: " + a + b);
    }

    public static void throwWriteIndexError(int c, long index) {
        // The first argument is printed as a character, so c = 65 appears as A.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) c + " at index " + index);
    }

    /**
     * The builder already holds the message prefix; the length is appended before throwing.
     */
    public static void throwIllegalArgumentWithBuilder(int length, StringBuilder sb) {
        sb.append(length);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnchecked(String message) {
        sneakyThrow(new yads.bn3(message));
    }

    public static void throwWithCause(String message, Exception cause) {
        sneakyThrow(new yads.wy3(message, cause, true, 1));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public boolean a_8(Object o) {
        switch (kind) {
            case 1:
                return yads.bh1.a((Long) o);
            case 3:
                return yads.bl1.a((Long) o);
            case 6:
                return yads.bu0.a((String) o);
            case 15:
                return yads.c31.a((Long) o);
            case 17:
                return yads.cb1.a((Double) o);
            case 18:
                return yads.cb1.b((Double) o);
            case 19:
                return yads.cb1.c((Double) o);
            case 20:
                return yads.cb1.d((Double) o);
            case 24:
                return yads.ck1.a((Long) o);
            case 25:
                return yads.ck1.b((Long) o);
            case 26:
                return yads.ck1.c((Long) o);
            case 27:
                return yads.ck1.d((Long) o);
            // Every unlisted kind, including kinds used by apply or a, casts o to Long here.
            default:
                return yads.ck1.e((Long) o);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 10:
                return com.applovin.impl.c3.y((com.applovin.impl.m5) o);
            case 11:
                return com.applovin.impl.c3.v((com.applovin.impl.m5) o);
            case 12:
                return com.applovin.impl.c3.u((com.applovin.impl.m5) o);
            case 13:
                return com.applovin.impl.c3.w((com.applovin.impl.m5) o);
            case 14:
                return com.applovin.impl.c3.x((com.applovin.impl.m5) o);
            case 21:
                return com.my.target.ce.h((View) o);
            // Any other kind casts o to a View.
            default:
                return com.my.target.ij.a((View) o);
        }
    }

    @Override
    public int a_4() {
        return yads.bz4.h();
    }

    @Override
    public com.maticoo.sdk.video.exo.extractor.q[] a() {
        switch (kind) {
            case 8:
                return com.maticoo.sdk.video.exo.extractor.flac.c.b();
            // Kind 8 picks one extractor factory, and any other kind picks the other.
            default:
                return com.maticoo.sdk.video.exo.extractor.ts.c.b();
        }
    }
}
