/*
 * Holds the rewards screens' analytics names, each built once, when the object is first accessed,
 * by passing a lowercase literal through AnalyticsScreen.normalize. The public values are the
 * names the club hub uses for its sections, such as the Screen value that ClubHubState.screen
 * holds. The last six are private to the object.
 */
package app.share

import analytics.AnalyticsScreen

/**
 * These are vals, not consts, because each comes from a function call, so callers read the result
 * at run time and any change to normalize changes every name here.
 */
object RewardsStrings {
    val club: String = AnalyticsScreen.normalize("rewardsclub")

    val cashbackActivity: String = AnalyticsScreen.normalize("rewardscashbackactivity")

    val cashbackOfferExclusions: String = AnalyticsScreen.normalize("rewardscashbackofferexclusions")

    val cashbackHowItWorks: String = AnalyticsScreen.normalize("cashbackhowitworks")

    val cashbackOfferDetails: String = AnalyticsScreen.normalize("cashbackofferdetails")

    val cashbackOfferInterstitial: String = AnalyticsScreen.normalize("cashbackofferinterstitial")

    val daysOutWebPortal: String = AnalyticsScreen.normalize("daysoutwebportal")

    val daysOutRenewal: String = AnalyticsScreen.normalize("rewardsdaysoutrenewal")

    val ineligibleSplash: String = AnalyticsScreen.normalize("rewardsineligiblesplash")

    val loading: String = AnalyticsScreen.normalize("rewardsloading")

    val redeemActivity: String = AnalyticsScreen.normalize("rewardsredeemactivity")

    val redeem: String = AnalyticsScreen.normalize("rewardsredeem")

    val redemptionLoading: String = AnalyticsScreen.normalize("rewardsredemptionloading")

    /**
     * Network and service failures get separate names, matching the NetworkError and ServiceError
     * cases of a reward redemption.
     */
    val redemptionNetworkError: String = AnalyticsScreen.normalize("rewardsredemptionnetworkerror")

    val redemptionServiceError: String = AnalyticsScreen.normalize("rewardsredemptionserviceerror")

    val redemptionSuccess: String = AnalyticsScreen.normalize("rewardsredemptionsuccess")

    val referAFriendHelp: String = AnalyticsScreen.normalize("rewardsreferafriendhelp")

    val clubExplained: String = AnalyticsScreen.normalize("rewardsclubexplained")

    /**
     * An example of a value ClubHubState.screen holds as the club hub's current section.
     */
    val discount: String = AnalyticsScreen.normalize("rewardsdiscount")

    val findOutMore: String = AnalyticsScreen.normalize("rewardsfindoutmore")

    val intro: String = AnalyticsScreen.normalize("rewardsintro")

    val productVariants: String = AnalyticsScreen.normalize("rewardsproductvariants")

    val yourActivity: String = AnalyticsScreen.normalize("rewardsyouractivity")

    val activityEmpty: String = AnalyticsScreen.normalize("rewardsactivityempty")

    /**
     * These six are private, so only code inside RewardsStrings can read them.
     */
    private val clubWallet = AnalyticsScreen.normalize("rewardsclubwallet")
    private val redemption = AnalyticsScreen.normalize("rewardsredemption")
    private val pricePromiseHelp = AnalyticsScreen.normalize("rewardspricepromisehelp")
    private val verifyEmail = AnalyticsScreen.normalize("verifyemail")
    private val verifyEmailCheck = AnalyticsScreen.normalize("verifyemailcheck")
    private val ineligibleSplashMoreProducts = AnalyticsScreen.normalize("rewardsineligiblesplashmoreproducts")
}
