package com.dalmefen.phoenix

import address.lookup.AddressLookup
import analytics.ScreenActions
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.callbacks.VisibilityCheck
import app.config.ConfigAppService
import app.deeplink.DeepLinkAppService
import app.identify.IdentifyHandler
import app.platform.AuthGate
import app.platform.EmailLauncher
import app.platform.ListenerRegistry
import app.platform.NavigationService
import app.resources2.serviceLocatorOf
import app.terms.TermsRepository
import app.webview.StateMachine
import auth.session.PasscodeAppService
import auth.session.SessionStore
import auth.session.SignInAppService
import auth.sms.SmsRetrieverContract
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.referencedata.ReferenceDataAppService
import kotlinx.coroutines.CoroutineDispatcher
import registration.PreferencesStore
import registration.RegistrationService

/**
 * The services a screen reaches through `AppComponent.accessors`, by the names the screens use.
 * Like the companion helpers of [AppComponent], each call looks the component up again for the
 * fragment or activity given and stores nothing.
 */
object AppComponentAccessors {

    // Analytics: the tracker every screen reports its screens and events to.

    fun analytics(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getCustomerSupport(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getAnalyticsService(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getAnalyticsTracker(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getComponent(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getFragmentHelper(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun from(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun get(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun tracker(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getFragmentCustomerSupport(activity: Activity): ScreenActions = serviceLocatorOf(activity).customerSupport

    fun getFragmentCustomerSupport(fragment: Fragment): ScreenActions = serviceLocatorOf(fragment).customerSupport

    fun getCustomerSupport(activity: Activity): ScreenActions = serviceLocatorOf(activity).customerSupport

    /** The feature-flag visibility checks. */
    fun getAnalytics(fragment: Fragment): VisibilityCheck = serviceLocatorOf(fragment).analyticsService

    // Navigation between the app's screens and web pages.

    fun getNetworkClient(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun getNavigationService(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun navigator(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun navigatorOf(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun getHttpClient(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun getClock(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun getUrlOpener(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    fun browser(fragment: Fragment): NavigationService = serviceLocatorOf(fragment).networkClient

    /** Opens the screen a deep link names. */
    fun deepLinkNavigator(fragment: Fragment): DeepLinkAppService = serviceLocatorOf(fragment).deepLinkAppService

    // Data and services of single screens.

    fun getLocaleProvider(fragment: Fragment): ReferenceDataAppService = serviceLocatorOf(fragment).productCatalog

    fun titleSource(fragment: Fragment): ReferenceDataAppService = serviceLocatorOf(fragment).productCatalog

    fun getRatingPrompt(fragment: Fragment): IdentifyHandler = serviceLocatorOf(fragment).ratingPrompt

    fun getCacheManager(fragment: Fragment): TermsRepository = serviceLocatorOf(fragment).compareTool

    fun getFormRepository(fragment: Fragment): ConfigAppService = serviceLocatorOf(fragment).formRepository

    fun getDialogHost(fragment: Fragment): EmailLauncher = serviceLocatorOf(fragment).dialogHost

    fun getPreferences(fragment: Fragment): PreferencesStore = serviceLocatorOf(fragment).preferences

    fun getRouteGuard(fragment: Fragment): CoroutineDispatcher = serviceLocatorOf(fragment).routeGuard

    fun getAddressLookup(fragment: Fragment): AddressLookup = serviceLocatorOf(fragment).consentManager

    fun getSmsRetrieverService(fragment: Fragment): SmsRetrieverContract =
        serviceLocatorOf(fragment).fragmentHelper(fragment)

    /** The cookie consent state. */
    fun getWebView(fragment: Fragment): StateMachine = serviceLocatorOf(fragment).webViewService

    /** The back-press listeners of the host activity. */
    fun getCrashReporter(fragment: Fragment): ListenerRegistry = serviceLocatorOf(fragment).crashReporter

    /** The push enrolment sync (its start() checks the enrolment and syncs the preference). */
    fun getDeepLinkRouter(fragment: Fragment): app.platform.PushSyncService = serviceLocatorOf(fragment).eventBus

    fun getRegistrationService(fragment: Fragment): RegistrationService = serviceLocatorOf(fragment).offerService

    /** Opens a draft e-mail in the user's mail app. */
    fun permissionRequester(fragment: Fragment): app.permission.PermissionRequester = app.permission.MailtoEmailLauncher

    /** Runs work on the main thread after the current frame. */
    fun uiScheduler(fragment: Fragment): Handler = Handler(Looper.getMainLooper())

    // The passcode re-authentication activity.

    fun getResourceProvider(activity: Activity): SessionStore = serviceLocatorOf(activity).resourceProvider

    fun getSettingsStore(activity: Activity): PasscodeAppService = serviceLocatorOf(activity).settingsStore

    fun getVersionInfo(activity: Activity): SignInAppService = serviceLocatorOf(activity).versionInfo

    fun getThemeProvider(activity: Activity): AuthGate = serviceLocatorOf(activity).themeProvider

    /** Records a non-fatal exception in the crash reports. */
    fun getClock(activity: Activity): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
