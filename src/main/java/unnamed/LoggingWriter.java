/*
 * Wraps an AudioSink and, unless verbose is set, sends strings straight to the sink instead of
 * through the base adapter.
 */
package unnamed;

public final class LoggingWriter extends DelegateAdapter<AudioSink> {

    public final boolean verbose;

    public LoggingWriter(AudioSink target, boolean verbose) {
        super(target);
        this.verbose = verbose;
    }

    @Override
    public void writeString(String value) {
        // Throws NullPointerException on a null value before either path runs.
        value.getClass();
        if (verbose) {
            super.writeString(value);
            return;
        }
        target.write(value);
    }
}
