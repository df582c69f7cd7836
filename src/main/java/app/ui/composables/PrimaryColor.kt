/*
 * Holds one Compose Color in a data class, so instances compare equal whenever their colors match.
 */
package app.ui.composables

import androidx.compose.ui.graphics.Color

internal data class PrimaryColor(
    val primaryColor: Color
)
