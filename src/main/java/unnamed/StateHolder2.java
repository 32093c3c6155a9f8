/*
 * Holds a single Settings2 reference set once at construction.
 */
package unnamed;

public final class StateHolder2 {
    public final Settings2 state;

    public StateHolder2(Settings2 state) {
        this.state = state;
    }
}
