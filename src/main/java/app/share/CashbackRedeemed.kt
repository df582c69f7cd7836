/*
 * Singleton analytics MilestoneEvent named "cashbackRedeemed", with a SIZE constant of 8.
 */
package app.share

import analytics.MilestoneEvent

object CashbackRedeemed : MilestoneEvent("cashbackRedeemed") {
    const val SIZE = 8
}
