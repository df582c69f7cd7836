/*
 * Builds the application-wide objects: the URL repository, stored preferences, two HTTP service
 * factories and the services built on them. The two `ApiServices` instances share the base URL
 * rewrite and the header interceptors, and only the authenticated one adds the access token
 * interceptor. The push notification providers chain together: the helper feeds the coordinator,
 * and the coordinator feeds the facade. Many of the resulting services are passed into
 * `SessionClearer`, so they can be reset together when the session ends.
 */
package app.di3

import android.app.Application
import android.content.Context
import app.config.EnvironmentUrlRepository
import app.config.ProductUrlService
import app.config.ProductUrlServiceImpl
import app.config.UrlRepository
import app.creditreport.CreditReportProvider
import app.creditreport.CreditReportRepository
import app.activity.ActivityListener
import app.activity.InAppMessageManager
import app.borrowing.LoanSession
import app.crm.CrmSession
import app.dashboard.DashboardCacheAppService
import app.deeplink.DeepLinkParser
import app.deeplink.MapDeepLinkParser
import app.model.HeaderInterceptor
import app.morefrom.DefaultPermissionRequester
import app.morefrom.PermissionRequester
import app.platform.AppRestartService
import app.platform.AppRestarter
import app.platform.EnvironmentSelector
import app.platform.NavigationService
import app.platform.NavigatorAdapter
import app.resources2.ApiServices
import app.resources2.BrazeEventsSink
import app.resources2.BrazeNotifier
import app.resources2.LayoutResourceIds
import app.resources2.MessagingController
import app.resources2.ResourceIds2
import app.signin.SecureStorage
import app.signin.SessionComponent
import app.signin.SessionErrorHandler
import app.signin.SignOutHandler
import app.push.ExpandableControls
import app.push.FirebaseTokenProvider
import app.push.NotificationHandler
import app.push.PushNotificationFacadeImpl
import app.push.SelectionControls
import app.push.TextInputControls
import analytics.AnalyticsService
import analytics.AnalyticsTracker
import analytics.NavigationCallbacks
import analytics2.BrazeManager
import auth.session.BiometricSettings
import auth.session.ConsentIdAppService
import auth.session.ConsentRepository
import auth.session.SessionTokenService
import auth.session.SignInAppService
import com.dalmefen.phoenix.auth.AuthDelegateAccessTokenInterceptor
import com.dalmefen.phoenix.domain.deeplink.DeepLinkProperty
import com.dalmefen.phoenix.domain.deeplink.DeepLinkTarget
import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle
import com.dalmefen.phoenix.pushnotifications.PushNotificationCoordinator
import data.referencedata.PersistentTitleStore
import data.referencedata.ReferenceDataAppService
import data.referencedata.ReferenceDataTitlesRepository
import data.referencedata.TitleStore
import app.device.DeviceCheck
import app.device.DeviceSecurityCheck
import navigation.NavProvider
import profile.sync.ProfileCache
import profile.sync.ProfileStore
import session.SessionCleanup
import session.SessionClearer
import shortcuts.AndroidShortcutsService
import shortcuts.PelbeVexShortcuts
import shortcuts.ShortcutsClearer
import javax.inject.Provider
import authorisation.AuthorisationRepository
import authorisation.AuthorisationRepositoryImpl
import userid.SharedPreferencesUserIdRepository
import userid.UserIdRepository
import app.webview.StateMachine as CookieConsentAppService
import okhttp3.Interceptor
import java.net.URLEncoder

/**
 * Provides application scope dependencies
 */
class AppModule {
    /**
     * Called only from the lambda in provideSignInRepository, so the sign-in service is looked up
     * when the handler first needs it, not when the handler is built.
     */
    private fun unwrapProvider(provider: Provider<SignInAppService>): SignInAppService = provider.get()

    /**
     * URL-encodes the target with UTF-8 form encoding and puts it in a custom-scheme link whose
     * target parameter is the web value. For example, "a b&c" becomes "a+b%26c", so an `&` inside
     * the URL cannot split the link's own query.
     */
    private fun buildDeepLink(url: String): String {
        val urlEncoder = URLEncoder.encode(url, Charsets.UTF_8.name())
        return "exampleapp://?${DeepLinkProperty.Target.value}=${DeepLinkTarget.Web.value}&${DeepLinkProperty.Url.value}=$urlEncoder"
    }

