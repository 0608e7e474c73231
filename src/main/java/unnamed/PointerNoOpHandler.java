/*
 * Provides one shared pointer-input handler whose invoke ignores the scope and continuation and
 * immediately returns Unit.instance.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerNoOpHandler implements PointerInputEventHandler {
    public static final PointerNoOpHandler instance = new PointerNoOpHandler();

    @Override
    public final Object invoke(LoadScope scope, Continuation2 continuation) {
        return Unit.instance;
    }
}
