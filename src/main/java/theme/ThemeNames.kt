package theme

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.theme2.AppColors
import app.theme2.MsmAppElevations
import app.theme2.ShapeTokens
import app.theme2.msmAppElevations
import androidx.compose.material3.MaterialTheme as Material3Theme

/*
 * The app theme's values under the names these screens import from `theme`.
 */

/** The app's text styles. */
typealias AppTextStyles = app.theme2.AppTypography

/** The elevations of the app theme. */
val Material3Theme.elevations: MsmAppElevations
    @Composable
    get() = msmAppElevations

/** Sizes of the app theme. */
data class AppDimens(val sheetElevation: Dp)

val Material3Theme.dimens: AppDimens
    @Composable
    get() = AppDimens(sheetElevation = msmAppElevations.sheet)

/** The two weights the wallet screens use: links in the heavier weight, details in the default. */
object FontWeights {
    val link: FontWeight get() = ShapeTokens.largeShape
    val detail: FontWeight get() = ShapeTokens.defaultShape
}

object IconButtonColorDefaults {
    val colors: IconButtonColors
        @Composable
        get() = IconButtonDefaults.iconButtonColors()
}

/** The app's colours, read as `MaterialTheme.colors`. */
object MaterialTheme {
    val colors: AppColors get() = AppColors
}
