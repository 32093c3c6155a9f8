/*
 * Serves as the continuation for owner's execute. On resume it stores the result, sets the sign
 * bit of label and calls execute again with itself.
 */
package unnamed;

public final class SuspendCallback extends ContinuationImpl {
    public int label;
    public Object result;
    public final CoroutineTask owner;
    public CoroutineTask parent;

    public SuspendCallback(CoroutineTask task, ContinuationImpl continuation) {
        super(continuation);
        owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }

}
