/*
 * Creates a new empty ArrayList with a fixed initial capacity on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListSupplier implements Callable {
    public final int capacity;

    public ArrayListSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final Object call() {
        return new ArrayList<>(this.capacity);
    }
}
