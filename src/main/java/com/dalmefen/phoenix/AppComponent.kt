/*
 * Declares the services that screens reach through one component, plus a companion of static
 * helpers that fetch them from a Fragment or an Activity. Every helper resolves the component by
 * calling serviceLocatorOf on its argument and then reads a single member, so nothing is cached
 * here and each call repeats the lookup. Where both an Activity and a Fragment overload exist,
 * they read the same member. A run of alias helpers at the end returns members that are already
 * exposed under other names. observeReviewLifecycle is the only helper that also acts on the
 * fragment and builds a new object.
 */
package com.dalmefen.phoenix

import android.app.Activity
import androidx.fragment.app.Fragment
import address.lookup.AddressLookup
import analytics.NavigationCallbacks
import analytics.ScreenActions
import app.activity.ActivityListener
import app.analytics3.AnalyticsTracker
import app.autosignin.SecureStorage
import app.callbacks.VisibilityCheck
import app.deeplink.ChannelDetailsAppService
import app.common.ImageThumbnailCache
import app.channel.ResourceSource
import app.common.TimeProvider
import app.comms.PreferenceActions
import app.config.ConfigAppService
import app.config.ProductUrlService
import app.config.TemplatedUrlAppService
import app.config.UrlInterceptor
import app.core.PlatformInfoSource
import app.renravia.CreditFileAlertAppService
import app.creditreport.CreditReportProvider
import app.flow.AccountReportListener
import app.dashboard.DashboardCacheAppService
import app.deeplink.DeepLinkAppService
import app.device.DeviceSecurityCheck
import app.dispute.DisputeSubmitter
import app.emailcheck.AccountLookupAppService
import app.flow.ReportListener
import app.home.summary.Requester
import app.identify.IdentifyHandler
import app.logging.ErrorLogger
import app.media.PlatformCallbacks
import app.morefrom.MoreFromAppService
import app.morefrom.PermissionRequester
import app.platform.AbTesting
import app.platform.AuthGate
import app.platform.DisplayMetricsSource
import app.platform.EmailLauncher
import app.platform.EnvironmentSelector
import app.platform.ListenerRegistry
import app.platform.NavigationService
import app.platform.PushSyncService
import app.platform.ReviewPromptStore
import app.platform.UuidGeneratorService
import app.platform.VerificationUseCase
import app.quiz.DeviceRepository
import registration.DateChangeListener
import app.resources2.serviceLocatorOf
import app.rewards.RewardsClubService
import app.signin.SessionComponent
import app.terms.TermsRepository
import app.userdetails.UpdateDetailsAppService
import app.webview.ItemProvider
import app.webview.LogSink
import app.webview.StateMachine
import auth.session.ConsentIdAppService
import auth.session.PasscodeAppService
import auth.session.SessionStore
import auth.session.SignInAppService
import auth.session.TelemetryAppService
import auth.sms.SmsRetrieverContract
import com.dalmefen.phoenix.account.AccountAppService
import com.dalmefen.phoenix.appservices.startup.StartupAppService
import kotlinx.coroutines.CoroutineDispatcher
import data.referencedata.ReferenceDataAppService
import features.FeaturesAppService
import miravel.CreditScoreAppService
import profile.sync.ProfileRepositoryContract
import programs.HelpCentre
import evrito.PoliciesAppService
import registration.PreferencesStore
import registration.RegistrationService
import scheduling.AppSchedulers
import topproducts.ProductNavigator

/**
 * Every service is a read-only val, so an implementation may return one shared instance or build a
 * value on each read; the interface itself fixes no lifetime.
 */
