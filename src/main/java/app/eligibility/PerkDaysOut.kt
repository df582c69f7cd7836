/*
 * Groups an expiry-date string, a remaining-day count and a perk status.
 */
package app.eligibility

data class PerkDaysOut(
    val expiryDate: String,
    val daysRemaining: Int,
    val status: PerkStatus
)
