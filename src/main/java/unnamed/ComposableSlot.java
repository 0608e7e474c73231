/*
 * Composable function type that takes four values, a Boolean flag, the composer and changed bits.
 */
package unnamed;

public interface ComposableSlot extends ComposableFunction {
    Object invoke(Object first, Boolean flag, Object second, Object third, Object fourth,
                  Composer composer, Integer changed);
}
