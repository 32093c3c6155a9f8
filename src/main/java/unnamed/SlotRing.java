/*
 * Holds two parallel arrays of one fixed size, values and Slot2 items, plus a count starting at
 * zero.
 */
package unnamed;

public final class SlotRing {

    final public Config owner;

    final public Object values[];

    final public Slot2 items[];

    public int count;

    public SlotRing(final int size, final Config owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.items = new Slot2[size];
    }

}
