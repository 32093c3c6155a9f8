/*
 * Immutable holder of two ints and a boolean, all set once in the constructor.
 */
package unnamed;

public final class ValueTriple {
    public final int first;
    public final boolean flag;
    public final int second;

    public ValueTriple(int first, boolean flag, int second) {
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
