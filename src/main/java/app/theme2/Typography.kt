package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles built once at class load. Every style uses the same font family. Only font size, line
 * height and the ShapeTokens weight differ.
 *
 * Sizes fall from 50/55 for title1 to 13/18 for h6 and tiny. Line height exceeds size by 3 to 5:
 * title2 is 43 to 48, subhead is 20 to 23. caption matches body2 at 16/22 and differs only in using
 * the default rather than the large weight. The same holds for label and overline (15/20), subtitle
 * and button (14/19), and h6 and tiny (13/18).
 */
object Typography {
    val title1: TextStyle = TextStyle(
        fontSize = 50.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 55.sp
    )

    val title2: TextStyle = TextStyle(
        fontSize = 43.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 48.sp
    )

    val title3: TextStyle = TextStyle(
        fontSize = 30.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 34.sp
    )

    val headline: TextStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 30.sp
    )

    val subhead: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 23.sp
    )

    val body1: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 22.sp
    )

    val body2: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 22.sp
    )

    val caption: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = ShapeTokens.defaultShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 22.sp
    )

    val label: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 20.sp
    )

    val overline: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = ShapeTokens.defaultShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 20.sp
    )

    val subtitle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 19.sp
    )

    val button: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = ShapeTokens.defaultShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 19.sp
    )

    val h6: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = ShapeTokens.largeShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 18.sp
    )

    val tiny: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = ShapeTokens.defaultShape,
        fontFamily = TypographyDefaults.defaultTextStyle,
        lineHeight = 18.sp
    )

    /** Running text: the default weight at 16/22, as caption. */
    val body: TextStyle = caption

    /** Smaller running text: the default weight at 14/19, as button. */
    val bodySmall: TextStyle = button

    /* The same styles under the names the screens use. */
    val badge: TextStyle = h6
    val body1Regular: TextStyle = body1.copy(fontWeight = ShapeTokens.defaultShape)
    val bodyBold: TextStyle = body2
    val bodyMedium: TextStyle = caption
    val buttonLabel: TextStyle = button
    val buttonM: TextStyle = button
    val cardBody: TextStyle = caption
    val cardTitle: TextStyle = body1
    val heading: TextStyle = headline
    val link: TextStyle = label
    val seeAllLabel: TextStyle = h6
    val subheading: TextStyle = subhead
    val title: TextStyle = body1
    val titleMedium: TextStyle = subhead

    fun caption1(): TextStyle = caption
}
