package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * The colour roles of the material3 [ColorScheme] under the short names the screens call
 * (`MaterialTheme.colorScheme.Q()` ...). Each name always stands for the same role, so a screen
 * follows the scheme it is shown in (the light scheme of [MsmAppTheme] or the alternate one of
 * [getMsmAppThemeColors]). Callers need `import app.theme2.Q` (etc.).
 *
 * Name  role                      light scheme colour      what the screens draw with it
 * Q     onSurface                 AppColors.primary        text and icons, the dark header bands; A is drawn on it
 * Z     background                white                    page and header backgrounds, TopAppBar, pills
 * c     surface                   ColorPalette.surface     cards, menus, tiles, top bars
 * V     onSurfaceVariant          (material default)       secondary text under titles
 * A     onPrimary                 ColorPalette.onPrimary   content and icon tiles on a Q band
 * P     outlineVariant            ColorPalette.outlineVariant  card borders, image placeholders
 * x     primary                   AppColors.primary        menu items, chevrons, notices
 * K     onBackground              AppColors.primary        text set straight on the page background
 * I     secondary                 AppColors.secondary      credit band icon and label, chart figures
 * E     surfaceContainerLowest    white                    detail pages and logo tiles
 * L     outline                   (material default)       muted provider text
 * s     error                     ColorPalette.error       error messages
 * j0    inverseOnSurface          (material default)       titles and labels drawn on a Q band
 */

/** onSurface: text and icons; also the dark bands that [A] content sits on. */
fun ColorScheme.Q(): Color = onSurface

/** background: page and header backgrounds. */
fun ColorScheme.Z(): Color = background

/** surface: cards, menus and tiles. */
fun ColorScheme.c(): Color = surface

/** onSurfaceVariant: secondary text. */
fun ColorScheme.V(): Color = onSurfaceVariant

/** onPrimary: content drawn on a [Q] band. */
fun ColorScheme.A(): Color = onPrimary

/** outlineVariant: borders and placeholders. */
fun ColorScheme.P(): Color = outlineVariant

/** primary. */
fun ColorScheme.x(): Color = primary

/** onBackground: text on the page background. */
fun ColorScheme.K(): Color = onBackground

/** secondary: accent figures and icons. */
fun ColorScheme.I(): Color = secondary

/** surfaceContainerLowest: the plainest container. */
fun ColorScheme.E(): Color = surfaceContainerLowest

/** outline: muted text and indicators. */
fun ColorScheme.L(): Color = outline

/** error. */
fun ColorScheme.s(): Color = error

/** inverseOnSurface: text drawn on a [Q] band. */
fun ColorScheme.j0(): Color = inverseOnSurface
