package app.ui.composables

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, it compares equal whenever primaryColor is equal.
 */
private data class CopierContext(
    val primaryColor: Color
)
