package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import app.theme2.appColorScheme

/** The app's text styles, under the name these screens import. */
typealias AppTypography = app.theme2.AppTypography

/** The app theme, under the name these screens import. */
@Composable
fun AppTheme(
    colorScheme: ColorScheme = appColorScheme(false),
    content: @Composable () -> Unit
) = app.theme2.AppTheme(colorScheme, content)
