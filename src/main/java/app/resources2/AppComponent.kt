/*
 * Holds the application-wide object graph. Bindings read one another, so reading one value builds
 * everything it depends on first: serviceLocator, for example, builds fourteen values, including
 * the whole persistent store map. inject copies a fixed set of bindings into the application
 * object. retainedComponentBuilder starts the chain of retained, activity, fragment and view-model
 * components. Each of those holds this instance to reach the shared bindings.
 */
package app.resources2

import android.app.Application
import android.content.Context
import analytics.ScreenActions
import analytics2.BrazeManager
import app.dashboard.DashboardCacheAppService
import app.deeplink.DeepLinkProvider
import app.di.ApplicationBinding
import app.di.ApplicationModule
import app.di.ContextBinding
import app.di2.ApiClientProvider
import app.di2.BiometricsModule
import app.di2.BrazeModule
import app.di2.ChatProvider
import app.di2.ClientConfigModule
import app.di2.ClientConfigProvider
import app.di2.ComponentProviders
import app.di2.ConfigModule
import app.di2.ConfigProvider
import app.di2.ConfigRepositoryProvider
import app.di2.ConfigStoreProvider
import app.di2.CoroutineScopeModule
import app.di2.DatabaseProvider
import app.di2.DefaultSettingsProviders
import app.di2.ErrorLoggingModule
import app.di2.FeatureEnabledProvider
import app.di2.FeatureFlagModule
import app.di2.FeatureFlagRepositoryProvider
import app.di2.IoSchedulerProvider
import app.di2.LegalConfigModule
import app.di2.LegalConfigProvider
import app.di2.NavigationModule
import app.di2.NetworkModule
import app.di2.PermissionGateProvider
import app.di2.PermissionProvider
import app.di2.ReferralProvider
import app.di2.SchedulerModule
import app.di2.SchedulerProvider
import app.di2.ServiceLocatorModule
import app.di2.SessionModule
import app.di2.SessionRefresherProvider
import app.di2.SettingsProvider
import app.di2.TokenRefresherProvider
import app.di2.UseCaseModule
import app.di2.WebViewProvider
import app.di3.AppModule
import app.di3.LocaleFactory
import app.di3.StorageFactory
import app.logging.ErrorLogger
import app.routing.InitialRoutingHandler
import app.storage.DpopStoreFactory
import app.storage.StoreRegistry
import app.storage.UnsecureStoreFactory
import com.dalmefen.phoenix.PhoenixApplication
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl_Factory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.di2.StorageModule as LoggingStorageModule
import app.storage.StorageModule as SecureStoreModule

/**
 * The application's singleton component. ComponentApplication builds it once with the context
 * module and injects PhoenixApplication through it; Hilt's activity, fragment and view-model
 * managers reach the narrower components through the builders it hands out.
 *
 * Every binding is created on first use by the module's provide method (through its factory) and
 * kept for the life of the component.
 */
class AppComponent private constructor(private val applicationModule: ApplicationModule) : PhoenixDialogBase() {

    /**
     * The constructor is internal, so callers outside the module go through builder().
     */
    class Builder internal constructor() {
        private var applicationModule: ApplicationModule? = null

        /**
         * contextModule rejects a null module immediately, before build.
         */
        fun contextModule(applicationModule: ApplicationModule): Builder {
            this.applicationModule = Preconditions.checkNotNull(applicationModule)
            return this
        }

