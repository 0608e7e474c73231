/*
 * Continuation frame for pv0.z. invokeSuspend stores the resumed result, sets the sign bit of
 * label and calls pv0.z again with this frame, so it can continue where it suspended.
 */
package unnamed;

public final class SuspendStateMachine extends qy {
   public xa2 flow;
   public f8 job;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return pv0.z(null, this);
   }

   public SuspendStateMachine(Continuation2 completion) {
      super(completion);
   }
}
