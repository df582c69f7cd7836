package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.MsmAppElevations
import app.theme2.msmAppElevations

/*
 * The app theme's values under the names these screens import from `app.theme`.
 */

val MaterialTheme.appElevations: MsmAppElevations
    @Composable
    get() = msmAppElevations

/** Colours of the one-time-passcode entry boxes. */
object AppColors {
    val divider: Color get() = ColorPalette.divider
    val emptyBorder: Color get() = ColorPalette.border
    val disabledText: Color get() = ColorPalette.disabled
    val disabledBackground: Color get() = ColorPalette.hover
}

object Palette {
    val backButtonBackground: Color get() = ColorPalette.highlight
}

object ThemeColors {
    val Surface: Color get() = ColorPalette.surface
}
