package unnamed;

/**
 * A callback that resets a state cell and then runs the wrapped action. Variants 0 to 2 set the
 * cell to false; any other variant sets it to normal.
 */
public final class StateResetAction implements Direction {
   public final int variant;
   public final Direction action;
   public final MutableState state;

   public StateResetAction(Direction action, MutableState state, int variant) {
      this.variant = variant;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object run() {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      Direction action = this.action;
      switch (variant) {
         // The reset happens before the action runs, so the action sees the cleared value.
         case 0:
            state.setValue(Boolean.FALSE);
            action.run();
            return unit;
         case 1:
            state.setValue(Boolean.FALSE);
            action.run();
            return unit;
         case 2:
            state.setValue(Boolean.FALSE);
            action.run();
            return unit;
         default:
            state.setValue("normal");
            action.run();
            return unit;
      }
   }
}
