/*
 * Continuation that stores the resumed result, marks label and runs the owner's execute again with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendContinuationImpl extends ContinuationImpl {
   public final StateMachine owner;
   public Object result;
   public int label;
   public SuspendState savedState;
   public boolean savedFlag;

   public SuspendContinuationImpl(StateMachine owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the low bits; for example, label 2 becomes Integer.MIN_VALUE |
      // 2, which is negative.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(false, this);
   }
}
