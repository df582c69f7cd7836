package resources2

import analytics.AnalyticsTracker3
import analytics.CampaignDetails
import analytics.ScreenActions
import analytics2.BrazeAnalyticsEngine
import analytics2.BrazeManager
import analytics2.ScreenTrackingFilter
import android.app.Application
import app.analytics2.AnalyticsEngineAdapter
import app.analytics2.AppsFlyerAnalyticsEngine
import app.deeplink.DeepLinkAppService
import app.deeplink.DeepLinkParser
import app.deeplink.DeepLinkProvider
import app.logging.ErrorLogger
import app.registration.KbaVerificationAppService
import app.resources2.AppComponentInjector
import app.resources2.BrazeNotifier
import app.resources2.DeepLinkUtmMapper
import app.resources2.NullCallbacks
import app.signin.AmplifyBootstrap
import app.storage.UnsecureStoreFactory
import app.version.VersionLogger
import app.webview.ActiveState
import app.webview.StateMachine
import auth.session.SignInAppService
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.account.AccountAppService
import download.BlobDownloader
import profile.sync.ProfileRepositoryContract
import up.AnalyticsForwarder
import up.FirebaseAnalyticsEngine
import up.FirebaseCrashlyticsDelegate

/**
 * The app's start-up, run once from PhoenixApplication.onCreate before the initial routing:
 * sign-in (Amplify), Braze, the analytics engines behind AnalyticsTracker3, the install
 * attribution (campaign and deep-link parameters) and the signed-in user's session.
 */
class AppComponentInjectorImpl : AppComponentInjector {

    override fun inject(
        application: Application,
        errorLogger: ErrorLogger,
        blobDownloader: BlobDownloader,
        deepLinkAppService: DeepLinkAppService,
        deepLinkParser: DeepLinkParser,
        stateMachine: StateMachine,
        brazeManager: BrazeManager,
        signInAppService: SignInAppService,
        profileRepositoryContract: ProfileRepositoryContract,
        accountAppService: AccountAppService,
        deepLinkProvider: DeepLinkProvider,
        screenActions: ScreenActions,
        deepLinkUtmMapper: DeepLinkUtmMapper,
        kbaVerificationAppService: KbaVerificationAppService
    ) {
        // Sign-in: the Cognito plugin, configured from the app's Amplify configuration.
        AmplifyBootstrap(application, R.raw.amplifyconfiguration)

        // Braze: in-app messages for the application's activities, with the app's listener.
        BrazeNotifier(brazeManager).run {
            initialize(application)
            start()
        }

        registerAnalytics(application, errorLogger, stateMachine, brazeManager, signInAppService, accountAppService, deepLinkProvider, screenActions, deepLinkUtmMapper)

        // The app and OS versions go to the error log at each start, noting an update since the last run.
        VersionLogger(UnsecureStoreFactory().createSharedUnsecureStore(application), errorLogger).run {
            logAppVersion()
            logOsVersion()
        }

        // A signed-in user's session: the stored profile is loaded, and signing out later
        // clears the user id the analytics engines hold.
        if (signInAppService.isSignedIn()) {
            profileRepositoryContract.fetchProfile()
        }
        signInAppService.addSignOutAction { screenActions.onClose() }
    }

    /**
     * Registers each analytics engine on AnalyticsTracker3, the tracker the app reports through:
     * Firebase for every call, Braze for the screens it follows, AppsFlyer for milestones. Consent
     * is the analytics cookie consent held by [stateMachine].
     */
    private fun registerAnalytics(
        application: Application,
        errorLogger: ErrorLogger,
        stateMachine: StateMachine,
        brazeManager: BrazeManager,
        signInAppService: SignInAppService,
        accountAppService: AccountAppService,
        deepLinkProvider: DeepLinkProvider,
        screenActions: ScreenActions,
        deepLinkUtmMapper: DeepLinkUtmMapper
    ) {
        val hasConsent = { stateMachine.currentState is ActiveState }
        // Signed out there is no account: a lookup would meet no session, which signs out and restarts on sign-in.
        val accountId: suspend () -> String? = { if (signInAppService.isSignedIn()) accountAppService.fetchAccount() else null }
        AnalyticsTracker3.config = NullCallbacks()
        AnalyticsTracker3.errorLoggingProvider = errorLogger

        val firebaseEngine = FirebaseAnalyticsEngine(errorLogger, hasConsent, accountId, application)
        // Firebase reads the current activity for its screen views.
        application.registerActivityLifecycleCallbacks(firebaseEngine.lifecycleCallbacks)
        AnalyticsTracker3.addDelegate(AnalyticsForwarder(firebaseEngine))
        // Crashlytics reports carry the account id, or else the Firebase app instance id.
        var instanceId: String? = null
        AnalyticsTracker3.addDelegate(
            FirebaseCrashlyticsDelegate(accountId, { instanceId }) { delegate ->
                firebaseEngine.requestInstanceId { instanceId = it; delegate.sendUserIdToCrashlytics(it) }
            }
        )
        AnalyticsTracker3.addDelegate(ScreenTrackingFilter(BrazeAnalyticsEngine(brazeManager)))
        AnalyticsTracker3.addDelegate(
            AnalyticsEngineAdapter(
                AppsFlyerAnalyticsEngine(
                    context = application,
                    consentGiven = hasConsent(),
                    getCookieConsent = hasConsent,
                    isCookieConsentSet = { stateMachine.hasPendingState() },
                    getAccountId = { brazeManager.userId },
                    apiKey = application.getString(R.string.appsflyer_dev_key),
                    // An install's attribution, in utm terms, is kept for the session's web
                    // links, as a campaign deep link's is.
                    installEventCallback = { data ->
                        deepLinkProvider.saveParameters(deepLinkUtmMapper.toUtmParams(data.toStringMap()))
                    },
                    // The install's campaign is reported as its campaign details.
                    setCampaignParameters = { data ->
                        val utmMetadata = deepLinkUtmMapper.toUtmParams(data.toStringMap())
                        screenActions.onNavigate(CampaignDetails(deepLinkProvider.filterUtmParameters(utmMetadata)))
                    },
                    // Deep-link parameters of an app open are kept for a session unless one is
                    // running.
                    setDeepLinkMetaData = { data ->
                        deepLinkProvider.saveParametersIfExpired(data.toStringMap())
                    }
                )
            )
        )
    }

    private fun Map<String, Any?>.toStringMap(): Map<String, String> =
        entries.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
}
