/*
 * Pairs two references with a mode and records at construction, by identity, whether both are the
 * same instance.
 */
package unnamed;

public final class RefPair {
    public final boolean sameRef;
    public final Reference2 first;
    public final int mode;
    public final Reference2 second;

    public RefPair(Reference2 first, Reference2 second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
        this.sameRef = first == second;
    }
}