interface AppComponent {
    val requester: Requester
    /**
     * Two helpers read this member, sessionStore(fragment) and getSessionStore(fragment), so
     * changing its type reaches both.
     */
    val sessionStore: ProfileRepositoryContract
    val dialogHost: EmailLauncher
    val displayMetricsSource: DisplayMetricsSource
    val environmentSelector: EnvironmentSelector
    val analyticsService: VisibilityCheck
    val tracker: MoreFromAppService
    val formRepository: ConfigAppService
    val dashboardCacheAppService: DashboardCacheAppService
    /**
     * Three helpers return this ErrorLogger: clockService for an Activity, clockService for a
     * Fragment, and errorLogger(fragment).
     */
    val clockService: ErrorLogger
    val accountReportListener: AccountReportListener
    val webViewService: StateMachine
    val themeProvider: AuthGate
    val startupService: StartupAppService
    val imageLoader: NavigationCallbacks
    val accountService: AccountAppService
    /**
     * Seven helpers return this member: networkClient for an Activity and for a Fragment, plus
     * navigator, navigatorFor, getNavigator, getNetworkClient and dispatcher. A type change here
     * reaches all seven.
     */
    val networkClient: NavigationService
    val helpCentre: HelpCentre
    val localeProvider: VerificationUseCase
    val deviceInfo: PlatformInfoSource
    val resourceProvider: SessionStore
    val notifier: PlatformCallbacks
    val paymentGateway: LogSink
    val bannerProvider: AccountLookupAppService
    /**
     * Besides the featureFlags helper, observeReviewLifecycle passes this store into every
     * ReviewLauncher it builds.
     */
    val featureFlags: ReviewPromptStore
    val eventBus: PushSyncService
    val versionInfo: SignInAppService
    val errorReporter: ActivityListener
    val loggingService: ReportListener
    val quoteService: FeaturesAppService
    /**
     * No companion helper reads this member, so callers get it only by holding the component
     * itself.
     */
    val appSchedulers: download.BlobDownloader
    val routerService: PreferenceActions
    val rewardsClubService: RewardsClubService
    val updateDetailsAppService: UpdateDetailsAppService
    val httpClient: DeviceSecurityCheck
    val analyticsTracker: AnalyticsTracker
    /**
     * Three helpers return this ListenerRegistry: crashReporter for an Activity, crashReporter for
     * a Fragment, and listenerRegistry(fragment).
     */
    val crashReporter: ListenerRegistry
    val policiesAppService: PoliciesAppService
    val remoteConfig: CreditScoreAppService
    val consentManager: AddressLookup
    val screenTracker: PermissionRequester
    val productNavigator: ProductNavigator
    val ratingPrompt: IdentifyHandler
    val telemetryAppService: TelemetryAppService
    /**
     * Read by deepLinkAppService(fragment) and, for an Activity, by appService(activity).
     */
    val deepLinkAppService: DeepLinkAppService
    val abTesting: app.registration.KbaVerificationAppService
    val channelDetailsAppService: ChannelDetailsAppService
    /**
     * Ten helpers return this ScreenActions: customerSupport for an Activity and for a Fragment,
     * analytics, from, analyticsOf, analyticsFor, trackerFor, getAnalytics, reportingService and
     * screenActions(activity).
     */
    val customerSupport: ScreenActions
    val productUrlService: ProductUrlService
    val surveyService: CreditReportProvider
    val compareTool: TermsRepository
    val preferences: PreferencesStore
    val appUpdater: DateChangeListener
    val offerService: RegistrationService
    val splashRouter: UrlInterceptor
    /**
     * The only coroutine dispatcher in the component. routeGuard and getRouteGuard return it, but
     * the helper named dispatcher returns networkClient instead.
     */
    val routeGuard: CoroutineDispatcher
    val userProfile: ConsentIdAppService
    val creditFileAlertAppService: CreditFileAlertAppService
    val uuidGeneratorService: UuidGeneratorService
    val templatedUrlAppService: TemplatedUrlAppService
    val productCatalog: ReferenceDataAppService
    val biometricAuth: SessionComponent
    /**
     * Read by locationService(fragment) and getDisputeSubmitter(fragment).
     */
    val locationService: DisputeSubmitter

    /**
     * The only member that takes an argument. The component receives the calling fragment, so the
     * result can differ from one fragment to the next, unlike the vals around it.
     */
    fun fragmentHelper(fragment: Fragment): SmsRetrieverContract

    val clock: TimeProvider
    val secureStorage: SecureStorage
    val settingsStore: PasscodeAppService
    val feedbackService: DeviceRepository
    /**
     * Read by imageCache(activity) and also by deepLinkParser(activity); no Fragment helper reads
     * it.
     */
    val imageCache: ImageThumbnailCache
    val resourceSource: ResourceSource
    val walletService: ItemProvider

    /** The energy and car insurance page URLs of the remote config. */
    val widgetHost: app.di2.ProductUrlHolder

    /** The user's savings status (the hub's savings tab). */
    val savingsAppService: app.savings.SavingsAppService

