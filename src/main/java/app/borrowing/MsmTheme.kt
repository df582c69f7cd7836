package app.borrowing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.ColorPalette
import app.theme2.Typography

/** The theme colours the borrowing cards read as `MsmTheme.colors`. */
internal object MsmTheme {
    val colors: BorrowingColors get() = BorrowingColors
}

internal object BorrowingColors {
    /** The light tile behind a card's action icon. */
    val iconBackground: Color = ColorPalette.highlight
}

/** The text styles of the borrowing cards, from the app's [Typography]. */
internal object MsmTypography {
    val cardTitle: TextStyle get() = Typography.cardTitle
    val body: TextStyle get() = Typography.body
    /** A money amount: the largest of the card's lines. */
    val amount: TextStyle get() = Typography.title2
}
