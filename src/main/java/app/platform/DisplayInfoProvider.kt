/*
 * Reads screen facts from the context's display metrics and window manager: real pixel size, dpi,
 * scaled density, size in dp, and a localized density bucket label.
 */
package app.platform

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import app.resources2.ResourceIds2

class DisplayInfoProvider(private val context: Context) : DisplayMetricsSource {

    override fun getRealScreenSize(): Point {
        // getRealSize fills this Point in place with the full display size in pixels.
        val screenSize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getRealSize(screenSize)
        return screenSize
    }

    override fun getDensityDpi(): Int =
        context.resources.displayMetrics.densityDpi

    override fun getScaledDensityString(): String =
        context.resources.displayMetrics.scaledDensity.toString()

    override fun getDpScreenSize(): Point {
        val screenSize = Point()
        with(context.resources.displayMetrics) {
            val density = density
            // Pixels are divided by density and truncated, so 1080 px at density 2.625 gives 411
            // dp.
            screenSize.x = (widthPixels / density).toInt()
            screenSize.y = (heightPixels / density).toInt()
        }
        return screenSize
    }

    override fun getDensity(): String {
        val dpi = context.resources.displayMetrics.densityDpi
        // Branches are tested in rising order with strict upper bounds, so exactly 240 dpi fails
        // the DENSITY_HIGH check and gets the high label, while 200 dpi gets the medium label.
        return when {
            dpi < DisplayMetrics.DENSITY_LOW -> context.getString(ResourceIds2.density_below_low)
            dpi < DisplayMetrics.DENSITY_MEDIUM -> context.getString(ResourceIds2.density_low)
            dpi < DisplayMetrics.DENSITY_HIGH -> context.getString(ResourceIds2.density_medium)
            dpi < DisplayMetrics.DENSITY_XHIGH -> context.getString(ResourceIds2.density_high)
            dpi < DisplayMetrics.DENSITY_XXHIGH -> context.getString(ResourceIds2.density_xhigh)
            else -> context.getString(ResourceIds2.density_xxhigh)
        }
    }
}
