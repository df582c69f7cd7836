/*
 * Either carries a PerkDaysOut value through Default, or is Hidden.
 */
package app.rewards.ui

import app.eligibility.PerkDaysOut

sealed class PerkDaysOutState {
    data class Default(val perkDaysOutInfo: PerkDaysOut) : PerkDaysOutState()
    data object Hidden : PerkDaysOutState()
}