    /**
     * Both `ApiServices` factories and the interceptors read `baseUrl` and `apiKey` from this
     * repository, which is built from the environment selector.
     */
    fun provideUrlRepository(environmentAppService: EnvironmentSelector): UrlRepository {
        return EnvironmentUrlRepository(environmentAppService)
    }

    /**
     * Uses a private preferences file under a fixed name, so renaming it would leave any
     * previously stored ID behind in the old file.
     */
    fun provideVisitorIdRepository(context: Context): UserIdRepository {
        return context.getSharedPreferences("visitoridprefs", Context.MODE_PRIVATE)
            .let { preferences -> SharedPreferencesUserIdRepository(preferences) }

    }

    fun provideReferenceDataStore(dataStore: SecureStorage): TitleStore {
        return PersistentTitleStore(dataStore)
    }

    /**
     * Reads the shortcut path from a string resource and pairs it with the platform shortcut
     * service.
     */
    fun provideAppShortcutsService(context: Context): ShortcutsClearer {
        val pelbeVexShortcutPath = context.getString(ResourceIds2.pelbeVexPath)
        return PelbeVexShortcuts(
                pelbeVexShortcutPath,
                AndroidShortcutsService(context)
        )

    }

    /**
     * Interceptors run in list order: base URL rewrite, visitor ID header, common headers, then
     * the access token. Both header interceptors share one type, so the two parameters must stay
     * in the right order. Credit report and savings services are built from this authenticated
     * factory.
     */
    fun provideAuthWebServiceProvider(
        urlRepository: UrlRepository,
        baseUrlInterceptor: Interceptor,
        visitorIdInterceptor: HeaderInterceptor,
        authInterceptor: AuthDelegateAccessTokenInterceptor,
        commonInterceptors: HeaderInterceptor,
        context: Context
    ): ApiServices = ApiServices.build3(
        baseUrl = urlRepository.baseUrl,
        interceptors = listOf(baseUrlInterceptor,
            visitorIdInterceptor,
            commonInterceptors,
            authInterceptor),
        cacheDir = context.cacheDir,
    )

    /**
     * Returns a single shared instance rather than building a new one on each call.
     */
    fun provideDefaultUtility(): AuthorisationRepository {
        return AuthorisationRepositoryImpl
    }

    fun provideSessionTokenService(signInModule: SessionComponent): SessionTokenService {
        return BiometricSettings(signInModule.phoenixSession)
    }

    /**
     * The context must be the `Application` itself, because the cast throws `ClassCastException`
     * for any other context.
     */
    fun provideAnalyticsContext(context: Context): DeviceSecurityCheck {
        return DeviceCheck(context as Application)
    }

    /**
     * Same setup as the authenticated factory but with no access token interceptor;
     * provideReferenceDataService builds the titles service from it.
     */
    fun provideClearWebServiceProvider(
        urlRepository: UrlRepository,
        baseUrlInterceptor: Interceptor,
        visitorIdInterceptor: HeaderInterceptor,
        commonInterceptors: HeaderInterceptor,
        context: Context
    ): ApiServices = ApiServices.build3(
        baseUrl = urlRepository.baseUrl,
        interceptors = listOf(
            baseUrlInterceptor,
            visitorIdInterceptor,
            commonInterceptors,
        ),
        cacheDir = context.cacheDir
    )

    fun provideConsentIdService(signInModule: SessionComponent): ConsentIdAppService {
        return ConsentRepository(signInModule.phoenixSession)
    }

    fun provideCreditReportService(
        authWebServiceProvider: ApiServices
    ): CreditReportProvider {
        return CreditReportRepository(authWebServiceProvider.createCreditProfileService())
    }

    fun provideCrmDelegate(brazeDelegate: BrazeManager): MessagingController {
        return BrazeNotifier(brazeDelegate)
    }

    fun provideSessionCache(): DeepLinkParser {
        return MapDeepLinkParser()
    }

    /**
     * As in provideAnalyticsContext, the context is cast to `Application` and must be one.
     */
    fun provideInAppMessageService(
        context: Context,
        crmDelegate: MessagingController
    ): ActivityListener {
        return InAppMessageManager(CrmSession(application = context as Application, crmDelegate))
    }

    fun provideAnalyticsService(
        analyticsService: AnalyticsService
    ): NavigationCallbacks {
        return AnalyticsTracker(analyticsService = analyticsService)
    }

    fun provideNavigationService(
        navProvider: NavProvider
    ): NavigationService {
        return NavigatorAdapter(navProvider)
    }

