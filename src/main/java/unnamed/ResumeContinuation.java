/*
 * Continuation state for a suspending ResumeTask.resume: its fields keep locals across suspension,
 * and invokeSuspend stores the result, sets the sign bit of label to mark re-entry, then calls
 * resume again passing itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public final ResumeTask outer;
    public Object result;
    public Object savedArg0;
    public Object savedArg1;
    public SuspendState savedFirst;
    public DeferredResult savedDeferred;
    public SuspendState savedSecond;
    public SuspendState savedThird;
    public int label;

    public ResumeContinuation(ResumeTask outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resume(null, null, this);
    }
}
