/*
 * Value wrapper around a long unit code, with equality and hashing based only on that long.
 * toString names three recognised codes.
 */
package unnamed;

public final class TextUnitValue {
    public final long value;

    public TextUnitValue(long value) {
        this.value = value;
    }

    public static final boolean unitsEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnitValue) {
            return this.value == ((TextUnitValue) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long current = this.value;
        return Long.hashCode(current);
    }

    @Override
    public final String toString() {
        long current = this.value;
        // Zero prints "Unspecified".
        if (unitsEqual(current, 0L)) {
            return "Unspecified";
        }
        // 4294967296 is 1L << 32 and 8589934592 is 2L << 32; any value that is neither these nor
        // zero prints "Invalid".
        if (unitsEqual(current, 4294967296L)) {
            return "Sp";
        }
        return unitsEqual(current, 8589934592L) ? "Em" : "Invalid";
    }
}
