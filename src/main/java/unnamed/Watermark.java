package unnamed;

public final class Watermark {

    public long value;

    /**
     * value starts at Long.MIN_VALUE, which is below every other long.
     */
    public Watermark() {
        value = Long.MIN_VALUE;
    }

    // Leaves value at zero.
    public Watermark(int i) {}

}
