/*
 * Immutable triple of width, height and aspect ratio with value equality; DEFAULT is 0 by 0 at
 * ratio 1.0.
 */
package unnamed;

public final class SizeSpec {
    public static final SizeSpec DEFAULT = new SizeSpec(0, 0, 1.0f);

    static {
        RangeUtil.intToKey(0);
        RangeUtil.intToKey(1);
        RangeUtil.intToKey(3);
    }

    public final int width;
    public final int height;
    public final float aspectRatio;

    public SizeSpec(final int width, final int height, final float aspectRatio) {
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SizeSpec)) {
            return false;
        }

        SizeSpec other = (SizeSpec) o;
        return width == other.width
                && height == other.height
                && aspectRatio == other.aspectRatio;
    }

    @Override
    public int hashCode() {
        // Example: 2, 3, 1.0f gives 31*7+2 = 219, then 31*219+3 = 6792, then 31*6792 plus the
        // float's raw bits 1065353216 = 1065563768.
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + Float.floatToRawIntBits(aspectRatio);
        return result;
    }
}
