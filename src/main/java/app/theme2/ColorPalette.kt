/*
 * Base colours of the app theme: literal ARGB values first, then role names that reuse them. Each
 * alias reads an earlier property while the object initializes, so it must stay below its source;
 * one read before its initializer has run would hold 0. The functions return the same values as
 * the properties, for callers that call rather than read.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The base palette the theme is built from. [AppColors] and the colour schemes of [MsmAppTheme]
 * read their roles from here.
 */
object ColorPalette {
    val primary: Color = Color(0xFF0B1F41)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val primaryContainerVariant: Color = Color(0xFF22396A)
    val secondary: Color = Color(0xFF00857C)
    val tertiary: Color = Color(0xFFFFC629)
    val onTertiary: Color = Color(0xFF0B1F41)
    val onTertiaryContainer: Color = Color(0xFF0B1F41)
    val background: Color = Color(0xFFF4F5F8)
    val lightBackground: Color = Color(0xFFF8F9FB)
    val surface: Color = Color(0xFFFFFFFF)
    val onSurface: Color = Color(0xFF0B1F41)
    val error: Color = Color(0xFFC8102E)
    val outline: Color = Color(0xFFB7BDC8)
    val outlineVariant: Color = Color(0xFFE0E3E9)
    val highlight: Color = Color(0xFFE8F1FD)
    val disabled: Color = Color(0xFF8A92A1)
    val border: Color = Color(0xFFD5D9E0)
    val divider: Color = Color(0xFFE5E7EC)
    val caption: Color = Color(0xFF5A6476)
    val focus: Color = Color(0xFF2E6BE6)
    val success: Color = Color(0xFF1B7F3B)
    val hover: Color = Color(0xFFEEF1F5)
    val link: Color = Color(0xFF2E6BE6)
    val icon: Color = Color(0xFF3B4658)
    val placeholder: Color = Color(0xFF98A1B0)
    val disabledIconTint: Color = Color(0xFFB7BDC8)
    val selected: Color = Color(0xFFC9CED8)
    val ripple: Color = Color(0xFF6B7486)

    /**
     * textPrimary equals primary, and the next three text roles all take caption, so changing
     * caption moves all three.
     */
    val textPrimary: Color = primary
    val secondaryText: Color = caption
    val subtitleText: Color = caption
    val descriptionText: Color = caption

    /**
     * These backgrounds copy link, tertiary, divider, secondary and divider, so changing those
     * base values changes them too.
     */
    val walletButtonBackground: Color = link
    val upsellButtonBackground: Color = tertiary
    val segmentInactiveBackground: Color = divider
    val breakdownBarBackground: Color = secondary
    val breakdownBarEmptyBackground: Color = divider

    /**
     * credit has the same literal as focus and link, and loans the same as secondary, but each is
     * a separate literal, so changing one leaves the others as they are.
     */
    val credit: Color = Color(0xFF2E6BE6)
    val loans: Color = Color(0xFF00857C)
    val mortgages: Color = Color(0xFF7A4FD1)
    val mortgagesExcluded: Color = Color(0xFFC9B8EE)

    /**
     * statusUpToDate and statusDefaulted reuse success and error; statusLate is its own literal,
     * the same value as AppColors.banner.
     */
    val statusUpToDate: Color = success
    val statusLate: Color = Color(0xFFE2821C)
    val statusDefaulted: Color = error

    /** The dark backdrop of full-screen web content. */
    val Night: Color = Color(0xFF0A1428)

    /**
     * Each function returns an existing property: primaryText and textColor both give primary's
     * value, chartSecondary gives divider, and green and alert give success and error.
     */
    fun primary(): Color = primary

    fun primaryText(): Color = textPrimary

    fun chartPrimary(): Color = credit

    fun chartSecondary(): Color = divider

    fun textColor(): Color = textPrimary

    fun white(): Color = Color.White

    fun green(): Color = success

    fun alert(): Color = error

    fun black(): Color = Color.Black

    /** Skeleton placeholders and quiet borders. */
    val neutral: Color = divider
    val expiredTag: Color = error
    val reward: Color = tertiary
    val seeAllLabel: Color = link
    val badgeText: Color = onTertiary
    val headerDivider: Color = tertiary

    /** Cashback status chips (the text on them is onSurface; on the declined one, inverseOnSurface). */
    val statusPending: Color = Color(0xFFFFE8B0)
    val statusDeclined: Color = error
    val statusConfirmed: Color = Color(0xFFD6F0DE)
    /**
     * These three copy the status chips declared just above, so they must stay below them.
     */
    val pendingStatus: Color = statusPending
    val declinedStatus: Color = statusDeclined
    val confirmedStatus: Color = statusConfirmed

    /** Account status banners. */
    val actionRecommended: Color = Color(0xFFFFF1CC)
    /**
     * Same literal as the expired-quote background in ButtonColors.colors, but a separate value.
     */
    val actionRequired: Color = Color(0xFFFDE3E6)
    val noAction: Color = hover
    val information: Color = highlight

    fun iconBackground(): Color = highlight

    fun gradientColor(): Color = Night

    fun countBadgeBackground(): Color = error
}
