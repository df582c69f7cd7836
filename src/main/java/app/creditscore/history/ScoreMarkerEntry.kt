/*
 * A chart entry that also carries a marker label and a position index.
 */
package app.creditscore.history

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.data.Entry

class ScoreMarkerEntry(
    x: Float,
    y: Float,
    val label: String,
    icon: Drawable,
    val position: Int
) : Entry(x, y, icon)
