package app.creditscore.history

import android.graphics.drawable.Drawable

/**
 * Carries a label and score alongside the position and icon given to the base.
 */
class ScoreMarkerEntry(
    x: Float,
    y: Float,
    val label: String,
    icon: Drawable,
    val score: Int
) : pe.g_2(x, y, icon)