    fun provideFeatureService(
        context: Context
    ): PermissionRequester {
        return DefaultPermissionRequester(context = context)
    }

    fun provideNetworkStatusMonitor(
        context: Context
    ): ProductUrlService {
        return ProductUrlServiceImpl(context)
    }

    fun provideProfileStore(
        profileCacheStorage: SecureStorage
    ): ProfileStore {
        return ProfileCache(profileCacheStorage)
    }

    /**
     * Wraps the messaging controller, the token provider object and the notification helper; the
     * result feeds providePushNotificationsRegistrar.
     */
    fun providePushNotificationsDelegate(
        application: Application,
        crmDelegate: MessagingController,
        pushNotificationHelper: TextInputControls
    ): ExpandableControls {
        return PushNotificationCoordinator(
            application,
            crmDelegate,
            FirebaseTokenProvider,
            pushNotificationHelper
        )
    }

    /**
     * Passes buildDeepLink as a function reference, so the handler can turn a notification's URL
     * into an in-app web deep link.
     */
    fun providePushNotificationHelper(application: Application): TextInputControls {
        return NotificationHandler(application, ::buildDeepLink)
    }

    /**
     * The facade built here is one of the services `SessionClearer` receives.
     */
    fun providePushNotificationsRegistrar(
        delegate: ExpandableControls
    ): SelectionControls = PushNotificationFacadeImpl(delegate)

    /**
     * Titles come from one string array resource and are numbered by position. For example, ["Mr",
     * "Mrs"] gives (0, "Mr") and (1, "Mrs"), with "Mr" as the default.
     */
    fun provideReferenceDataService(
        clearWebServiceProvider: ApiServices,
        referenceDataStore: TitleStore,
        context: Context
    ): ReferenceDataAppService {
        val bsService = clearWebServiceProvider.createTitlesService()
        // `first()` throws `NoSuchElementException` if the array is empty, so the resource needs
        // at least one entry.
        val defaultTitle = context.resources.getStringArray(LayoutResourceIds.layoutMain).first()
        val titles = context.resources.getStringArray(LayoutResourceIds.layoutMain)
            .mapIndexed { id, value -> ReferenceDataTitle(id, value) }

        return ReferenceDataTitlesRepository(
            bsService, defaultTitle, referenceDataStore, titles
        )
    }

    fun provideSharedPreferencesAppService(
        application: Application
    ): AppRestartService {
        return AppRestarter(application = application)
    }

    /**
     * Collects every service that keeps per-user state, together with the cache directory, so
     * `SessionClearer` can reset them all in one place.
     */
    fun provideUserEventService(
        milestoneUserEventAppService: NavigationCallbacks,
        pushNotificationsRegistrar: SelectionControls,
        inAppMessageAppService: ActivityListener,
        unsecureStorage: SecureStorage,
        creditReportAppService: CreditReportProvider,
        userIdRepository: UserIdRepository,
        dashboardCacheAppService: DashboardCacheAppService,
        appShortcutsAppService: ShortcutsClearer,
        cookieConsentAppService: CookieConsentAppService,
        profileStore: ProfileStore,
        consentIdAppService: ConsentIdAppService,
        borrowingPreferenceStore: LoanSession,
        context: Context
    ): SessionCleanup {
        // `profileStore` is named in its own position, which lets `consentIdAppService` follow it
        // positionally. Reordering these arguments must match the constructor's parameter order.
        return SessionClearer(
            milestoneUserEventAppService,
            pushNotificationsRegistrar,
            inAppMessageAppService,
            unsecureStorage,
            creditReportAppService,
            userIdRepository,
            dashboardCacheAppService,
            appShortcutsAppService,
            cookieConsentAppService,
            profileStore = profileStore,
            consentIdAppService,
            cacheDir = context.cacheDir,
            borrowingPreferenceStore = borrowingPreferenceStore,
        )
    }

    /**
     * The sign-in service depends on `SessionCleanup`, which needs the credit report service. That
     * service needs the authenticated `ApiServices`, which needs the token interceptor built from
     * this handler. The lambda breaks that cycle by resolving the provider only when it is
     * invoked.
     */
    fun provideSignInRepository(
        navProvider: NavProvider,
        signInAppServiceProvider: Provider<SignInAppService>
    ): SessionErrorHandler {
        return SignOutHandler(
            BrazeEventsSink,
            navProvider
        ) { unwrapProvider(signInAppServiceProvider) }
    }
}
