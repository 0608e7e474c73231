/*
 * Base for suspend lambdas that may run only with the empty context zb0.m. The constructor rejects
 * a completion that carries any other context, and getContext always reports zb0.m.
 */
package unnamed;

public abstract class RestrictedSuspendLambda extends jh {
   public RestrictedSuspendLambda(Continuation2 completion) {
      super(completion);
      if (completion != null && completion.getContext() != zb0.m) {
         jn.l("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }
   }

   @Override
   public final rz getContext() {
      return zb0.m;
   }
}
