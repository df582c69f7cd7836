/*
 * Assigns each rewards service slot inside ServiceLocatorScope.withServiceLocator, either passing
 * through a service of AppComponent or wrapping one. Several adapters are built here:
 * ResourceStringProvider over the application, RewardsNavigator, ProductUrlProvider,
 * DeepLinkAppAdapter and RewardsProfileRepository. When the caller passes no remote config
 * service, it defaults to a FirebaseRemoteConfigService on the component's clock service. Later
 * assignments read values set earlier in the block, so the order of the steps matters.
 */
package app.channel

import accountsettings.UsersDetailsAppService
import android.app.Application
import app.config2.FirebaseRemoteConfigService
import app.config2.RemoteConfigService
import app.emailverify.CheckClubMembershipUseCase
import app.emailverify.GetEmailAddressUseCase
import app.emailverify.VerifyEmailAddressUseCase
import app.resources2.MessagingController
import app.rewards.DateFormatter
import app.rewards.MoneyFormatter
import app.rewards.wallet.ClaimRewardUseCase
import app.rewards.wallet.GetCashbackActivitiesUseCase
import app.rewards.wallet.GetCashbackAmountUseCase
import app.rewards.wallet.GetRedeemableCashbackVoucherUseCase
import app.rewards.wallet.GetWalletUseCase
import app.rewards.wallet.PurchaseVoucherUseCase
import app.rewards.wallet.WalletRepositoryImpl
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl

/**
 * Fills [ServiceLocator], the registry the rewards screens read, from the app-wide services of
 * [serviceLocator]. Runs once at start-up, before a rewards screen shows; the club, wallet and
 * e-mail verification use cases share one wallet repository and the club service of the app.
 */
fun installRewardsServices(
    serviceLocator: AppComponent,
    application: Application,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    messagingController: MessagingController,
    usersDetailsAppService: UsersDetailsAppService,
    remoteConfigService: RemoteConfigService = FirebaseRemoteConfigService(serviceLocator.clockService),
) = ServiceLocatorScope.withServiceLocator {
    // One string provider serves resourceProvider, RewardsNavigator and GetWalletUseCase, so all
    // three read the same application resources.
    val resources = ResourceStringProvider(application)
    // A single repository over the club service, shared by the four wallet and cashback use cases
    // below.
    val walletRepository = WalletRepositoryImpl(serviceLocator.rewardsClubService)
    referAFriendAppService = serviceLocator.helpCentre
    analyticsService = serviceLocator.customerSupport
    resourceProvider = resources
    // Built from the component's network, channel details, payment and UUID services, plus the
    // shared resources and the remote config service.
    rewardsNavigationService = RewardsNavigator(
        serviceLocator.networkClient,
        serviceLocator.channelDetailsAppService,
        serviceLocator.paymentGateway,
        resources,
        serviceLocator.uuidGeneratorService,
        remoteConfigService
    )
    productUrlService = ProductUrlProvider(serviceLocator.productUrlService, serviceLocator.templatedUrlAppService)
    clubAppService = serviceLocator.rewardsClubService
    channelDetailsService = serviceLocator.resourceSource
    // Wraps the app's deep link service so the club hub can read the rewards deep link the app
    // holds.
    rewardsDeeplinkService = DeepLinkAppAdapter(serviceLocator.deepLinkAppService)
    rewardsProfileService = RewardsProfileRepository(usersDetailsAppService)
    rewardsEligibilityService = NoOpResolvable()
    clipboardService = ClipboardServiceImpl(application)
    urlAppService = serviceLocator.templatedUrlAppService
    // MoneyFormatter and DateFormatter are passed as existing values, not constructed here.
    walletUseCase = GetWalletUseCase(walletRepository, MoneyFormatter, isFeatureEnabledUseCase, resources, DateFormatter)
    getCashbackActivityUseCase = GetCashbackActivitiesUseCase(walletRepository, MoneyFormatter)
    getCashbackAmountUseCase = GetCashbackAmountUseCase(walletRepository)
    getCashbackRewardsVoucherUseCase = GetRedeemableCashbackVoucherUseCase(walletRepository)
    // The e-mail verification, redeem and claim use cases all take the same rewardsClubService
    // that was assigned to clubAppService.
    verifyEmailAddressUseCase = VerifyEmailAddressUseCase(serviceLocator.rewardsClubService)
    checkEmailAddressVerificationUseCase = CheckClubMembershipUseCase(serviceLocator.rewardsClubService)
    // Reads rewardsProfileService, which is assigned above, so that assignment must stay before
    // this line.
    getEmailAddressUseCase = GetEmailAddressUseCase(rewardsProfileService)
    redeemCashbackUseCase = PurchaseVoucherUseCase(serviceLocator.rewardsClubService)
    redeemRewardUseCase = ClaimRewardUseCase(serviceLocator.rewardsClubService)
    rewardPromotionsAppService = PromotionRepository(messagingController)
}
