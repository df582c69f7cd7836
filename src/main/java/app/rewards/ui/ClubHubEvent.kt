/*
 * Lists every action the club hub screen can send to its view model. The objects carry no data,
 * and the data classes carry the tapped item or the analytics event to pass on.
 */
package app.rewards.ui

import analytics.AnalyticsEvent
import app.cashback.CashbackOffer
import app.eligibility.Coupon
import app.eligibility.Promotion

/** What the user does on the club hub ([RewardsClubViewModel.onEvent]). */
sealed class ClubHubEvent {
    /** The hub shows (again) with no deep link waiting. */
    data object Initial : ClubHubEvent()
    /**
     * Unlike Initial, Retry reloads the wallet with a forced refresh.
     */
    data object Retry : ClubHubEvent()
    data object JoinClub : ClubHubEvent()
    data object ActivityTapped : ClubHubEvent()
    data object RedeemTapped : ClubHubEvent()
    data object SheetDismissed : ClubHubEvent()
    data class ProductTapped(val channelId: Int) : ClubHubEvent()
    data object SeeAllProductsTapped : ClubHubEvent()
    data class CouponTapped(val coupon: Coupon) : ClubHubEvent()
    data class CashbackOfferTapped(val offer: CashbackOffer) : ClubHubEvent()
    data object SeeAllCashbackOffersTapped : ClubHubEvent()
    data class PromotionTapped(val promotion: Promotion) : ClubHubEvent()
    data object CopyShareLink : ClubHubEvent()
    /**
     * Carries an analytics event raised by a child screen, forwarded unchanged.
     */
    data class Track(val event: AnalyticsEvent) : ClubHubEvent()
}
