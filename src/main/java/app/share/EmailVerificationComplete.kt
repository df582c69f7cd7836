/*
 * Singleton analytics MilestoneEvent named "emailVerificationComplete", with a SIZE constant of 8.
 */
package app.share

import analytics.MilestoneEvent

object EmailVerificationComplete : MilestoneEvent("emailVerificationComplete") {
    const val SIZE = 8
}
