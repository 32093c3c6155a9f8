/*
 * Continuation for SuspendingOperation.run: it keeps that call's saved state and label, and
 * invokeSuspend stores the result, sets the label's top bit and calls run again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
	public Object suspendValue;
	public OwnerState owner;
	public Object result;
	public int label;
	public final SuspendingOperation outer;

	public SuspendContinuation(SuspendingOperation outer, ContinuationImpl continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return SuspendingOperation.run(this.outer, this);
	}
}
