package app.passwordreset

import androidx.compose.ui.graphics.Color
import app.theme2.ColorPalette

/**
 * Colours of the forgotten-password form: outlines and icons in the text colour, the email icon on
 * a light tile, and a primary button that fades when disabled.
 */
object ForgottenPasswordColors {
    val onSurface: Color = ColorPalette.onSurface
    val iconBackground: Color = ColorPalette.highlight
    val buttonBackground: Color = ColorPalette.primary
    val buttonText: Color = ColorPalette.onPrimary
    val disabledButtonBackground: Color = ColorPalette.primary.copy(alpha = 0.5f)
    val disabledButtonText: Color = ColorPalette.onPrimary.copy(alpha = 0.5f)
}
