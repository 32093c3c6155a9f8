package unnamed;

/**
 * A Node that can also return child and sibling nodes by index.
 */
public interface IndexedSource extends Node {

    Node getChildAt(int index);

    Node getSiblingAt(int index);
}
