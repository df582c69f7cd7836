/*
 * Pair of optional short and long titles; either may be null.
 */
package app.rewards.wallet

data class TitleRes(
    val short: String?,
    val long: String?,
)
