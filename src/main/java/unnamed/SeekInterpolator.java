/*
 * Maps a position in one range onto another by linear interpolation. The three static functions
 * share the same formula and differ only in which clamp helper bounds the result. The constructor
 * stores the ranges and sets current by interpolating origin over 0..srcStart onto
 * dstStart..dstEnd, using the function chosen by variant.
 */
package unnamed;

/**
 * Interpolador de posiciones de búsqueda.
 * 
 * Responsabilidades:
 * - Aplicar interpolación lineal
 * - Estimar una posición de destino acotada a partir de valores conocidos
 */
public final class SeekInterpolator {

    public final long start;
    public final long origin;

    public long current;
    public long lastIndex;
    public long srcStart;
    public long dstStart;
    public long dstEnd;
    public final long limit;

    public static long interpolate(long from, long fromStart, long fromEnd, long toStart, long toEnd, long maxValue)  {
        // If either range spans fewer than two values, the result is just toStart.
        if (toStart + 1L >= toEnd || fromStart + 1L >= fromEnd) {
            return toStart;
        }

        // The ratio and product are computed in float, so very large positions lose precision
        // before the cast back to long.
        long estimate = (long) ((from - fromStart) * ((float) (toEnd - toStart) / (fromEnd - fromStart)));
        long lower = toStart;
        long upper = toEnd - 1L;

        // The estimate is pulled back by maxValue and by a twentieth of itself, then clamped to
        // [toStart, toEnd - 1]. Example: from 500 over 0..1000 onto 0..10000 with maxValue 100
        // gives an estimate of 5000, then 5000 - 100 - 250 = 4650.
        return BoundUtil.clamp(estimate + toStart - maxValue - estimate / 20L, lower, upper);
    }

    public static long interpolateRange(long from, long fromStart, long fromEnd, long toStart, long toEnd, long maxValue) {
        if (toStart + 1L >= toEnd || fromStart + 1L >= fromEnd) {
            return toStart;
        }

        long estimate = (long) ((from - fromStart) * ((float) (toEnd - toStart) / (fromEnd - fromStart)));
        long lower = toStart;
        long upper = toEnd - 1L;

        return RangeUtil.clamp(estimate + toStart - maxValue - estimate / 20L, lower, upper);
    }

    public static long interpolateClamped(long from, long fromStart, long fromEnd, long toStart, long toEnd, long maxValue) {
        if (toStart + 1L >= toEnd || fromStart + 1L >= fromEnd) {
            return toStart;
        }

        long estimate = (long) ((from - fromStart) * ((float) (toEnd - toStart) / (fromEnd - fromStart)));
        long lower = toStart;
        long upper = toEnd - 1L;

        return TimeUtil.clamp(estimate + toStart - maxValue - estimate / 20L, lower, upper);
    }

    // La variante elige cuál de las funciones de interpolación calcula la posición inicial
    public SeekInterpolator(long start, long origin, long srcStart, long dstStart, long dstEnd, long min, int variant) {
        // Variant 1 uses interpolateRange, 2 uses interpolateClamped, and any other value uses
        // interpolate. Every branch stores the same fields and starts lastIndex at 0.
        switch (variant) {
            case 1:
                this.start      = start;
                this.origin     = origin;
                this.lastIndex  = 0L;
                this.srcStart   = srcStart;
                this.dstStart   = dstStart;
                this.dstEnd     = dstEnd;
                this.limit      = min;
                this.current    = interpolateRange(
                        origin, 0L, srcStart,
                        dstStart, dstEnd, min
                );
                return;
            case 2:
                this.start      = start;
                this.origin     = origin;
                this.lastIndex  = 0L;
                this.srcStart   = srcStart;
                this.dstStart   = dstStart;
                this.dstEnd     = dstEnd;
                this.limit      = min;
                this.current    = interpolateClamped(
                        origin, 0L, srcStart,
                        dstStart, dstEnd, min
                );
                return;
            default:
                this.start      = start;
                this.origin     = origin;
                this.lastIndex  = 0L;
                this.srcStart   = srcStart;
                this.dstStart   = dstStart;
                this.dstEnd     = dstEnd;
                this.limit      = min;
                this.current    = interpolate(
                        origin, 0L, srcStart,
                        dstStart, dstEnd, min
                );
                return;
        }
    }

}
