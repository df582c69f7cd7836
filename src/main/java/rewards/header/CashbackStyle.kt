/*
 * Singleton style options for the cashback header; the icon variant passes IconStyle as its style
 * argument.
 */
package rewards.header

sealed class CashbackStyle() {
    object DefaultStyle : CashbackStyle()
    object IconStyle : CashbackStyle()
}
