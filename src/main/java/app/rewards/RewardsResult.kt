/*
 * Outcomes of fetchOffers, chosen by RewardsStatusCallback from responses or failures.
 */
package app.rewards

sealed class RewardsResult {
    object ServiceError : RewardsResult()
    object NotAvailable : RewardsResult()
    object Available : RewardsResult()
}
