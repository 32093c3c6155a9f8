/*
 * Continuation frame for StateMachine.process that holds its resume label and saved values;
 * resuming stores the input and calls process again with this frame.
 */
package unnamed;

public final class StateMachineContinuation extends s51 {

    public int label;
    public Object result;
    public Throwable error;
    public Object input;
    public int flags;
    public final StateMachine owner;

    public StateMachineContinuation(StateMachine stateMachine, s51 continuationImpl) {
        super(continuationImpl);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of flags to mark this frame as resumed before process runs again.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
