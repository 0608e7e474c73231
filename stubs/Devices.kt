/*
 * Stand-ins for the kiosk's devices (not part of the app): the scale and the camera can't be had
 * here (the USB label printer's stand-in is UsbPrinter.kt).
 * - StandInScale is the SampleScale the page connects when it opens (set in SampleScaleHolder):
 *   whoever plays the scale puts weights, which reach the page as the weight text and its unit.
 * - StandInCamera is the SampleCamera the photo is taken with: it draws a picture of the moment.
 */
package stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import unnamed.SampleCamera
import unnamed.SampleScale
import java.util.Locale

/** A scale reporting in grams, once the page connected it. */
class StandInScale : SampleScale {
    @Volatile
    private var onWeight: ((String, String) -> Unit)? = null

    override fun connect(onWeight: (String, String) -> Unit): Boolean {
        this.onWeight = onWeight
        return true
    }

    fun put(grams: Double) {
        onWeight?.invoke(String.format(Locale.ROOT, "%.2f", grams), "g")
    }
}

/** A camera whose picture shows the time it was taken. */
class StandInCamera : SampleCamera {
    var pictures = 0
        private set

    override fun takePicture(): Bitmap {
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.DKGRAY)
            drawText(System.currentTimeMillis().toString(), 10f, 120f, Paint().apply { color = Color.WHITE; textSize = 24f })
        }
        pictures++
        return bitmap
    }
}
