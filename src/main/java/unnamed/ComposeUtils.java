package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class ComposeUtils {

    /** {@code launch} with its start left out; mask bit 0 leaves the context at its default. */
    public static Job runOnStartup(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return BuildersKt.launch(scope, context, block, mask);
    }

    /** The login screen, AppUtils.LoginScreen. */
    public static void loginScreen(Long initialId, CoroutineScopeHolder controller, Action1 onLogin, Direction onDialogAction, Direction onDialogClose, Composer composer, int changed) {
        AppUtils.LoginScreen(initialId, controller, onLogin, onDialogAction, onDialogClose, im0.of(composer), changed);
    }
}