    // Looks up the component for a fragment or activity and returns one of its services.
    companion object {
        /** The services by the names the screens use (see [AppComponentAccessors]). */
        val accessors = AppComponentAccessors

        /**
         * Keeps the in-app messages attached to [fragment]'s activity while it is resumed, and gives
         * the review prompt that a web flow shows when the store allows it.
         */
        fun observeReviewLifecycle(fragment: Fragment): app.di2.ReviewLauncher {
            // This runs before the launcher is built, so the lifecycle hookup is already in place
            // when the caller gets the ReviewLauncher. Calling the helper again repeats the hookup
            // on the same fragment.
            fragment.observeReviewLifecycle()
            // Each call builds a new ReviewLauncher. It holds the fragment and the featureFlags
            // store that the component returns at this moment.
            return app.di2.ReviewLauncher(fragment, serviceLocatorOf(fragment).featureFlags)
        }

        /**
         * This is the pattern for every helper below: resolve the component from the fragment,
         * read one member and return it without storing it. Whatever serviceLocatorOf does with a
         * fragment it cannot resolve, these helpers do the same.
         */
        fun errorReporter(fragment: Fragment): ActivityListener =
            serviceLocatorOf(fragment).errorReporter

        fun dialogHost(fragment: Fragment): EmailLauncher =
            serviceLocatorOf(fragment).dialogHost

        fun routeGuard(fragment: Fragment): CoroutineDispatcher =
            serviceLocatorOf(fragment).routeGuard

        fun localeProvider(fragment: Fragment): VerificationUseCase =
            serviceLocatorOf(fragment).localeProvider

        fun ratingPrompt(fragment: Fragment): IdentifyHandler =
            serviceLocatorOf(fragment).ratingPrompt

        fun feedbackService(fragment: Fragment): DeviceRepository =
            serviceLocatorOf(fragment).feedbackService

        fun imageLoader(fragment: Fragment): NavigationCallbacks =
            serviceLocatorOf(fragment).imageLoader

        fun tracker(fragment: Fragment): MoreFromAppService =
            serviceLocatorOf(fragment).tracker

        /**
         * The Activity overload reads the same member as the Fragment overload that follows. A
         * screen gets the same service through either host as long as serviceLocatorOf resolves
         * both to one component.
         */
        fun networkClient(activity: Activity): NavigationService =
            serviceLocatorOf(activity).networkClient

        fun networkClient(fragment: Fragment): NavigationService =
            serviceLocatorOf(fragment).networkClient

        fun remoteConfig(fragment: Fragment): CreditScoreAppService =
            serviceLocatorOf(fragment).remoteConfig

        /**
         * Like networkClient, settingsStore has Activity and Fragment forms that read the same
         * PasscodeAppService.
         */
        fun settingsStore(activity: Activity): PasscodeAppService =
            serviceLocatorOf(activity).settingsStore

        fun settingsStore(fragment: Fragment): PasscodeAppService =
            serviceLocatorOf(fragment).settingsStore

        /**
         * Only an Activity form exists for screenTracker, so a fragment has to pass its activity
         * to reach this PermissionRequester.
         */
        fun screenTracker(activity: Activity): PermissionRequester =
            serviceLocatorOf(activity).screenTracker

        fun sessionStore(fragment: Fragment): ProfileRepositoryContract =
            serviceLocatorOf(fragment).sessionStore

        fun eventBus(fragment: Fragment): PushSyncService =
            serviceLocatorOf(fragment).eventBus

        fun locationService(fragment: Fragment): DisputeSubmitter =
            serviceLocatorOf(fragment).locationService

        fun productCatalog(fragment: Fragment): ReferenceDataAppService =
            serviceLocatorOf(fragment).productCatalog

        fun appUpdater(fragment: Fragment): DateChangeListener =
            serviceLocatorOf(fragment).appUpdater

        fun preferences(fragment: Fragment): PreferencesStore =
            serviceLocatorOf(fragment).preferences

        fun environmentSelector(fragment: Fragment): EnvironmentSelector =
            serviceLocatorOf(fragment).environmentSelector

        fun versionInfo(activity: Activity): SignInAppService =
            serviceLocatorOf(activity).versionInfo

        fun versionInfo(fragment: Fragment): SignInAppService =
            serviceLocatorOf(fragment).versionInfo

        fun biometricAuth(fragment: Fragment): SessionComponent =
            serviceLocatorOf(fragment).biometricAuth

        /**
         * The fragment is used twice, once to find the component and once as the member's
         * argument, so the contract is built for the calling fragment.
         */
        fun fragmentHelper(fragment: Fragment): SmsRetrieverContract =
            serviceLocatorOf(fragment).fragmentHelper(fragment)

        fun deepLinkAppService(fragment: Fragment): DeepLinkAppService =
            serviceLocatorOf(fragment).deepLinkAppService

        fun startupService(fragment: Fragment): StartupAppService =
            serviceLocatorOf(fragment).startupService

        fun accountService(fragment: Fragment): AccountAppService =
            serviceLocatorOf(fragment).accountService

        fun featureFlags(fragment: Fragment): ReviewPromptStore =
            serviceLocatorOf(fragment).featureFlags

        fun bannerProvider(fragment: Fragment): AccountLookupAppService =
            serviceLocatorOf(fragment).bannerProvider

        fun compareTool(fragment: Fragment): TermsRepository =
            serviceLocatorOf(fragment).compareTool

        fun consentManager(fragment: Fragment): AddressLookup =
            serviceLocatorOf(fragment).consentManager

        fun notifier(fragment: Fragment): PlatformCallbacks =
            serviceLocatorOf(fragment).notifier

        /**
         * The Activity and Fragment forms of customerSupport are split by splashRouter, but they
         * read the same member.
         */
        fun customerSupport(activity: Activity): ScreenActions =
            serviceLocatorOf(activity).customerSupport

        fun splashRouter(fragment: Fragment): UrlInterceptor =
            serviceLocatorOf(fragment).splashRouter

        fun customerSupport(fragment: Fragment): ScreenActions =
            serviceLocatorOf(fragment).customerSupport

        fun themeProvider(activity: Activity): AuthGate =
            serviceLocatorOf(activity).themeProvider

        fun crashReporter(activity: Activity): ListenerRegistry =
            serviceLocatorOf(activity).crashReporter

        fun themeProvider(fragment: Fragment): AuthGate =
            serviceLocatorOf(fragment).themeProvider

        fun crashReporter(fragment: Fragment): ListenerRegistry =
            serviceLocatorOf(fragment).crashReporter

        fun walletService(fragment: Fragment): ItemProvider =
            serviceLocatorOf(fragment).walletService

        fun httpClient(fragment: Fragment): DeviceSecurityCheck =
            serviceLocatorOf(fragment).httpClient

        fun paymentGateway(fragment: Fragment): LogSink =
            serviceLocatorOf(fragment).paymentGateway

        /**
         * Both resourceProvider forms return the SessionStore member; this is a different member
         * from the ProfileRepositoryContract that sessionStore returns.
         */
        fun resourceProvider(activity: Activity): SessionStore =
            serviceLocatorOf(activity).resourceProvider

        fun resourceProvider(fragment: Fragment): SessionStore =
            serviceLocatorOf(fragment).resourceProvider

        fun deviceInfo(fragment: Fragment): PlatformInfoSource =
            serviceLocatorOf(fragment).deviceInfo

        fun formRepository(fragment: Fragment): ConfigAppService =
            serviceLocatorOf(fragment).formRepository

        fun userProfile(fragment: Fragment): ConsentIdAppService =
            serviceLocatorOf(fragment).userProfile

        fun routerService(fragment: Fragment): PreferenceActions =
            serviceLocatorOf(fragment).routerService

        fun webViewService(fragment: Fragment): StateMachine =
            serviceLocatorOf(fragment).webViewService

        fun offerService(fragment: Fragment): RegistrationService =
            serviceLocatorOf(fragment).offerService

        fun surveyService(fragment: Fragment): CreditReportProvider =
            serviceLocatorOf(fragment).surveyService

        fun helpCentre(fragment: Fragment): HelpCentre =
            serviceLocatorOf(fragment).helpCentre

        /**
         * The clock forms return the TimeProvider member, while clockService returns the
         * ErrorLogger member.
         */
        fun clock(activity: Activity): TimeProvider =
            serviceLocatorOf(activity).clock

        fun clock(fragment: Fragment): TimeProvider =
            serviceLocatorOf(fragment).clock

        /**
         * imageCache has only an Activity form, and deepLinkParser(activity) returns the same
         * member.
         */
        fun imageCache(activity: Activity): ImageThumbnailCache =
            serviceLocatorOf(activity).imageCache

        fun loggingService(fragment: Fragment): ReportListener =
            serviceLocatorOf(fragment).loggingService

        fun clockService(activity: Activity): ErrorLogger =
            serviceLocatorOf(activity).clockService

        fun clockService(fragment: Fragment): ErrorLogger =
            serviceLocatorOf(fragment).clockService

        fun analyticsService(fragment: Fragment): VisibilityCheck =
            serviceLocatorOf(fragment).analyticsService

        fun quoteService(fragment: Fragment): FeaturesAppService =
            serviceLocatorOf(fragment).quoteService
            // The helpers below read the same members under the names other screens use.

        fun navigator(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

        /**
         * navigatorFor, getNavigator and getNetworkClient return exactly what navigator(fragment)
         * returns, so they must stay in step if the type of networkClient changes.
         */
        fun navigatorFor(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

        fun getNavigator(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

        fun getNetworkClient(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

        /**
         * Despite the name, this returns the NavigationService, not the CoroutineDispatcher;
         * getRouteGuard and routeGuard are the helpers that return the dispatcher.
         */
        fun dispatcher(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

        /**
         * From analytics through reportingService, every helper returns the customerSupport
         * ScreenActions, not analyticsTracker and not analyticsService.
         */
        fun analytics(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun from(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun analyticsOf(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun analyticsFor(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun trackerFor(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun getAnalytics(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        fun reportingService(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

        /**
         * This is the Activity form of the same ScreenActions lookup that
         * customerSupport(activity) performs.
         */
        fun screenActions(activity: Activity): ScreenActions = serviceLocatorOf(activity).customerSupport

        /**
         * listenerRegistry reads crashReporter, the member whose type is ListenerRegistry.
         */
        fun listenerRegistry(fragment: Fragment): ListenerRegistry = serviceLocatorOf(fragment).crashReporter

        /**
         * Returns the same ProfileRepositoryContract as sessionStore(fragment), and
         * getOfferService below matches offerService(fragment) in the same way.
         */
        fun getSessionStore(fragment: Fragment): ProfileRepositoryContract = serviceLocatorOf(fragment).sessionStore

        fun getOfferService(fragment: Fragment): RegistrationService = serviceLocatorOf(fragment).offerService

        fun getRouteGuard(fragment: Fragment): CoroutineDispatcher = serviceLocatorOf(fragment).routeGuard

        /**
         * errorLogger reads clockService, the member whose type is ErrorLogger.
         */
        fun errorLogger(fragment: Fragment): ErrorLogger = serviceLocatorOf(fragment).clockService

        /**
         * getDisputeSubmitter reads locationService, the member whose type is DisputeSubmitter.
         */
        fun getDisputeSubmitter(fragment: Fragment): DisputeSubmitter = serviceLocatorOf(fragment).locationService

        /**
         * The parameter is named owner, but any Fragment is handled exactly as in
         * walletService(fragment).
         */
        fun getWalletService(owner: Fragment): ItemProvider = serviceLocatorOf(owner).walletService

        /**
         * getErrorReporter, getUserProfile and getImageLoader return the same members as
         * errorReporter, userProfile and imageLoader for a Fragment.
         */
        fun getErrorReporter(fragment: Fragment): ActivityListener = serviceLocatorOf(fragment).errorReporter

        fun getUserProfile(fragment: Fragment): ConsentIdAppService = serviceLocatorOf(fragment).userProfile

        fun getImageLoader(fragment: Fragment): NavigationCallbacks = serviceLocatorOf(fragment).imageLoader

        /**
         * deviceInfoRepository returns the same PlatformInfoSource as deviceInfo(fragment).
         */
        fun deviceInfoRepository(fragment: Fragment): PlatformInfoSource = serviceLocatorOf(fragment).deviceInfo

        /**
         * appService takes an Activity and returns deepLinkAppService. The Fragment counterpart is
         * deepLinkAppService(fragment).
         */
        fun appService(activity: Activity): DeepLinkAppService = serviceLocatorOf(activity).deepLinkAppService

        /**
         * deepLinkParser returns imageCache, the ImageThumbnailCache, just as imageCache(activity)
         * does; it never reaches deepLinkAppService.
         */
        fun deepLinkParser(activity: Activity): ImageThumbnailCache = serviceLocatorOf(activity).imageCache
    }
}
