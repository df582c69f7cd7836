/*
 * Chooses which rewards carousel to compose from the perk's days-out state. A hidden state draws
 * nothing, while a default state is routed by its perk status to the active, expired or expiring
 * carousel, each given only the callbacks it takes.
 */
package app.renewpass

import androidx.compose.runtime.Composable
import app.eligibility.PerkStatus
import app.rewards.ui.PerkDaysOutState

@Composable
fun RewardsDaysOutCarousel(
    daysOutInfo: PerkDaysOutState,
    onSeeAllClicked: () -> Unit,
    onRenewPassExpired: () -> Unit,
    onRenewPassExpiring: () -> Unit,
    onRewardClicked: (Rewards) -> Unit,
    onPageDisplayed: (String) -> Unit,
    rewards: List<Rewards>
) {
    when (daysOutInfo) {
        is PerkDaysOutState.Default -> {
            val perkDaysOut = daysOutInfo.perkDaysOutInfo
            when (perkDaysOut.status) {
                PerkStatus.Active -> {
                    showActiveCarousel(
                        rewards = rewards,
                        onPageDisplayed = onPageDisplayed,
                        onRewardClicked = onRewardClicked,
                        onSeeAllClicked = onSeeAllClicked
                    )
                }
                // The expired branch gets no rewards list or page and click callbacks, only the
                // expired renewal handler.
                PerkStatus.Expired -> showExpiredCarousel(onRenewPassExpired)
                // Only this branch receives the remaining day count and the expiring renewal
                // handler.
                PerkStatus.Expiring -> showExpiringCarousel(
                    rewards = rewards,
                    daysTillExpiration = perkDaysOut.daysRemaining,
                    onPageDisplayed = onPageDisplayed,
                    onRewardClicked = onRewardClicked,
                    onSeeAllClicked = onSeeAllClicked,
                    onRenewPassExpiring = onRenewPassExpiring
                )
            }
        }
        // Composes nothing, so no carousel is shown.
        PerkDaysOutState.Hidden -> { }
    }
}
