/*
 * Wraps a 32-bit int read as unsigned: ordering, equality, hashing and text all treat the bits as
 * a value from 0 to 4294967295.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    @Override
    public final int compareTo(Object obj) {
        int other = ((UnsignedInt) obj).value;
        // flipping the sign bit orders the values as unsigned
        return Assertions.compare(this.value ^ 0x80000000, other ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Widening to long and masking keeps the low 32 bits, so -1 prints as 4294967295 and also
        // compares above 1.
        return String.valueOf(this.value & 4294967295L);
    }
}
