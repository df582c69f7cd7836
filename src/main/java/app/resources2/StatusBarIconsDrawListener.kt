/*
 * Samples the window's colour behind the status bar and switches the status-bar icons to match. On
 * a draw, if more than 100 ms have passed since the last finished copy, it asks PixelCopy to scale
 * the window into a small bitmap. The result arrives on the main looper. On success, the top-left
 * pixel chooses between dark and light icons.
 */
package app.resources2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils

@RequiresApi(Build.VERSION_CODES.O)
@Suppress("ClassOrdering")
class StatusBarIconsDrawListener(
    private val window: Window,
    private val content: View,
    private val setDarkStatusIcons: () -> Unit,
    private val setLightStatusBarIcons: () -> Unit
) : ViewTreeObserver.OnDrawListener {

    private var lastCopyTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())
    private val sampleBitmap: Bitmap by lazy { createSampleBitmap() }

    override fun onDraw() {
        if (shouldCopy()) {
            PixelCopy.request(window, sampleBitmap, { copyResult -> onPixelCopyFinished(copyResult) }, handler)
        }
    }

    /**
     * lastCopyTime is set when a copy finishes, not when it is requested, so draws that happen
     * before the first result arrives still pass this check.
     */
    private fun shouldCopy() = lastCopyTime + MS_BETWEEN_COPIES < System.currentTimeMillis()

    private fun onPixelCopyFinished(copyResult: Int) {
        lastCopyTime = System.currentTimeMillis()
        if (copyResult == PixelCopy.SUCCESS) {
            // true when the pixel's contrast with white is under 1.5 (contrast ranges from 1 to
            // 21), meaning the pixel is near white; that case selects setDarkStatusIcons.
            if (isDarkBackground()) {
                setDarkStatusIcons()
            } else {
                setLightStatusBarIcons()
            }
        }
    }

    /**
     * Built lazily, on the first draw that passes the throttle, using the measured size at that
     * moment. A 1080×2400 view gives a 5×12 bitmap. A dimension below 200 rounds down to zero, and
     * createBitmap then throws.
     */
    private fun createSampleBitmap() =
        Bitmap.createBitmap(
            content.measuredWidth / SAMPLE_SIZE,
            content.measuredHeight / SAMPLE_SIZE,
            Bitmap.Config.RGB_565
        )

    // Compares the top-left pixel of the downscaled window copy against white.
    private fun isDarkBackground() =
        ColorUtils.calculateContrast(
            Color.WHITE,
            sampleBitmap.getPixel(0, 0)
        ) < DARK_THRESHOLD

    private companion object {
        const val DARK_THRESHOLD = 1.5
        const val MS_BETWEEN_COPIES = 100
        const val SAMPLE_SIZE = 200
    }
}
