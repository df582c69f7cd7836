/*
 * Holds the analytics screen names for the rewards, cashback, email verification and days-out
 * screens as one singleton. Each name starts as a fixed lowercase string that the static block
 * passes through AnalyticsScreen.normalize exactly once, and the stored result is what the getters
 * hand out. Callers reach the values through INSTANCE, since every getter is an instance method
 * even though the fields are static. Nothing writes the fields after initialization, so repeated
 * calls to a getter return the same string.
 */
package app.share;

import analytics.AnalyticsScreen;
import org.jetbrains.annotations.NotNull;

public final class RewardsStrings {
    /**
     * Created before the static block below runs, because Java runs static initializers in source
     * order; a constructor that read these fields would see null, which is why it is left empty.
     */
    @NotNull
    public static final RewardsStrings INSTANCE = new RewardsStrings();
    /**
     * Each of these blank finals must be assigned exactly once in the static block, as Java
     * requires for static final fields without an initializer.
     */
    @NotNull
    private static final String loading;
    @NotNull
    private static final String club;
    @NotNull
    private static final String clubWallet;
    @NotNull
    private static final String ineligibleSplash;
    @NotNull
    private static final String redemption;
    @NotNull
    private static final String intro;
    @NotNull
    private static final String referAFriendHelp;
    @NotNull
    private static final String pricePromiseHelp;
    @NotNull
    private static final String discount;
    @NotNull
    private static final String verifyEmail;
    @NotNull
    private static final String verifyEmailCheck;
    @NotNull
    private static final String clubExplained;
    @NotNull
    private static final String daysOutWebPortal;
    @NotNull
    private static final String ineligibleSplashMoreProducts;
    @NotNull
    private static final String yourActivity;
    @NotNull
    private static final String activityEmpty;
    @NotNull
    private static final String cashbackActivity;
    @NotNull
    private static final String cashbackOfferDetails;
    @NotNull
    private static final String cashbackOfferInterstitial;
    @NotNull
    private static final String cashbackHowItWorks;
    @NotNull
    private static final String cashbackOfferExclusions;
    @NotNull
    private static final String findOutMore;
    @NotNull
    private static final String productVariants;
    @NotNull
    private static final String redeem;
    @NotNull
    private static final String redeemActivity;
    @NotNull
    private static final String redemptionLoading;
    @NotNull
    private static final String redemptionServiceError;
    @NotNull
    private static final String redemptionNetworkError;
    @NotNull
    private static final String redemptionSuccess;
    @NotNull
    private static final String daysOutRenewal;

    private RewardsStrings() {
    }

    static {
        // Raw names are lowercase with no separators, for example rewardsclub for club; whatever
        // normalize returns is stored as is, so changing a raw string here changes the name every
        // caller of the matching getter reports.
        loading = AnalyticsScreen.normalize("rewardsloading");
        club = AnalyticsScreen.normalize("rewardsclub");
        clubWallet = AnalyticsScreen.normalize("rewardsclubwallet");
        ineligibleSplash = AnalyticsScreen.normalize("rewardsineligiblesplash");
        redemption = AnalyticsScreen.normalize("rewardsredemption");
        intro = AnalyticsScreen.normalize("rewardsintro");
        referAFriendHelp = AnalyticsScreen.normalize("rewardsreferafriendhelp");
        pricePromiseHelp = AnalyticsScreen.normalize("rewardspricepromisehelp");
        discount = AnalyticsScreen.normalize("rewardsdiscount");
        // verifyemail and verifyemailcheck carry no rewards prefix, unlike most names here; keep
        // the raw strings exactly as written, since the reported name is derived from them.
        verifyEmail = AnalyticsScreen.normalize("verifyemail");
        verifyEmailCheck = AnalyticsScreen.normalize("verifyemailcheck");
        clubExplained = AnalyticsScreen.normalize("rewardsclubexplained");
        // daysoutwebportal also lacks the rewards prefix, while the renewal screen at the end of
        // the block uses rewardsdaysoutrenewal.
        daysOutWebPortal = AnalyticsScreen.normalize("daysoutwebportal");
        ineligibleSplashMoreProducts = AnalyticsScreen.normalize("rewardsineligiblesplashmoreproducts");
        yourActivity = AnalyticsScreen.normalize("rewardsyouractivity");
        activityEmpty = AnalyticsScreen.normalize("rewardsactivityempty");
        cashbackActivity = AnalyticsScreen.normalize("rewardscashbackactivity");
        // The detail, interstitial and how-it-works names start with cashback alone, whereas the
        // exclusions name below starts with rewardscashback.
        cashbackOfferDetails = AnalyticsScreen.normalize("cashbackofferdetails");
        cashbackOfferInterstitial = AnalyticsScreen.normalize("cashbackofferinterstitial");
        cashbackHowItWorks = AnalyticsScreen.normalize("cashbackhowitworks");
        cashbackOfferExclusions = AnalyticsScreen.normalize("rewardscashbackofferexclusions");
        findOutMore = AnalyticsScreen.normalize("rewardsfindoutmore");
        productVariants = AnalyticsScreen.normalize("rewardsproductvariants");
        redeem = AnalyticsScreen.normalize("rewardsredeem");
        redeemActivity = AnalyticsScreen.normalize("rewardsredeemactivity");
        redemptionLoading = AnalyticsScreen.normalize("rewardsredemptionloading");
        redemptionServiceError = AnalyticsScreen.normalize("rewardsredemptionserviceerror");
        redemptionNetworkError = AnalyticsScreen.normalize("rewardsredemptionnetworkerror");
        redemptionSuccess = AnalyticsScreen.normalize("rewardsredemptionsuccess");
        daysOutRenewal = AnalyticsScreen.normalize("rewardsdaysoutrenewal");
    }

