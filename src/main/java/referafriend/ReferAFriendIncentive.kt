/*
 * Holds one referral reward: icon, name and an amount stored as text.
 */
package referafriend

data class ReferAFriendIncentive(
    val icon: Int,
    val name: String,
    val amount: String
)
