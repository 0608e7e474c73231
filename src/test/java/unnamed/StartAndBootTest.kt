package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import com.vellerix.sample.MainActivity
import com.vellerix.sample.receiver.BootReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class StartAndBootTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    private fun boot(action: String) = BootReceiver().onReceive(app, Intent(action))

    @Test
    fun bootStartsMainActivityWhenOverlaysAreAllowed() {
        ShadowSettings.setCanDrawOverlays(true)
        boot(Intent.ACTION_BOOT_COMPLETED)
        val started = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun bootWithoutOverlaysPostsFullScreenNotification() {
        ShadowSettings.setCanDrawOverlays(false)
        boot("com.htc.intent.action.QUICKBOOT_POWERON")
        val channel = notifications.getNotificationChannel("boot_auto_start_channel")
        assertEquals("开机自启动", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        val notification = shadowOf(notifications).getNotification(10001)
        val opened = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        // MainActivity cancels the notification when it opens.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(notifications).getNotification(10001))
    }

    @Test
    fun otherActionsDoNothing() {
        ShadowSettings.setCanDrawOverlays(false)
        boot(Intent.ACTION_SCREEN_ON)
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun firstStartShowsLoginScreen() {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val root = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val owner = (root as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val text = texts(owner.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(text.toString(), text.containsAll(listOf("手机号", "密码", "登录")))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
