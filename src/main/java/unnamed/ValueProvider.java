/*
 * Wraps a ValueHolder with an int kind; get returns the holder itself for every kind.
 */
package unnamed;

public final class ValueProvider implements ValueSource {
    public final int kind;
    public final ValueHolder value;

    public ValueProvider(ValueHolder holder, int kind) {
        this.kind = kind;
        this.value = holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        return this.value;
    }
}
