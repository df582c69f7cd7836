/*
 * Builds and holds the app-wide services of AppComponent and the MFA component holder from the
 * singletons given to the constructor. A few properties are set at construction; nearly all the
 * rest are Kotlin lazy values, so a service is created on its first read, along with everything it
 * reads, and is then kept. Persistent stores come from persistentStoreMap by name through store,
 * and the module objects build the more involved services. Most network-backed services come from
 * authWebServices, which adds the access token, or from clearWebServices, which does not. Cycles
 * are broken by reading the other side only inside a callback or a Provider.
 */
package app.di2

import address.lookup.AddressLookup
import analytics.NavigationCallbacks
import analytics.ScreenActions
import analytics2.BrazeManager
import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import app.activity.ActivityListener
import app.analytics3.AnalyticsTracker
import app.autosignin.SecureStorage
import app.callbacks.VisibilityCheck
import app.channel.ResourceSource
import app.common.ImageThumbnailCache
import app.common.TimeProvider
import app.comms.PreferenceActions
import app.config.ConfigAppService
import app.config.ProductUrlService
import app.config.TemplatedUrlAppService
import app.config.UrlInterceptor
import app.core.PlatformInfoSource
import app.creditreport.CreditReportProvider
import app.dashboard.DashboardCacheAppService
import app.deeplink.ChannelDetailsAppService
import app.deeplink.DeepLinkAppService
import app.device.DeviceSecurityCheck
import app.dispute.DisputeSubmitter
import app.emailcheck.AccountLookupAppService
import app.flow.AccountReportListener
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
import app.renravia.CreditFileAlertAppService
import app.resources2.BrazeEventsSink
import app.rewards.RewardsClubService
import app.signin.SecureStorage as PersistentStore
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
import biometrics.DeleteBiometricsKeyUseCase
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.account.AccountAppService
import com.dalmefen.phoenix.appservices.startup.StartupAppService
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import data.referencedata.ReferenceDataAppService
import evrito.PoliciesAppService
import features.FeaturesAppService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import miravel.CreditScoreAppService
import navigation.NavProvider
import profile.sync.ProfileRepositoryContract
import programs.HelpCentre
import registration.DateChangeListener
import registration.PreferencesStore
import registration.RegistrationService
import scheduling.AppSchedulers
import topproducts.ProductNavigator
/**
 * The app-wide service locator that screens reach through serviceLocatorOf. Built once by
 * ServiceLocatorModule from the singleton bindings; each service is created on first use and kept.
 */
