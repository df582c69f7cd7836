package app.platform

import android.graphics.Point

/**
 * Readings of the device screen.
 */
interface DisplayMetricsSource {

    /**
     * The size in pixels, the areas of the system bars included.
     */
    fun getRealScreenSize(): Point

    fun getDensityDpi(): Int

    fun getScaledDensityString(): String

    /**
     * The size in dp.
     */
    fun getDpScreenSize(): Point

    /**
     * The name of the density bucket.
     */
    fun getDensity(): String

    /**
     * The same as [getDpScreenSize].
     */
    fun getScreenSize(): Point = getDpScreenSize()

    /**
     * The same as [getScaledDensityString].
     */
    fun getScaledDensity(): String = getScaledDensityString()
}
