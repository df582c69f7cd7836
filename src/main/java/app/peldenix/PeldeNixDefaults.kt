package app.peldenix

import app.theme2.AppColors
import app.theme2.ColorPalette

/**
 * The score shoe's default colours: a white disc, grey segments for the part of the arc the score
 * has not reached, the band colours (lowest band first, one per CreditScoreBands entry) for the
 * part it has, and a dark pointer.
 */
object PeldeNixDefaults {
    fun colors(): PeldeNixColors = PeldeNixColors(
        background = ColorPalette.surface,
        unfilledTrack = ColorPalette.surface,
        filledTrack = listOf(AppColors.alert, AppColors.notice, AppColors.pill, AppColors.hint, AppColors.stripe),
        indicator = ColorPalette.outlineVariant,
        indicatorShadowColor = ColorPalette.primary,
    )
}
