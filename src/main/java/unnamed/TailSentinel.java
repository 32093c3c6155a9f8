package unnamed;

// Tail sentinel node - marks the end of the list
public final class TailSentinel extends ListNode {
    /**
     * Starts false. Only markDetached and markAttached change it.
     */
    public boolean detached;

    @Override
    public final void markDetached() {
        detached = true;
    }

    @Override
    public final void markAttached() {
        detached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
