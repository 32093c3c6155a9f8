/*
 * Runtime exception carrying an integer mode that decides which text getMessage reports.
 */
package unnamed;

public final class CompositeException2 extends RuntimeException {
    public final int mode;

    public CompositeException2() {
        super();
        this.mode = 0;
    }

    public CompositeException2(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public String getMessage() {
        // Mode zero, which the no-argument constructor sets, ignores any stored message and
        // returns a fixed heading.
        if (mode == 0) {
            return "Chain of Causes for CompositeException In Order Received =>";
        }
        return super.getMessage();
    }
}
