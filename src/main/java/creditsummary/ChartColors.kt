package creditsummary

import androidx.compose.ui.graphics.Color
import app.theme2.ColorPalette

/** The legend colour of the second amount of a section (the limit or the amount borrowed). */
internal fun ColorPalette.secondary(): Color = secondary
