/*
 * Boots the app in Robolectric the way a launcher would. The manifest's launcher intent names the
 * activity class, and `StandInScale`, `StandInCamera` and the USB printer are plugged in before
 * the activity is built. The main looper then runs for the chosen seconds, after which the
 * window's text is printed and its picture is drawn into a PNG. Texts are gathered from Compose
 * semantics trees and plain `TextView`s alike.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.StandInCamera
import stubs.StandInScale
import stubs.UsbPrinter
import java.io.File

/**
 * The README's start command (`mvn -Pstart test`), not a test: starts the app as Android would,
 * the Application from the manifest, then the manifest's launcher activity; prints the text on
 * screen and writes a PNG of the window to target/start/screen.png; the window is a kiosk's
 * (1280×800 dp, landscape). `-Dsample.baseUrl=` points
 * the app at the stand-in server; `-Dstart.seconds=` is how long the app runs before the picture.
 * The stand-in scale, camera and label printer are plugged in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land", shadows = [UsbPrinter.ConnectionShadow::class, UsbPrinter.ManagerShadow::class])
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // If the manifest has no launcher entry, the run fails here with that message.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val name = launch.component!!.className
        val activityClass = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("Launcher activity $name is not built yet.")
            return
        }
        // The devices go in before the activity is built, so the app finds them while it starts.
        SampleScaleHolder.scale = StandInScale()
        SampleCameraHolder.camera = StandInCamera()
        UsbPrinter.attach(app, "/dev/bus/usb/001/002", hasPermission = true)
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // `start.seconds` defaults to 3, and a value that is not a whole number throws
        // `NumberFormatException` here.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "3").toLong()
        while (System.currentTimeMillis() < end) {
            // The looper is idled every 50 ms, so posted work and background results keep reaching
            // the screen while the clock runs.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Activity: $name")
        println("On screen:")
        screenText(root).forEach { println("  $it") }
        // `Bitmap.createBitmap` rejects a zero width or height, so a window not laid out still
        // gives a 1×1 picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // `NATIVE` graphics mode makes this draw real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its folder is created if missing.
        val png = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window picture: ${png.absolutePath}")
    }

    private fun screenText(view: View): List<String> = when {
        view is ViewRootForTest -> nodeText(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Editable text is added to each node's text, so contents typed into fields are printed too.
     */
    private fun nodeText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { nodeText(it) }
}
