package app.theme2

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ButtonColors as MaterialButtonColors

object ButtonColors {
    const val DEFAULT_INDEX = 0

    /**
     * The default container and content colours, with the palette's selected and ripple colours
     * when disabled.
     */
    val primaryButtonColors: MaterialButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            disabledContainerColor = ColorPalette.selected,
            disabledContentColor = ColorPalette.ripple
        )

    val secondaryButtonColors: MaterialButtonColors
        @Composable
        get() = ButtonDefaults.buttonColors(
            containerColor = ColorPalette.divider,
            contentColor = ColorPalette.primary,
            disabledContainerColor = ColorPalette.selected,
            disabledContentColor = ColorPalette.ripple
        )

    /**
     * Uses the same four palette colors as the secondary button colors, but builds them directly
     * instead of through ButtonDefaults.
     */
    val secondaryIconButtonColors: IconButtonColors
        @Composable
        get() = IconButtonColors(
            ColorPalette.divider,
            ColorPalette.primary,
            ColorPalette.selected,
            ColorPalette.ripple
        )

    @Composable
    fun primary(): MaterialButtonColors = primaryButtonColors

    /** The expired-quote banner. */
    object colors {
        val expiredBackground: Color = Color(0xFFFDE3E6)
        val expiredContent: Color = ColorPalette.error
    }
}
