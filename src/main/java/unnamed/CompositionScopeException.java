package unnamed;

/**
 * Reports a scope leaving the composition; kind 1 selects the first message and any other kind the
 * second.
 */
public final class CompositionScopeException extends CompositionException {
   public CompositionScopeException(int kind) {
      super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
   }
}
