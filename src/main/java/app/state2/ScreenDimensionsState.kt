/*
 * Result of reading display metrics: every value on success, or the throwable that stopped the
 * read.
 */
package app.state2

import android.graphics.Point

sealed class ScreenDimensionsState {
    data class Success(val density: String, val densityDpi: Int, val screenSize: Point, val realScreenSize: Point, val scaledDensity: String) : ScreenDimensionsState()
    data class Error(val throwable: Throwable) : ScreenDimensionsState()
}
