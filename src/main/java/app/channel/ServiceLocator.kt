/*
 * Holds the rewards feature's dependencies as global mutable fields that other code reads
 * directly. Most fields are lateinit and must be assigned, for example through
 * ServiceLocatorScope.withServiceLocator, before their first read. The last three fields have
 * defaults and can be replaced only from inside this object.
 */
package app.channel

import analytics.AnalyticsService
import app.config.TemplatedUrlService
import app.emailverify.CheckClubMembershipUseCase
import app.emailverify.GetEmailAddressUseCase
import app.emailverify.VerifyEmailAddressUseCase
import app.rewards.ClubAppService
import app.rewards.DateFormatter
import app.rewards.MoneyFormatter
import app.rewards.RewardPromotionsAppService
import app.rewards.wallet.ClaimRewardUseCase
import app.rewards.wallet.GetCashbackActivitiesUseCase
import app.rewards.wallet.GetCashbackAmountUseCase
import app.rewards.wallet.GetRedeemableCashbackVoucherUseCase
import app.rewards.wallet.GetWalletUseCase
import app.rewards.wallet.PurchaseVoucherUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import programs.ReferAFriendAppService

object ServiceLocator {
    /**
     * Reading any lateinit field here before it has been assigned throws
     * UninitializedPropertyAccessException, so setup must finish before rewards code runs.
     */
    lateinit var referAFriendAppService: ReferAFriendAppService
    lateinit var analyticsService: AnalyticsService
    lateinit var rewardsNavigationService: Navigator
    lateinit var productUrlService: ProductUrlService
    lateinit var clubAppService: ClubAppService
    lateinit var channelDetailsService: ChannelDetailsService
    lateinit var rewardsDeeplinkService: DeeplinkHandler
    lateinit var rewardsProfileService: ProfileRepository
    lateinit var rewardsEligibilityService: EligibilityService
    lateinit var resourceProvider: ResourceProvider
    lateinit var clipboardService: ClipboardService
    lateinit var urlAppService: TemplatedUrlService
    lateinit var walletUseCase: GetWalletUseCase
    lateinit var getCashbackActivityUseCase: GetCashbackActivitiesUseCase
    lateinit var getCashbackAmountUseCase: GetCashbackAmountUseCase
    lateinit var getCashbackRewardsVoucherUseCase: GetRedeemableCashbackVoucherUseCase
    lateinit var verifyEmailAddressUseCase: VerifyEmailAddressUseCase
    lateinit var checkEmailAddressVerificationUseCase: CheckClubMembershipUseCase
    lateinit var getEmailAddressUseCase: GetEmailAddressUseCase
    lateinit var redeemCashbackUseCase: PurchaseVoucherUseCase
    lateinit var redeemRewardUseCase: ClaimRewardUseCase
    lateinit var rewardPromotionsAppService: RewardPromotionsAppService
    /**
     * Despite its name, this field holds a StringFormatter and defaults to DateFormatter.
     */
    var clubStatusProvider: StringFormatter = DateFormatter
        private set
    /**
     * This field holds a NumberFormatter and defaults to MoneyFormatter.
     */
    var membershipProvider: NumberFormatter = MoneyFormatter
        private set
    /**
     * This field holds a CoroutineDispatcher, not a store, and defaults to the main dispatcher.
     */
    var rewardsStore: CoroutineDispatcher = Dispatchers.Main
        private set
}
