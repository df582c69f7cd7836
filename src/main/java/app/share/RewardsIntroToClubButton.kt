/*
 * Singleton analytics Component named "rewardsIntroToClubButton", with a SIZE constant of 8.
 */
package app.share

import analytics.Component

object RewardsIntroToClubButton : Component("rewardsIntroToClubButton") {
    const val SIZE = 8
}
