/*
 * Enumerates three kinds of change: none, an addition, a removal.
 */
package unnamed;

public enum ChangeType {
    NO_OP,
    ADD,
    REMOVE;

    private ChangeType() {
    }
}
