/*
 * Continuation frame for Machine.run: resuming stores the input, sets the sign bit of flags to
 * mark a resumption, and calls run again with this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends s51 {
    public int flags;
    public Machine cursor;
    public Object input;
    public final Machine owner;

    public SuspendContinuation2(Machine machine, s51 continuationImpl) {
        super(continuationImpl);
        this.owner = machine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
