/*
 * Outcome of a redeem request: accepted, pending, or rejected.
 */
package app.rewards

sealed class RedeemOutcome {
    object Accepted : RedeemOutcome()
    object Pending : RedeemOutcome()
    object Rejected : RedeemOutcome()
}
