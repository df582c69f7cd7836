/*
 * Supplies the one font family that every Typography style uses, built from two font resources.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui2.ItemIds

object TypographyDefaults {
    /**
     * itemRes2 serves the normal weight and itemRes1 the bold one; Compose picks between them by
     * each style's weight.
     */
    val defaultTextStyle: FontFamily = FontFamily(
        Font(ItemIds.itemRes2, FontWeight.Normal),
        Font(ItemIds.itemRes1, FontWeight.Bold)
    )

    fun fontFamily(): FontFamily = defaultTextStyle
}
