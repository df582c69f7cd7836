package app.theme2

import androidx.compose.runtime.Composable
import h1.cd_2
import h1.g4_2
import h1.i1_2
import h1.l1_2
import h1.l4_2
import h1.la_2
import i2.h0_2
import palette.ColorPalette

/**
 * Built from Typography styles and passed as the theme typography. Position decides which slot
 * each style fills, so subhead and body1 each fill several slots.
 */
private val msmColors = cd_2(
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

/**
 * Uses the light scheme unless a caller passes the result of getMsmAppThemeColors.
 */
@Composable
fun MsmAppTheme(
    colors: i1_2 = lightColorScheme(),
    content: @Composable () -> Unit
) {
    l4_2.g(
        colorScheme = colors,
        typography = msmColors,
        content = content
    )
}

/**
 * Same theme with the default colours, with the content wrapped in la_2.c.
 */
@Composable
fun MsmAppThemeWithSurface(content: @Composable () -> Unit) {
    MsmAppTheme(
        content = {
            la_2.c(
                content = { content() }
            )
        }
    )
}

// The alternate scheme overrides the primary and surface colours of the light scheme.
fun getMsmAppThemeColors(useAlternateColors: Boolean): i1_2 {
    // Without the flag, the plain light scheme is returned.
    if (!useAlternateColors) return lightColorScheme()
    val baseScheme = lightColorScheme()
    val primary = AppColors.primary
    val onPrimary = h0_2.g()
    val surface = AppColors.primary
    val onSurface = h0_2.g()
    // Only these named colours differ from the light scheme. For example, surface is
    // AppColors.primary here, where the light scheme uses ColorPalette.surface.
    return baseScheme.b(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = ColorPalette.primaryContainerVariant,
        onPrimaryContainer = h0_2.g(),
        surface = surface,
        onSurface = onSurface
    )
}

/**
 * Each read builds a fresh MsmAppElevations with the default values, and nothing is taken from the
 * receiver.
 */
val g4_2.msmAppElevations: MsmAppElevations
    @Composable
    get() = MsmAppElevations()

/**
 * primary, primaryContainer, onSurface and onBackground all use AppColors.primary, so changing
 * that colour changes all four roles.
 */
private fun lightColorScheme(): i1_2 {
    val primary = AppColors.primary
    val onPrimary = ColorPalette.onPrimary
    val primaryContainer = AppColors.primary
    val onPrimaryContainer = AppColors.tertiary
    val secondary = AppColors.secondary
    val onSecondary = h0_2.g()
    val secondaryContainer = AppColors.secondary
    val onSecondaryContainer = h0_2.g()
    val tertiary = ColorPalette.tertiary
    val onTertiary = ColorPalette.onTertiary
    val tertiaryContainer = ColorPalette.tertiary
    val onTertiaryContainer = ColorPalette.onTertiaryContainer
    val surface = ColorPalette.surface
    val onSurface = AppColors.primary
    val surfaceTint = h0_2.g()
    val surfaceContainer = AppColors.card
    return l1_2.l(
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
        background = h0_2.g(),
        onBackground = AppColors.primary,
        surface = surface,
        onSurface = onSurface,
        surfaceTint = surfaceTint,
        error = ColorPalette.error,
        onError = h0_2.g(),
        outlineVariant = ColorPalette.outlineVariant,
        surfaceContainer = surfaceContainer
    )
}
