/*
 * Sets up the app's Material 3 theme. MsmAppTheme hands MaterialTheme a colour scheme, which
 * defaults to the light scheme built here, and a fixed type scale taken from the app's Typography
 * styles. getMsmAppThemeColors chooses between that light scheme and a variant with the primary
 * and surface colours changed. MsmAppThemeWithSurface wraps content in a Surface, and
 * msmAppElevations supplies fixed elevation steps.
 */
package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Arguments are positional in Material 3 order: display, headline, title, body, then label, with
 * three sizes each. Subhead fills two slots and body1 fills three, so those sizes render alike.
 */
private val msmColors = androidx.compose.material3.Typography(
        Typography.title1,
        Typography.title2,
        Typography.title3,
        Typography.headline,
        Typography.subhead,
        Typography.subhead,
        Typography.body1,
        Typography.body1,
        Typography.body1,
        Typography.body2,
        Typography.label,
        Typography.h6,
        Typography.caption,
        Typography.overline,
        Typography.tiny
    )

@Composable
fun MsmAppTheme(
    colors: ColorScheme = lightColorScheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = colors,
        typography = msmColors,
        content = content
    )
}

/**
 * Same theme with the default colours, with the content wrapped in a Surface.
 */
@Composable
fun MsmAppThemeWithSurface(content: @Composable () -> Unit) {
    // No colors are passed, so this always uses the default light scheme, and a result from
    // getMsmAppThemeColors cannot reach it.
    MsmAppTheme(
        content = {
            Surface(
                content = { content() }
            )
        }
    )
}

// The alternate scheme overrides the primary and surface colours of the light scheme.
fun getMsmAppThemeColors(useAlternateColors: Boolean): ColorScheme {
    // False returns the plain light scheme. True builds that scheme again and overrides only the
    // six primary, primary-container and surface roles.
    if (!useAlternateColors) return lightColorScheme()
    val baseScheme = lightColorScheme()
    val primary = AppColors.primary
    val onPrimary = Color.White
    val surface = AppColors.primary
    val onSurface = Color.White
    return baseScheme.copy(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = ColorPalette.primaryContainerVariant,
        onPrimaryContainer = Color.White,
        surface = surface,
        onSurface = onSurface
    )
}

/**
 * Each read returns a new MsmAppElevations with its default values, so elevations do not follow
 * the colours or type in use.
 */
val MaterialTheme.msmAppElevations: MsmAppElevations
    @Composable
    get() = MsmAppElevations()

/**
 * Some container roles reuse their base colour, so primaryContainer equals primary and
 * secondaryContainer equals secondary. Roles not passed keep the library's light defaults.
 */
private fun lightColorScheme(): ColorScheme {
    val primary = AppColors.primary
    val onPrimary = ColorPalette.onPrimary
    val primaryContainer = AppColors.primary
    val onPrimaryContainer = AppColors.tertiary
    val secondary = AppColors.secondary
    val onSecondary = Color.White
    val secondaryContainer = AppColors.secondary
    val onSecondaryContainer = Color.White
    val tertiary = ColorPalette.tertiary
    val onTertiary = ColorPalette.onTertiary
    val tertiaryContainer = ColorPalette.tertiary
    val onTertiaryContainer = ColorPalette.onTertiaryContainer
    val surface = ColorPalette.surface
    val onSurface = AppColors.primary
    val surfaceTint = Color.White
    val surfaceContainer = AppColors.card
    return materialLightColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        secondary = secondary,
        onSecondary = onSecondary,
        secondaryContainer = secondaryContainer,
        onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary,
        onTertiary = onTertiary,
        tertiaryContainer = tertiaryContainer,
        onTertiaryContainer = onTertiaryContainer,
        background = Color.White,
        onBackground = AppColors.primary,
        surface = surface,
        onSurface = onSurface,
        surfaceTint = surfaceTint,
        error = ColorPalette.error,
        onError = Color.White,
        outlineVariant = ColorPalette.outlineVariant,
        surfaceContainer = surfaceContainer
    )
}
