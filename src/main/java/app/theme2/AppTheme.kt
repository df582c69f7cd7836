package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The app theme: [MsmAppTheme] with the given colour scheme (the light scheme by default).
 */
@Composable
fun AppTheme(
    colorScheme: ColorScheme = getMsmAppThemeColors(false),
    content: @Composable () -> Unit
) {
    MsmAppTheme(colors = colorScheme, content = content)
}

/**
 * The colour scheme of [MsmAppTheme]: the alternate (dark surface) scheme when [useAlternateColors]
 * is set, else the light one.
 */
fun appColorScheme(useAlternateColors: Boolean): ColorScheme = getMsmAppThemeColors(useAlternateColors)

/**
 * Shows [content] in the alternate, dark-surfaced scheme whatever the surrounding theme is.
 */
@Composable
fun LockToDarkMode(content: @Composable () -> Unit) {
    MsmAppTheme(colors = getMsmAppThemeColors(true), content = content)
}

/** The app's colours, for callers that read them as a value. */
val appColors: AppColors
    get() = AppColors

/** The elevations of the app theme, under the names the screens use. */
val MaterialTheme.elevation: MsmAppElevations
    @Composable
    get() = msmAppElevations

val MaterialTheme.elevations: MsmAppElevations
    @Composable
    get() = msmAppElevations

val MaterialTheme.appElevations: MsmAppElevations
    @Composable
    get() = msmAppElevations

@Composable
fun MaterialTheme.getMsmAppElevations(): MsmAppElevations = msmAppElevations

@Composable
@JvmName("appElevationsOf")
fun getAppElevations(theme: MaterialTheme): MsmAppElevations = theme.msmAppElevations

/** The two weights of the app's text styles. */
object AppFontWeights {
    fun regular(): FontWeight = ShapeTokens.defaultShape

    fun bold(): FontWeight = ShapeTokens.largeShape
}

/**
 * The app's text styles under the names the screens use; each is one of the [Typography] styles.
 */
object AppTypography {
    val title1: TextStyle get() = Typography.title1
    val title2: TextStyle get() = Typography.title2
    val title3: TextStyle get() = Typography.title3
    val headline: TextStyle get() = Typography.headline
    val subhead: TextStyle get() = Typography.subhead
    val body1: TextStyle get() = Typography.body1
    val body2: TextStyle get() = Typography.body2
    val caption: TextStyle get() = Typography.caption
    val label: TextStyle get() = Typography.label
    val overline: TextStyle get() = Typography.overline
    val subtitle: TextStyle get() = Typography.subtitle
    val button: TextStyle get() = Typography.button
    val h6: TextStyle get() = Typography.h6
    val tiny: TextStyle get() = Typography.tiny

    /** Section and card titles. */
    val title: TextStyle get() = Typography.body1
    val h2: TextStyle get() = Typography.title2
    val heading: TextStyle get() = Typography.headline
    val titleStyle: TextStyle get() = Typography.title3
    val itemTitle: TextStyle get() = Typography.label

    /** Running text, in the default weight. */
    val body: TextStyle get() = Typography.body
    val bodyStyle: TextStyle get() = body
    val buttonStyle: TextStyle get() = Typography.button
    val linkText: TextStyle get() = Typography.label
    val smallPrint: TextStyle get() = Typography.tiny
    val badge: TextStyle get() = Typography.h6

    /** The digits of a one-time passcode entry. */
    val otpCharacter: TextStyle get() = Typography.title3
}

