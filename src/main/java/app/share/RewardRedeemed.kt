/*
 * Singleton analytics MilestoneEvent named "rewardRedeemed", with a compile-time SIZE constant of
 * 8.
 */
package app.share

import analytics.MilestoneEvent

object RewardRedeemed : MilestoneEvent("rewardRedeemed") {
    const val SIZE = 8
}