class AppComponentImpl(
    private val application: Application,
    private val brazeDelegate: BrazeManager,
    private val navProvider: NavProvider,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
    private val featureFlagRepository: FeatureFlagRepository,
    featureFlagAppService: VisibilityCheck,
    analyticsService: ScreenActions,
    override val uuidGeneratorService: UuidGeneratorService,
    private val deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
    private val scope: CoroutineScope,
    override val productUrlService: ProductUrlService,
    private val persistentStoreMap: Map<String, Any?>,
    override val dashboardCacheAppService: DashboardCacheAppService
) : AppComponent, auth.mfa.di.MfaComponentHolder {

    /**
     * Created eagerly with this object. biometricAuth and versionInfo share this one
     * sessionModule, while splashRouter and splashRouterProvider make their own SessionModule
     * instances.
     */
    private val appModule = app.di3.AppModule()
    private val interceptorModule = app.di3.InterceptorModule()
    private val sessionModule = app.di3.SessionModule()
    private val webNavigationModule = app.di3.NavigationModule()

    /**
     * Looks the name up on every call, so all callers of one name get the one object the map
     * holds; for example, versionInfo, remoteConfig, rewardsClubService and helpCentre all get the
     * same shared_unsecure_store. A missing name throws NoSuchElementException, and a null or
     * differently typed value fails the cast, at the moment the lazy service that asks for it is
     * first read.
     */
    private fun store(name: String): PersistentStore = persistentStoreMap.getValue(name) as PersistentStore

    override val analyticsService: VisibilityCheck = featureFlagAppService

    /**
     * In a property initialiser the constructor parameter analyticsService shadows the property
     * declared above, so this is the ScreenActions parameter, not the VisibilityCheck.
     */
    override val customerSupport: ScreenActions = analyticsService

    /**
     * One shared object, passed as the error logger to the session, config, account, push and
     * startup services below.
     */
    override val clockService: ErrorLogger = BrazeEventsSink

    override val routeGuard: CoroutineDispatcher = Dispatchers.IO

    /**
     * Built from both the plain and the secure account_id_store. Its phoenixSession and
     * authService are shared by the passcode, timeout, biometric settings, push sync, startup,
     * registration and password reset services, so they all work on one session.
     */
    override val biometricAuth: SessionComponent by lazy {
        sessionModule.provideSignInModule(
            context = application,
            errorLoggingProvider = clockService,
            deleteBiometricsKeyUseCase = deleteBiometricsKeyUseCase,
            scope = scope,
            signInStorage = store("account_id_store"),
            secureSignInStorage = store("account_id_store_secure")
        )
    }

    /**
     * Switching environment runs the callback, which launches versionInfo.signOut on the shared
     * scope without waiting for it. versionInfo is read only inside the callback, because
     * versionInfo itself depends on urlRepository and so on this selector.
     */
    override val environmentSelector: EnvironmentSelector by lazy {
        app.platform.EnvironmentSwitcher(
            store("environment_store"),
            appModule.provideSharedPreferencesAppService(application),
            false
        ) { scope.launch { versionInfo.signOut() } }
    }

    /**
     * Reads the selected environment, so the base urls of both web service providers, the website
     * base url of formRepository and walletService's browser factory all depend on it.
     */
    private val urlRepository by lazy { appModule.provideUrlRepository(environmentSelector) }

    private val userIdRepository by lazy { appModule.provideVisitorIdRepository(application) }

    /**
     * The Provider defers reading versionInfo until the sign-in repository asks for it.
     * versionInfo needs surveyService, surveyService needs authWebServices, and authWebServices
     * needs this repository, so reading versionInfo directly here would re-enter these lazy
     * initialisers in a loop.
     */
    private val sessionErrorHandler by lazy {
        appModule.provideSignInRepository(navProvider, Provider<SignInAppService> { versionInfo })
    }

    /** The web services that carry the user's access token. */
    private val authWebServices by lazy {
        // The interceptors are passed as base url, visitor id, access token, then common headers;
        // the access token interceptor is given biometricAuth and sessionErrorHandler.
        appModule.provideAuthWebServiceProvider(
            urlRepository,
            interceptorModule.provideBaseUrlInterceptor(urlRepository),
            interceptorModule.provideVisitorIdInterceptor(biometricAuth, userIdRepository),
            interceptorModule.provideAuthAccessTokenInterceptor(biometricAuth, sessionErrorHandler),
            interceptorModule.provideCommonHeadersInterceptor(urlRepository),
            application
        )
    }

    /** The web services called without an access token. */
    private val clearWebServices by lazy {
        // Takes the same base url, visitor id and header interceptors as authWebServices but no
        // access token interceptor; productCatalog and bannerProvider are the only services built
        // from it here.
        appModule.provideClearWebServiceProvider(
            urlRepository,
            interceptorModule.provideBaseUrlInterceptor(urlRepository),
            interceptorModule.provideVisitorIdInterceptor(biometricAuth, userIdRepository),
            interceptorModule.provideCommonHeadersInterceptor(urlRepository),
            application
        )
    }

    /**
     * Shared by the push notification delegate, errorReporter and installRewardsServices.
     */
    private val crmDelegate by lazy { appModule.provideCrmDelegate(brazeDelegate) }

    private val pushNotificationsRegistrar by lazy {
        appModule.providePushNotificationsRegistrar(
            appModule.providePushNotificationsDelegate(
                application,
                crmDelegate,
                appModule.providePushNotificationHelper(application)
            )
        )
    }

    /**
     * Wrapped once and shared by versionInfo and sessionStore, so both work on the same profile
     * cache.
     */
    private val profileStore by lazy { appModule.provideProfileStore(store("profile_cache_store")) }

    override val errorReporter: ActivityListener by lazy {
        appModule.provideInAppMessageService(application, crmDelegate)
    }

    override val surveyService: CreditReportProvider by lazy {
        appModule.provideCreditReportService(authWebServices)
    }

    override val userProfile: ConsentIdAppService by lazy { appModule.provideConsentIdService(biometricAuth) }

    override val webViewService: StateMachine by lazy {
        CookieConsentModule().provideCookieConsentService(formRepository, store("cookieconsent_unsecure_store"))
    }

    override val productCatalog: ReferenceDataAppService by lazy {
        appModule.provideReferenceDataService(
            clearWebServices,
            appModule.provideReferenceDataStore(store("reference_data_store")),
            application
        )
    }

    /**
     * The user event service is given the caches, stores and services listed here, among them the
     * dashboard cache, the profile store, the cookie consent and consent id services, and
     * surveyService. Reading versionInfo therefore builds all of them, including the authenticated
     * web services. environmentSelector, sessionErrorHandler, themeProvider and offerService all
     * reach this one instance.
     */
    override val versionInfo: SignInAppService by lazy {
        sessionModule.provideSessionTearDownService(
            biometricAuth,
            appModule.provideUserEventService(
                imageLoader,
                pushNotificationsRegistrar,
                errorReporter,
                store("shared_unsecure_store"),
                surveyService,
                userIdRepository,
                dashboardCacheAppService,
                appModule.provideAppShortcutsService(application),
                webViewService,
                profileStore,
                userProfile,
                app.borrowing.PersistentMortgageSettings(store("borrowing_preferences_store")),
                application
            )
        )
    }

    override val settingsStore: PasscodeAppService by lazy {
        auth.session.PasscodeManager(biometricAuth.phoenixSession)
    }

    override val telemetryAppService: TelemetryAppService by lazy {
        auth.session.SessionTimeout(biometricAuth.phoenixSession)
    }

    /**
     * Reads versionInfo and settingsStore, so the first read of themeProvider builds the whole
     * chain described at versionInfo.
     */
    override val themeProvider: AuthGate by lazy {
        app.platform.SessionGate(appModule.provideDefaultUtility(), versionInfo, settingsStore)
    }

    override val networkClient: NavigationService by lazy { appModule.provideNavigationService(navProvider) }

    /**
     * Reads splashRouterProvider, which is declared below. This works because both are lazy; a
     * plain initialiser reading a later property would see it still null.
     */
    override val paymentGateway: LogSink by lazy {
        webNavigationModule.provideCookieConsentService(networkClient, splashRouterProvider, application, uuidGeneratorService)
    }

    /**
     * Uses new SessionModule instances rather than sessionModule, and only paymentGateway reads
     * it.
     */
    private val splashRouterProvider by lazy {
        SessionModule().provideSessionManager(splashRouter, SessionModule().provideSessionCache(application), featureFlagRepository)
    }

    override val splashRouter: UrlInterceptor by lazy { SessionModule().provideUrlInterceptor(isFeatureEnabledUseCase) }

    override val dialogHost: EmailLauncher by lazy { app.platform.EmailAppLauncher(application) }

    override val displayMetricsSource: DisplayMetricsSource by lazy { app.platform.DisplayInfoProvider(application) }

    override val tracker: MoreFromAppService by lazy { app.morefrom.MoreFromRepository(application, productUrlService) }

    override val httpClient: DeviceSecurityCheck by lazy { appModule.provideAnalyticsContext(application) }

    /**
     * ObserverRegistry is used without being constructed, so every caller gets the same object;
     * lazy only defers the first reference to it.
     */
    override val crashReporter: ListenerRegistry by lazy { app.platform.ObserverRegistry }

    override val notifier: PlatformCallbacks by lazy { app.media.CountdownTimerHelper() }

    override val screenTracker: PermissionRequester by lazy { appModule.provideFeatureService(application) }

    override val resourceSource: ResourceSource by lazy { app.channel.ChannelResourceProvider(application) }

    /**
     * The same resolver is passed to deepLinkAppService, so deep links and direct callers resolve
     * channels the same way.
     */
    override val channelDetailsAppService: ChannelDetailsAppService by lazy {
        app.deeplink.ChannelLinkResolverImpl(productUrlService, application)
    }

    override val resourceProvider: SessionStore by lazy { auth.session.BiometricSettings(biometricAuth.phoenixSession) }

    override val featureFlags: ReviewPromptStore by lazy {
        app.platform.ReviewPrompt(telemetryAppService, store("store_review_app_service_store"))
    }

    /**
     * Every service from here down to consentManager is created from authWebServices on first
     * read, so its calls go through the access token interceptor, and each create method runs once
     * per property.
     */
    override val accountReportListener: AccountReportListener by lazy { authWebServices.createFinancialAccountService() }

    override val locationService: DisputeSubmitter by lazy { authWebServices.createDisputeService() }

    override val updateDetailsAppService: UpdateDetailsAppService by lazy { authWebServices.createUserDetailsService() }

    override val loggingService: ReportListener by lazy {
        app.flow.ScoreHistorySourceImpl(authWebServices.createScoreHistoryService())
    }

    override val quoteService: FeaturesAppService by lazy {
        features.FeaturesOnboardingRepository(authWebServices.createFeaturesService())
    }

    override val compareTool: TermsRepository by lazy {
        app.terms.TermsAndConditionsRepository(authWebServices.createTermsAndConditionsService())
    }

    override val routerService: PreferenceActions by lazy {
        app.comms.CommsPreferencesInteractor(authWebServices.createCommsPreferencesService())
    }

    /**
     * Shares profileStore with versionInfo. startupService reads it directly, and also through its
     * pre-fill address fetcher.
     */
    override val sessionStore: ProfileRepositoryContract by lazy {
        profile.sync.ProfileRepository(authWebServices.createProfileService(), profileStore)
    }

    /**
     * Is given the dashboard cache passed in through the constructor as well as the KBA web
     * service.
     */
    override val feedbackService: DeviceRepository by lazy {
        app.quiz.QuestionsRepositoryImpl(authWebServices.createKbaService(), dashboardCacheAppService)
    }

    override val consentManager: AddressLookup by lazy {
        address.lookup.AddressLookupGateway(authWebServices.createAddressLookupService())
    }

    override val walletService: ItemProvider by lazy {
        app.webview.DefaultWebBrowserFactory(productUrlService, urlRepository)
    }

    override val imageLoader: NavigationCallbacks by lazy { appModule.provideAnalyticsService(customerSupport) }

    override val bannerProvider: AccountLookupAppService by lazy {
        app.emailcheck.NetworkAccountLookup(clearWebServices.createEmailLookupService())
    }

    /**
     * One instance, read by both the network config web service and the remote test overrides
     * inside formRepository.
     */
    private val firebaseRemoteConfig by lazy { app.config2.FirebaseRemoteConfigService(clockService) }

    /**
     * RemoteAppConfigStore and RemoteTestOverrides both get config_cache_store, and store returns
     * the same object for both. websiteBaseUrl is a lambda, so it reads secureBaseUrl from
     * urlRepository whenever it is called, not once when formRepository is built.
     */
    override val formRepository: ConfigAppService by lazy {
        app.config.ConfigAppServiceImpl(
            app.config.NetworkConfigWebService(
                featureFlagRepository,
                productUrlService,
                firebaseRemoteConfig,
                app.config2.RemoteAppConfigStore(store("config_cache_store")),
                clockService,
                app.config.RemoteTestOverrides(customerSupport, firebaseRemoteConfig, store("config_cache_store"), false)
            ),
            websiteBaseUrl = { urlRepository.secureBaseUrl() },
            connectivity = app.platform.ConnectivityChecker(application)
        )
    }

    override val templatedUrlAppService: TemplatedUrlAppService by lazy { app.config.TemplatedUrlAppServiceImpl() }

    override val deviceInfo: PlatformInfoSource by lazy { app.core.AndroidPlatformInfo() }

    /** Nothing in the app calls a member of these yet; each declares none. */
    override val appSchedulers: download.BlobDownloader = object : download.BlobDownloader {}

    override val abTesting: app.registration.KbaVerificationAppService = object : app.registration.KbaVerificationAppService {}

    override val clock: TimeProvider = object : TimeProvider {}

    /**
     * provideSessionCache is called again for the deep link store in deepLinkAppService, rather
     * than reusing imageCache.
     */
    override val imageCache: ImageThumbnailCache by lazy { appModule.provideSessionCache() }

    override val analyticsTracker: AnalyticsTracker by lazy {
        app.analytics3.EmailPreferencesPromptsImpl(authWebServices.createPromptsService())
    }

    override val secureStorage: SecureStorage by lazy {
        app.autosignin.AutoSignInUseCase(authWebServices.createAutoSignInService(), splashRouter)
    }

    /**
     * The deep link store keeps its link in deep_link_store. The handler shares networkClient,
     * customerSupport, templatedUrlAppService and channelDetailsAppService with the rest of this
     * locator.
     */
    override val deepLinkAppService: DeepLinkAppService by lazy {
        app.deeplink.DeepLinkHandler(
            app.deeplink.DeepLinkStore(store("deep_link_store"), appModule.provideSessionCache()),
            networkClient,
            isFeatureEnabledUseCase,
            customerSupport,
            templatedUrlAppService,
            channelDetailsAppService,
            uuidGeneratorService,
            productUrlService
        )
    }

    override val creditFileAlertAppService: CreditFileAlertAppService by lazy {
        app.renravia.CreditFileAlertAppServiceImpl(
            app.renravia.CreditFileAlertRepositoryImpl(authWebServices.createRenraViaService())
        )
    }

    override val policiesAppService: PoliciesAppService by lazy {
        evrito.PoliciesRepositoryImpl(authWebServices.createPoliciesService())
    }

    /** The MFA screens' view models (auth.mfa.di.mfaViewModel reaches them through this holder). */
    override val mfaComponent: auth.mfa.di.MfaComponent by lazy {
        // Receives this locator itself, so its view models can read any service here. It also gets
        // the same account_id_store_secure entry that biometricAuth uses, plus a separate dpop
        // store.
        auth.mfa.di.MfaComponent(this, authWebServices, isFeatureEnabledUseCase, app.platform.AppRestarter(application),
            store("account_id_store_secure"), store("dpop_store_secure"))
    }

    /**
     * Works on biometricAuth's session, the account settings service, the shared push registrar
     * and routerService. A new HandlerExecutor is created for it here.
     */
    override val eventBus: PushSyncService by lazy {
        app.platform.PushPreferenceSync(
            biometricAuth.phoenixSession,
            authWebServices.createAccountSettingsService(),
            pushNotificationsRegistrar,
            routerService,
            clockService,
            HandlerExecutor()
        )
    }

    /**
     * Builds its own ParticipationDataSource and ClubStatusStore. helpCentre builds another pair
     * over the same shared_unsecure_store entry, so the two reach the same underlying store
     * through different objects.
     */
    override val rewardsClubService: RewardsClubService by lazy {
        app.rewards.ClubRewardsRepository(
            app.rewards.RewardsClubRepository(authWebServices.createService(app.rewards.RewardsClubApi::class.java)),
            programs.ParticipationDataSource(authWebServices.createService(programs.ParticipationApi::class.java)),
            app.channel.ClubStatusStore(store("shared_unsecure_store")),
            customerSupport
        )
    }

    override val accountService: AccountAppService by lazy {
        com.dalmefen.phoenix.account.AccountAppServiceImpl(authWebServices.createAccountService(), clockService)
    }

    /** The registration pre-fill (name, date of birth, address) from the credit bureau. */
    override val appUpdater: DateChangeListener by lazy {
        // Built on the pre-population web service; startupService reads it through the pre-fill
        // address fetcher.
        registration.AccountServiceWrapper(authWebServices.createPrePopulationService())
    }

    /**
     * this.analyticsService picks the VisibilityCheck property, since the bare name here would be
     * the ScreenActions constructor parameter. It pulls together the profile, credit report,
     * terms, account, reference data, cookie consent, session and in-app message services, so its
     * first read builds most of this locator. It is given the main dispatcher.
     */
    override val startupService: StartupAppService by lazy {
        com.dalmefen.phoenix.appservices.startup.NetworkStartupAppService(
            profileAppService = sessionStore,
            creditReportAppService = surveyService,
            getPrePopRegistrationDataUseCase = signin.PrePopAddressFetcher(app.profile.ProfilePropertiesRepository(sessionStore), appUpdater),
            termsAndConditionsAppService = compareTool,
            accountAppService = accountService,
            featureFlagAppService = this.analyticsService,
            analyticsService = customerSupport,
            errorLoggingProvider = clockService,
            referenceDataAppService = productCatalog,
            cookieConsentAppService = webViewService,
            signInService = biometricAuth.phoenixSession,
            inAppMessageAppService = errorReporter,
            dispatcher = Dispatchers.Main
        )
    }

    /** The recent quotes of the dashboard. */
    override val requester: Requester by lazy { evrito.JalleTecRepository(authWebServices.createJalleTecService()) }

    /**
     * The sign-in flow used in registration is built only here, from the session, account, terms,
     * in-app message, features, analytics and screen actions services.
     */
    override val offerService: RegistrationService by lazy {
        registration.RegistrationAppService(
            biometricAuth.authService, authWebServices.createProfileService(), versionInfo, signin.SignInFlowImpl(
                biometricAuth.phoenixSession, accountService, compareTool, errorReporter, quoteService, imageLoader, customerSupport
            )
        )
    }

    /** The device fingerprint sent with identify and device checks. */
    private val fingerprintRepository: tasks.ProfileLoader by lazy { tasks.DeviceProfileLoader(application) }

    /**
     * Shares fingerprintRepository with localeProvider, so identify calls and the credit report
     * verifier use the same device profile loader.
     */
    override val ratingPrompt: IdentifyHandler by lazy {
        app.identify.IdentifyRepository(authWebServices.createIdentifyService(), fingerprintRepository)
    }

    override val localeProvider: VerificationUseCase by lazy {
        app.resources2.CreditReportVerifier(fingerprintRepository, feedbackService, surveyService)
    }

    /** The OTP step; the store keeps the time of the last code sent. */
    override val remoteConfig: CreditScoreAppService by lazy {
        miravel.OtpRepositoryImpl(authWebServices.createOtpVerificationService(), store("shared_unsecure_store"))
    }

    /** The password reset (code request, new password) of the sign-in provider. */
    override val preferences: PreferencesStore by lazy {
        session.PasswordResetRepository(com.dalmefen.phoenix.auth.CredentialStateMapper(biometricAuth.authService))
    }

    override val productNavigator: ProductNavigator by lazy {
        topproducts.TopProductsRepository(authWebServices.createTopProductsService())
    }

    override val widgetHost: ProductUrlHolder by lazy { ProductUrlHolder(formRepository) }

    override val savingsAppService: app.savings.SavingsAppService by lazy {
        app.di3.LoyaltyModule.provideLoyaltyService(authWebServices)
    }

    /** The rewards club participation (status kept in the shared store, cleared on sign-out). */
    override val helpCentre: HelpCentre by lazy {
        programs.ParticipationRepository(
            programs.ParticipationDataSource(authWebServices.createService(programs.ParticipationApi::class.java)),
            app.channel.ClubStatusStore(store("shared_unsecure_store"))
        )
    }

    /** Fills the rewards screens' registry (app.channel.ServiceLocator) from this locator's services, once at start-up. */
    fun installRewardsServices() = app.channel.installRewardsServices(
        this, application, isFeatureEnabledUseCase, crmDelegate, authWebServices.createAccountSettingsService()
    )

    /**
     * Unlike the properties, this is not cached: each call returns a new helper bound to the given
     * fragment.
     */
    override fun fragmentHelper(fragment: Fragment): SmsRetrieverContract =
        auth.sms.SmsRetrieverHelper(fragment)
}
