package unnamed;

/**
 * Holds one DefaultConfig built from Metrics.DEFAULT at class initialization.
 */
public final class Defaults {
   public static final DefaultConfig defaults;

   static {
      Metrics metrics = Metrics.DEFAULT;
      defaults = new DefaultConfig(metrics);
   }
}