    /**
     * Returns the normalized form of rewardsclub computed once in the static block; no
     * normalization happens per call.
     */
    @NotNull
    public final String getClub() {
        return club;
    }

    /**
     * Every getter below follows the same pattern, a plain read of a static final field, so
     * repeated calls return the identical reference.
     */
    @NotNull
    public final String getCashbackActivity() {
        return cashbackActivity;
    }

    @NotNull
    public final String getCashbackOfferExclusions() {
        return cashbackOfferExclusions;
    }

    @NotNull
    public final String getCashbackHowItWorks() {
        return cashbackHowItWorks;
    }

    @NotNull
    public final String getCashbackOfferDetails() {
        return cashbackOfferDetails;
    }

    @NotNull
    public final String getCashbackOfferInterstitial() {
        return cashbackOfferInterstitial;
    }

    @NotNull
    public final String getDaysOutWebPortal() {
        return daysOutWebPortal;
    }

    @NotNull
    public final String getDaysOutRenewal() {
        return daysOutRenewal;
    }

    @NotNull
    public final String getIneligibleSplash() {
        return ineligibleSplash;
    }

    /**
     * getLoading comes from rewardsloading and is distinct from getRedemptionLoading, which comes
     * from rewardsredemptionloading.
     */
    @NotNull
    public final String getLoading() {
        return loading;
    }

    @NotNull
    public final String getRedeemActivity() {
        return redeemActivity;
    }

    @NotNull
    public final String getRedeem() {
        return redeem;
    }

    @NotNull
    public final String getRedemptionLoading() {
        return redemptionLoading;
    }

    /**
     * The network and service error getters come from distinct raw names,
     * rewardsredemptionnetworkerror and rewardsredemptionserviceerror.
     */
    @NotNull
    public final String getRedemptionNetworkError() {
        return redemptionNetworkError;
    }

    @NotNull
    public final String getRedemptionServiceError() {
        return redemptionServiceError;
    }

    @NotNull
    public final String getRedemptionSuccess() {
        return redemptionSuccess;
    }

    @NotNull
    public final String getReferAFriendHelp() {
        return referAFriendHelp;
    }

    @NotNull
    public final String getClubExplained() {
        return clubExplained;
    }

    @NotNull
    public final String getDiscount() {
        return discount;
    }

    @NotNull
    public final String getFindOutMore() {
        return findOutMore;
    }

    @NotNull
    public final String getIntro() {
        return intro;
    }

    @NotNull
    public final String getProductVariants() {
        return productVariants;
    }

    @NotNull
    public final String getYourActivity() {
        return yourActivity;
    }

    @NotNull
    public final String getActivityEmpty() {
        return activityEmpty;
    }
}
