package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Theme colors computed once at class load. Many properties copy palette values or earlier ones, so
 * the order of declarations matters.
 */
object AppColors {
    val primary: Color = ColorPalette.primary
    val secondary: Color = ColorPalette.secondary
    val tertiary: Color = ColorPalette.tertiary
    val background: Color = ColorPalette.background
    // Fixed colors come from literal values passed to Color, so palette changes do not affect
    // them.
    val brand: Color = Color(0xFF564D6F)
    val accent: Color = Color(0xFFF76900)
    private val success: Color = Color(0xFFFE0039)
    val warning: Color = Color(0xFFE0E3F4)
    val error: Color = Color(0xFFF2F6FE)
    val info: Color = Color(0xFFF4F4F6)
    val surface: Color = ColorPalette.surface
    val onSurface: Color = ColorPalette.onSurface
    // Each alias copies the value already assigned and must stay below its source: a property read
    // before its own initializer has run would still hold 0.
    val divider: Color = success
    private val outline: Color = Color(0xFF100F1B)
    val highlight: Color = ColorPalette.highlight
    val border: Color = background
    // focus = primary, hover = focus, ripple = hover, and later dialog = ripple, so all four
    // equal ColorPalette.primary.
    private val focus: Color = primary
    val hover: Color = focus
    private val disabled: Color = Color(0xFF938EA3)
    // icon, iconTint and link all take Color.White, so the three always match.
    private val icon: Color = Color.White
    val iconTint: Color = Color.White
    private val shadow: Color = Color(0xFFFED391)
    private val ripple: Color = hover
    // Four gradient stops kept in list order; reordering them changes which color comes first.
    val gradient: List<Color> = listOf(Color(0xFFFEC76A), Color(0xFFFFE5C6), Color(0xFFF8C387), Color(0xFFBC6F21))
    // pressed = warning, then selected and header follow, so all three share warning's literal
    // value.
    val pressed: Color = warning
    private val selected: Color = pressed
    private val placeholderFill: Color = Color(0xFF281753)
    val placeholderColor: Color get() = placeholderFill
    val link: Color = Color.White
    val linkColor: Color get() = link
    private val caption: Color = ColorPalette.disabled
    val captionColor: Color get() = caption
    private val subtitle: Color = ColorPalette.disabled
    val header: Color = selected
    val overlay: Color = Color.Gray
    val muted: Color = Color(0xFFE9ECFD)
    val card: Color = ColorPalette.highlight
    val chip: Color = ColorPalette.outline
    // tab copies chip, which is ColorPalette.outline.
    val tab: Color = chip
    val badge: Color = ColorPalette.surface
    // toast copies brand, just as border copied background earlier.
    val toast: Color = brand
    val dialog: Color = ripple
    // divider = success, menu = divider, slider = menu, and later anchor = slider, so all share
    // success's value.
    private val menu: Color = divider
    val input: Color = Color(0xFFFCFCFC)
    val checkbox: Color = Color(0xFFE8EEFC)
    private val glint: Color = ColorPalette.highlight
    val radio: Color get() = glint
    // switchTrack copies accent, and lead later copies switchTrack, so both follow accent.
    private val switchTrack: Color = accent
    private val slider: Color = menu
    private val progress: Color = ColorPalette.surface
    val rating: Color = Color(0xBF151034)
    val tooltip: Color = Color(0xFFB00B0C)
    val alert: Color = Color(0xFFCE292A)
    val notice: Color = Color(0xFFC46400)
    val banner: Color = Color(0xFFE2821C)
    val pill: Color = Color(0xFFCD9C00)
    val step: Color = Color(0xFFEBBA00)
    val hint: Color = Color(0xFF82A800)
    val tag: Color = Color(0xFFA0C608)
    val stripe: Color = Color(0xFF149D14)
    val fade: Color = Color(0xFF1ABB2F)
    val frame: Color = ColorPalette.border
    val trackFill: Color = ColorPalette.divider
    val thumb: Color = ColorPalette.highlight
    val knob: Color = ColorPalette.surface
    val lead: Color = switchTrack
    val anchor: Color = slider
    val trail: Color = ColorPalette.caption
    val rim: Color = ColorPalette.primaryContainerVariant
    val glow: Color = ColorPalette.caption
    val halo: Color = ColorPalette.success
    val veil: Color = ColorPalette.hover
    val mist: Color = Color(0xFFC1BDCC)
    val ink: Color = ColorPalette.primary
    // lens and dot are derived from palette link and divider with alpha 0.4 and 0.1.
    val lens: Color = ColorPalette.link.copy(alpha = 0.4f)
    val dot: Color = ColorPalette.divider.copy(alpha = 0.1f)
    val dash: Color = ColorPalette.icon
    val bar: Color = ColorPalette.caption
    val line: Color = ColorPalette.disabled
    val tick: Color = ColorPalette.focus
    private val beam: Color = ColorPalette.outline
    val placeholder: Color get() = beam
    val arc: Color = ColorPalette.border
    val ring: Color = ColorPalette.placeholder
    // Not a const, so other classes read it at run time instead of inlining 8.
    @JvmField
    val ICON_SIZE: Int = 8

    /** The light tile behind an icon. */
    val iconBackground: Color = ColorPalette.highlight

    @JvmName("iconBackgroundColor")
    fun iconBackground(): Color = iconBackground

    @JvmName("primaryColor")
    fun getPrimary(): Color = primary

    /** Cashback states without a colour of their own. */
    val statusDefault: Color = ColorPalette.hover
    val badgeBackground: Color = ColorPalette.tertiary
    val badgeContent: Color = ColorPalette.onTertiary
    val cardBorder: Color = ColorPalette.border
    val contentPrimary: Color = ColorPalette.textPrimary
    val textPrimary: Color = ColorPalette.textPrimary
    val dividerGradient: List<Color> = gradient
    val emptyCardBackground: Color = ColorPalette.lightBackground
    val errorIcon: Color = ColorPalette.error
    val loadingBackground: Color = ColorPalette.hover
    val scoreColor: Color = ColorPalette.primary
    val tabContent: Color = ColorPalette.primary
    val selectedTabBackground: Color = ColorPalette.highlight
    val segmentBackground: Color = ColorPalette.segmentInactiveBackground
    val pointerFill: Color = ColorPalette.surface
    val emptyBorder: Color = ColorPalette.border
    val disabledText: Color = ColorPalette.disabled
    val disabledBackground: Color = ColorPalette.hover
}
