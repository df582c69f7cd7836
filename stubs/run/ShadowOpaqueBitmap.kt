package stubs

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/**
 * A bitmap without an alpha channel (RGB_565) reads opaque, as on a phone; Robolectric's legacy
 * bitmap keeps its unpainted pixels as transparent 0. With windows marked visible
 * (`robolectric.areWindowsMarkedVisible`), the host's `StatusBarIconsDrawListener` copies the window
 * into such a bitmap and compares its first pixel with white, which a transparent colour fails.
 * Drawn windows also draw Compose's vectors into bitmaps made with a colour space, which the legacy
 * bitmap makes without one.
 */
@Implements(Bitmap::class, isInAndroidSdk = false)
class ShadowOpaqueBitmap : ShadowLegacyBitmap() {
    @Implementation
    override fun getPixel(x: Int, y: Int): Int =
        super.getPixel(x, y).let { if (getConfig() == Bitmap.Config.RGB_565) it or 0xFF000000.toInt() else it }

    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
            Bitmap.createBitmap(display, width, height, config, hasAlpha)
    }
}