        /**
         * build throws IllegalStateException if contextModule was never called.
         */
        fun build(): AppComponent {
            checkNotNull(applicationModule) { "${ApplicationModule::class.java.canonicalName} must be set" }
            return AppComponent(applicationModule!!)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * These modules are created together with the component. They are only called into when a lazy
     * binding below is first read.
     */
    private val schedulerModule = SchedulerModule()
    private val coroutineScopeModule = CoroutineScopeModule()
    private val brazeModule = BrazeModule()
    private val navigationModule = NavigationModule()
    private val legalConfigModule = LegalConfigModule()
    private val featureFlagModule = FeatureFlagModule()
    private val biometricsModule = BiometricsModule()
    private val appModule = AppModule()
    private val secureStoreModule = SecureStoreModule()
    private val dpopStoreFactory = DpopStoreFactory()
    private val unsecureStoreFactory = UnsecureStoreFactory()
    private val storeRegistry = StoreRegistry()
    private val clientConfigModule = ClientConfigModule()
    private val serviceLocatorModule = ServiceLocatorModule()
    private val networkModule = NetworkModule()
    private val loggingStorageModule = LoggingStorageModule()
    private val errorLoggingModule = ErrorLoggingModule()
    private val sessionModule = SessionModule()
    private val configModule = ConfigModule()
    private val useCaseModule = UseCaseModule()

    /**
     * Kotlin lazy uses its synchronized mode by default, so each value here is created once even
     * if threads race on the first read.
     */
    val context: Context by lazy { ContextBinding.provideContext(applicationModule) }

    val application: Application by lazy { ApplicationBinding.provideApplication(applicationModule) }

    /**
     * This one IO dispatcher goes to the application scope, the biometrics and savings use cases,
     * and the view models built in AppViewModelComponent.
     */
    val ioDispatcher: CoroutineDispatcher by lazy { IoSchedulerProvider.provide(schedulerModule) }

    /**
     * Reading applicationScope forces ioDispatcher first, because the scope is built on it.
     */
    val applicationScope: CoroutineScope by lazy {
        SchedulerProvider.provide(coroutineScopeModule, ioDispatcher)
    }

    val brazeManager: BrazeManager by lazy { DatabaseProvider.provide(brazeModule, context) }

    val navProvider: navigation.NavProvider by lazy { WebViewProvider.provide(navigationModule, context) }

    val screenActions: ScreenActions by lazy { LegalConfigProvider.provide(legalConfigModule) }

    val uuidGeneratorService: app.platform.UuidGeneratorService by lazy {
        DefaultSettingsProviders.provideUuidGeneratorService()
    }

    /**
     * The ConfigProvider result is built inline and not held by this component; the repository is
     * its only recipient here.
     */
    val featureFlagRepository: com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository by lazy {
        FeatureFlagRepositoryProvider.provide(
            featureFlagModule,
            ConfigProvider.provide(featureFlagModule, context)
        )
    }

    /**
     * One instance is shared by the activity, fragment and view-model injections that read
     * isFeatureEnabledUseCase.
     */
    val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl by lazy {
        IsFeatureEnabledUseCaseImpl_Factory.newInstance(featureFlagRepository)
    }

    val featureFlagAppService: app.callbacks.VisibilityCheck by lazy {
        ConfigRepositoryProvider.provide(featureFlagModule, featureFlagRepository)
    }

    /**
     * The token-refresher value is built inline and only passed into this use case. Both provider
     * calls receive the same IO dispatcher.
     */
    val deleteBiometricsKeyUseCase: biometrics.DeleteBiometricsKeyUseCase by lazy {
        SessionRefresherProvider.provide(
            biometricsModule,
            TokenRefresherProvider.provide(biometricsModule, ioDispatcher),
            ioDispatcher
        )
    }

    val productUrlService: app.config.ProductUrlService by lazy {
        LocaleFactory.provideLocale(appModule, context)
    }

    /**
     * The persistent stores by name; each store is created once, with the name its registry key
     * stands for.
     */
    val persistentStoreMap: Map<String, Any?> by lazy {
        // One shared-preferences provider feeds the two stores built from it, the DPoP store and
        // the secure account-id store. The other ten stores take the context directly.
        val sharedPreferencesProvider = secureStoreModule.createSharedPreferencesProvider(context)
        // Named arguments tie each store to its parameter. The registry's keys decide later
        // lookups; dpopRepository, for example, reads the key dpop_store_secure.
        storeRegistry.createStoreMap(
            dpopSecureStorage = dpopStoreFactory.createDpopStore(sharedPreferencesProvider),
            secureSignInStorage = secureStoreModule.createAccountIdStore(sharedPreferencesProvider),
            borrowingPreferencesStorage = unsecureStoreFactory.createBorrowingPreferencesStore(context),
            configCacheStorage = unsecureStoreFactory.createConfigCacheStore(context),
            cookieConsentStorage = unsecureStoreFactory.createCookieConsentStore(context),
            deepLinkStorage = unsecureStoreFactory.createDeepLinkStore(context),
            environmentalStorage = unsecureStoreFactory.createEnvironmentStore(context),
            profileCacheStorage = unsecureStoreFactory.createProfileCacheStore(context),
            referenceDataStorage = unsecureStoreFactory.createReferenceDataStore(context),
            reviewAppServiceStorage = unsecureStoreFactory.createReviewAppServiceStore(context),
            singleSignInStorage = unsecureStoreFactory.createAccountIdStore(context),
            unsecureStorage = unsecureStoreFactory.createSharedUnsecureStore(context),
        )
    }

    val dashboardCacheAppService: DashboardCacheAppService by lazy {
        ClientConfigProvider.provide(clientConfigModule)
    }

    /**
     * Reading this forces every binding in the argument list, from context through
     * dashboardCacheAppService, including the full store map. Many later bindings and view models
     * read it, so the first such read does that work.
     */
    val serviceLocator: com.dalmefen.phoenix.AppComponent by lazy {
        ComponentProviders.provideAppComponent(
            serviceLocatorModule,
            context,
            brazeManager,
            navProvider,
            screenActions,
            uuidGeneratorService,
            isFeatureEnabledUseCase,
            featureFlagRepository,
            featureFlagAppService,
            deleteBiometricsKeyUseCase,
            productUrlService,
            applicationScope,
            persistentStoreMap,
            dashboardCacheAppService
        )
    }

    val appStartUpUseCase: AppComponentInjector by lazy { ApiClientProvider.provide(networkModule) }

    val errorLogger: ErrorLogger by lazy { ConfigStoreProvider.provide(loggingStorageModule) }

    val initialRoutingUseCase: InitialRoutingHandler by lazy {
        // initialRoutingUseCase wraps errorLogger, so reading it builds the logger first.
        ChatProvider.provide(errorLoggingModule, errorLogger)
    }

    val sessionCacheProvider: DeepLinkProvider by lazy {
        // Built from two inline values plus the shared feature flag repository. Deep links, web
        // views and several fragments all receive this one instance.
        PermissionGateProvider.provide(
            sessionModule,
            FeatureEnabledProvider.provide(sessionModule, isFeatureEnabledUseCase),
            PermissionProvider.provide(sessionModule, context),
            featureFlagRepository
        )
    }

    /**
     * Constructed directly, without a module, but still only once per component.
     */
    val campaignMetadataUsecase: DeepLinkUtmMapper by lazy { DeepLinkUtmMapper() }

    val configAppService: app.config.ConfigAppService by lazy {
        // configAppService and profileSignOutUseCase both take serviceLocator, so reading either
        // one builds the full locator graph.
        SettingsProvider.provide(configModule, serviceLocator)
    }

    val profileSignOutUseCase: account.signout.ProfileSignOutUseCase by lazy {
        ReferralProvider.provide(useCaseModule, serviceLocator)
    }

    val biometricsAvailabilityAppService: app.device.DeviceSecurityCheck by lazy {
        StorageFactory.provideStorage(appModule, context)
    }

    /** The feature-flag headers the web screens send (their user agent repository). */
    val userAgentRepository: app.identity.IdentityProvider by lazy {
        // Receives the same feature check instance that the rest of the component hands out.
        sessionModule.provideFeatureFlagInterceptor(isFeatureEnabledUseCase)
    }

    /** The DPoP proofs of the web screens, with the key pair kept in the DPoP store. */
    val dpopRepository: com.dalmefen.phoenix.elleza.DpopBondsmithRepository by lazy {
        // getValue throws NoSuchElementException if the key is absent, and the cast throws
        // ClassCastException if the store is not a SecureStorage. Either error appears on the
        // first read of dpopRepository, not at start-up, and that read also builds the whole store
        // map.
        app.di2.DpopModule().provideDpopBondsmithRepository(persistentStoreMap.getValue("dpop_store_secure") as app.signin.SecureStorage)
    }

    /** The analytics tracker under the name the view models take it by. */
    val analyticsService: ScreenActions get() = screenActions

    /** The biometric sign-in setting, the service locator's `resourceProvider`. */
    val biometricsAppService: auth.session.BiometricsService get() = serviceLocator.resourceProvider

    /** The hub's savings status, from the locator's savings service. */
    val savingsSource: savings.SavingsSource by lazy {
        // This module exists only inside the initializer. Only the use case is kept, wrapping a
        // repository over the locator's savings service.
        val savingsModule = app.di2.SavingsModule()
        savingsModule.provideSavingsUseCase(savingsModule.provideSavingsRepository(serviceLocator.savingsAppService), ioDispatcher)
    }

    /** The user's credit report, fetched once and kept until sign-out, for the report screens' view models. */
    val creditReportRepository: app.dashboard2.CreditReportRepository by lazy {
        // The repository is held here, so every report view model that AppViewModelComponent
        // builds shares this one instance.
        app.di2.AlertsModule().provideRenraViaRepository(serviceLocator)
    }

    /**
     * The first setter reads serviceLocator. That read already builds applicationScope,
     * brazeManager, navProvider and screenActions, which the later setters then pass on.
     */
    override fun inject(application: PhoenixApplication) {
        PhoenixApplicationFields.setCrashReporter(application, serviceLocator)
        PhoenixApplicationFields.setLogger(application, applicationScope)
        PhoenixApplicationFields.setNavigator(application, brazeManager)
        PhoenixApplicationFields.setRepository(application, navProvider)
        PhoenixApplicationFields.setAppComponent(application, appStartUpUseCase)
        PhoenixApplicationFields.setAnalytics(application, initialRoutingUseCase)
        PhoenixApplicationFields.setPreferences(application, sessionCacheProvider)
        PhoenixApplicationFields.setSessionManager(application, screenActions)
        PhoenixApplicationFields.setConfig(application, campaignMetadataUsecase)
    }

    /** No module of the app contributes to this set, so the fragment context fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Returns a new builder on each call. Each one holds this component, so every retained
     * component reaches the same bindings.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        AppRetainedComponent.Builder(this)

    /**
     * Lives as long as an activity's retained state (across configuration changes) and hands out
     * the activity components.
     */
    class AppRetainedComponent private constructor(
        private val appComponent: AppComponent,
        val savedStateHandleHolder: SavedStateHandleHolder
    ) : PhoenixFragmentBase() {

        // build throws IllegalStateException if savedStateHandleHolder was never set; the setter
        // rejects null immediately.
        class Builder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
            private var savedStateHandleHolder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                this.savedStateHandleHolder = Preconditions.checkNotNull(holder)
                return this
            }

            override fun build(): ActivityRetainedComponent {
                checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
                return AppRetainedComponent(appComponent, savedStateHandleHolder!!)
            }
        }

        // JvmName gives this getter the JVM name retainedLifecycle. Its default name,
        // getActivityRetainedLifecycle, would clash with the override below.
        @get:JvmName("retainedLifecycle")
        private val activityRetainedLifecycle: ActivityRetainedLifecycle by lazy {
            // Created once per retained component, on the first call to
            // getActivityRetainedLifecycle.
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = activityRetainedLifecycle

        // Each call returns a fresh builder that carries both this retained component and the
        // application component.
        override fun activityComponentBuilder(): ActivityComponentBuilder =
            AppActivityComponent.Builder(appComponent, this)
    }
}
