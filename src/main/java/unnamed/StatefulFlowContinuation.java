package unnamed;

/**
 * Holds state for resuming StatefulSuspendFlow.collect: label is the suspension point, and
 * savedFlow and savedValue carry locals across it.
 */
public final class StatefulFlowContinuation extends ContinuationImpl {
   public StatefulSuspendFlow savedFlow;
   public Object savedValue;
   public Object result;
   public int label;
   public final StatefulSuspendFlow owner;

   public StatefulFlowContinuation(StatefulSuspendFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // High bit marks a resumed call so the suspended state is continued
      this.label |= 0x80000000;
      return this.owner.collect(null, this);
   }
}
