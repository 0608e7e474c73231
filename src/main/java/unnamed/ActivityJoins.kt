/*
 * Adapters that let MainActivity's code reach ComponentActivity's result registry and lifecycle
 * under other names. The file also wraps the platform permission contract, fixes the Compose
 * content layout, and applies two API-29 notification builder steps.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/** ComponentActivity under the names MainActivity uses for its result registry and lifecycle. */
open class BaseComponentActivity : ComponentActivity() {
    /** Request-code counter of the launchers this activity registers. */
    val nextLocalRequestCode = AtomicInteger()

    /**
     * A getter, so it always returns the activity's current registry rather than one captured at
     * construction.
     */
    val resultRegistry get() = activityResultRegistry

    val lifecycleRegistry get() = lifecycle
}

/** Kind 0: the runtime-permission request, whose result is whether it was granted. */
class ResultContract(val kind: Int) : ActivityResultContract<String, Boolean>() {
    /**
     * All three calls delegate to this one RequestPermission. Through getSynchronousResult it
     * answers true without launching when the permission is already granted.
     */
    private val real = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = real.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = real.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: String) = real.getSynchronousResult(context, input)
}

/** The Compose content view's layout, as activity-compose's setContent gives it. */
object ComposeContentDefaults {
    @JvmField
    val LAYOUT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** MainActivity declares one; nothing sets or reads it. */
interface ScreenController

/** androidx.core's API-29 steps of NotificationCompat.Builder.build(), with its defaults. */
object NotificationApi29 {
    /**
     * setAllowSystemGeneratedContextualActions exists only from API 29, so calling this on an
     * older device throws NoSuchMethodError.
     */
    @JvmStatic
    fun applyContextualActions(builder: Notification.Builder): Notification.Builder =
        builder.setAllowSystemGeneratedContextualActions(true)

    /**
     * Null metadata means the notification carries no bubble.
     */
    @JvmStatic
    fun applyBubbleMetadata(builder: Notification.Builder): Notification.Builder = builder.setBubbleMetadata(null)
}
