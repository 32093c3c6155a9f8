/*
 * Time-stamped node of a singly linked chain; subclasses decide linking and re-timing.
 */
package unnamed;

public abstract class ChainNode {

    public ChainNode next;

    public long time;

    public ChainNode(long time) {
        this.time = time;
    }

    public abstract void link(final ChainNode node);

    public abstract ChainNode withTime(long time);
}
