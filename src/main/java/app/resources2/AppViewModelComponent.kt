/*
 * Creates the Hilt view models. viewModelKeys lists the classes this component can make, and
 * getHiltViewModelMap maps each class to a provider that constructs a new view model from the
 * application component's bindings. ScreenViewModels supplies further entries and all the assisted
 * factories. The keys and the map are built separately, so adding a view model means adding it
 * both to viewModelClasses and to the map.
 */
package app.resources2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * One per Hilt view model: creates the view model the Hilt factory asks for, with the saved state
 * and lifecycle of that view model.
 */
class AppViewModelComponent private constructor(
    private val appComponent: AppComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : PhoenixServiceBase() {

    /**
     * build checks savedStateHandle before viewModelLifecycle. If neither was set, the
     * IllegalStateException message names SavedStateHandle.
     */
    class Builder(private val appComponent: AppComponent) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            this.savedStateHandle = Preconditions.checkNotNull(handle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
            return this
        }

        override fun build(): ViewModelComponent {
            checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
            checkNotNull(viewModelLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
            return AppViewModelComponent(appComponent, savedStateHandle!!, viewModelLifecycle!!)
        }
    }

    /**
     * viewModelKeys builds a new map on each call and marks every class true. A class found in
     * both lists becomes one key, because associateWith keeps one entry per class.
     */
    companion object {
        /** The view models this component creates: the keys of [getHiltViewModelMap]. */
        fun viewModelKeys(): Map<Class<*>, Boolean> =
            (viewModelClasses + app.hilt.ScreenViewModels.keys).associateWith { true }

        /**
         * These eighteen classes must match the eighteen local entries of getHiltViewModelMap.
         */
        private val viewModelClasses: List<Class<out ViewModel>> = listOf(
            app.ui.settings.SignInDetailsViewModel::class.java,
            settings.SettingsViewModel::class.java,
            app.config3.HelpViewModel::class.java,
            app.config.registry.SettingsHomeViewModel::class.java,
            app.altemex.AlteMexViewModel::class.java,
            app.tracking.WebLinkViewModel::class.java,
            app.licences.LicencesViewModel::class.java,
            app.settings.consent.PrivacySettingsViewModel::class.java,
            app.melrilio.QuaviNorViewModel::class.java,
            app.signin.EventViewModel::class.java,
            app.signin.EventViewModel2::class.java,
            app.flags.BiometricsViewModel::class.java,
            com.dalmefen.phoenix.passcode.reauth.ReauthViewModel::class.java,
            app.passcode.MfaViewModel::class.java,
            address.detail.AddressDetailViewModel::class.java,
            app.personalname.ui.PersonalNameViewModel::class.java,
            app.analytics.PersonalNameViewModel::class.java,
            debugsettings.DebugSettingsViewModel::class.java,
        )
    }

    /**
     * Created on first use and kept for this component, so the map and the assisted map read the
     * same ScreenViewModels instance, built with this view model's saved state.
     */
    private val screens by lazy { app.hilt.ScreenViewModels(appComponent, savedStateHandle) }

    /**
     * Map plus lets the right-hand side win on a duplicate key, so a local entry replaces a
     * ScreenViewModels entry for the same class. Each provider builds a new view model every time
     * it runs.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = screens.map + mapOf(
        app.ui.settings.SignInDetailsViewModel::class.java to Provider<ViewModel> {
            // biometricsAppService and configAppService both read serviceLocator, so building this
            // view model builds the locator graph.
            app.ui.settings.SignInDetailsViewModel(
                appComponent.screenActions,
                appComponent.productUrlService,
                appComponent.biometricsAvailabilityAppService,
                appComponent.biometricsAppService,
                appComponent.configAppService,
                appComponent.isFeatureEnabledUseCase,
            )
        },
        settings.SettingsViewModel::class.java to Provider<ViewModel> {
            settings.SettingsViewModel(
                appComponent.profileSignOutUseCase,
                appComponent.analyticsService,
            )
        },
        app.config3.HelpViewModel::class.java to Provider<ViewModel> {
            // networkClient is read from the locator each time the provider runs, not stored by
            // this component.
            app.config3.HelpViewModel(
                appComponent.screenActions,
                appComponent.serviceLocator.networkClient,
                appComponent.uuidGeneratorService,
                appComponent.productUrlService,
            )
        },
        app.config.registry.SettingsHomeViewModel::class.java to Provider<ViewModel> {
            app.config.registry.SettingsHomeViewModel(appComponent.screenActions)
        },
        app.altemex.AlteMexViewModel::class.java to Provider<ViewModel> {
            app.altemex.AlteMexViewModel(appComponent.screenActions)
        },
        app.tracking.WebLinkViewModel::class.java to Provider<ViewModel> {
            app.tracking.WebLinkViewModel(appComponent.serviceLocator.networkClient, appComponent.uuidGeneratorService)
        },
        app.licences.LicencesViewModel::class.java to Provider<ViewModel> {
            app.licences.LicencesViewModel(appComponent.screenActions, appComponent.serviceLocator.paymentGateway)
        },
        app.settings.consent.PrivacySettingsViewModel::class.java to Provider<ViewModel> {
            app.settings.consent.PrivacySettingsViewModel(appComponent.serviceLocator)
        },
        app.melrilio.QuaviNorViewModel::class.java to Provider<ViewModel> {
            // A new UseCaseModule is made for each view model, separate from the application
            // component's useCaseModule. The three use cases it makes go only to this view model.
            val useCases = app.di2.UseCaseModule()
            app.melrilio.QuaviNorViewModel(
                appComponent.screenActions,
                useCases.provideCreditAccountsSource(appComponent.serviceLocator),
                useCases.provideStatementUseCase(appComponent.serviceLocator),
                useCases.provideTransactionUseCase(appComponent.serviceLocator),
                appComponent.ioDispatcher,
            )
        },
        app.signin.EventViewModel::class.java to Provider<ViewModel> {
            app.signin.EventViewModel(appComponent.ioDispatcher)
        },
        app.signin.EventViewModel2::class.java to Provider<ViewModel> {
            app.signin.EventViewModel2(appComponent.ioDispatcher)
        },
        app.flags.BiometricsViewModel::class.java to Provider<ViewModel> {
            // The repository is created once per view model and passed to both use cases, so they
            // share it. The delete-key use case comes from the application component and is shared
            // across view models.
            val biometrics = app.di2.BiometricsModule()
            val repository = biometrics.provideBiometricsRepository(appComponent.ioDispatcher)
            app.flags.BiometricsViewModel(
                biometrics.provideBiometricsAuthUseCase(repository, appComponent.ioDispatcher),
                biometrics.provideBiometricsKeyUseCase(repository, appComponent.ioDispatcher),
                appComponent.deleteBiometricsKeyUseCase,
                appComponent.ioDispatcher,
            )
        },
        com.dalmefen.phoenix.passcode.reauth.ReauthViewModel::class.java to Provider<ViewModel> {
            // The cast throws ClassCastException if the locator is not an MfaComponentHolder. This
            // entry and MfaViewModel both read mfaStatus from the same holder.
            val mfa = (appComponent.serviceLocator as auth.mfa.di.MfaComponentHolder).mfaComponent
            com.dalmefen.phoenix.passcode.reauth.ReauthViewModel(mfa.mfaStatus, mfa.stepUpStatus, appComponent.ioDispatcher)
        },
        app.passcode.MfaViewModel::class.java to Provider<ViewModel> {
            val mfa = (appComponent.serviceLocator as auth.mfa.di.MfaComponentHolder).mfaComponent
            app.passcode.MfaViewModel(mfa.mfaStatus, appComponent.ioDispatcher)
        },
        address.detail.AddressDetailViewModel::class.java to Provider<ViewModel> {
            // Milestone events wrap the report repository that AppComponent holds, so this view
            // model shares it with the other report screens.
            address.detail.AddressDetailViewModel(
                app.di2.ReportModule().provideMilestoneEvents(appComponent.creditReportRepository, appComponent.ioDispatcher),
                appComponent.screenActions,
                appComponent.ioDispatcher,
            )
        },
        app.personalname.ui.PersonalNameViewModel::class.java to Provider<ViewModel> {
            // bureauSettings() runs once per view model, so each personal-name view model gets its
            // own use case over the shared report repository.
            app.personalname.ui.PersonalNameViewModel(bureauSettings(), appComponent.analyticsService, appComponent.ioDispatcher)
        },
        app.analytics.PersonalNameViewModel::class.java to Provider<ViewModel> {
            app.analytics.PersonalNameViewModel(
                bureauSettings(),
                app.di2.ReportModule().provideNameDetails(appComponent.serviceLocator, appComponent.ioDispatcher),
                appComponent.serviceLocator.productCatalog,
                appComponent.analyticsService,
                appComponent.ioDispatcher,
            )
        },
        debugsettings.DebugSettingsViewModel::class.java to Provider<ViewModel> {
            // The locals only shorten the argument list. Both values are lazy on the application
            // component, so reading them again would return the same instances.
            val locator = appComponent.serviceLocator
            val io = appComponent.ioDispatcher
            // The flows, clipboard and string helpers are created fresh for each view model.
            // FeatureFlagFlow and FeatureFlagUpdater both take the one shared
            // featureFlagRepository.
            debugsettings.DebugSettingsViewModel(
                appComponent.context,
                app.channel.ResourceStringProvider(appComponent.context),
                app.state2.AccountFlow(locator.accountService, io),
                app.state2.FeatureFlagFlow(appComponent.featureFlagRepository, io),
                app.state2.AuthStateFlow(locator.biometricAuth.authService, io),
                app.state2.ScreenDimensionsFlow(locator.displayMetricsSource, io),
                app.state2.FeatureFlagUpdater(appComponent.featureFlagRepository, locator.dashboardCacheAppService, io),
                locator.environmentSelector,
                locator.clockService,
                app.channel.ClipboardServiceImpl(appComponent.context),
                locator.webViewService,
                locator.versionInfo,
                locator.userProfile,
            )
        },
    )

    /** The personal name details of the user's credit report. */
    private fun bureauSettings(): app.personalname.BureauSettingsUseCase =
        app.di2.ReportModule().provideBureauSettings(
            appComponent.creditReportRepository,
            appComponent.serviceLocator.productCatalog,
            appComponent.ioDispatcher,
        )

    /** The view models created with assisted arguments: their factories, for the caller's creation callback. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = screens.assistedMap
}
