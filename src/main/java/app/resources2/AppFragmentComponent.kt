/*
 * Builds one component per fragment from the application and activity components. Each inject
 * method copies shared bindings from the application component into one fragment type, either
 * through a binder object or by direct property assignment. Methods whose fragments take no
 * members return Unit. The view-model factory comes from the owning activity component, so a
 * fragment and its activity use the same view-model keys and builder.
 */
package app.resources2

import androidx.fragment.app.Fragment
import app.creditreport2.CreditReportLookupFragment
import app.hilt.CloseButtonFragment
import app.hilt.ComponentBinder as CloseButtonBinder
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Preconditions

/**
 * One per fragment: injects the app's Hilt fragments and gives them the view-model factory of
 * their activity.
 */
class AppFragmentComponent private constructor(
    private val appComponent: AppComponent,
    private val activityComponent: AppActivityComponent,
    val fragment: Fragment
) : ComponentBase(), app.hilt.FragmentInjector, app.creditreport2.FragmentInjector, addressedit.FragmentInjectorA,
    addressedit.FragmentInjectorB, carinsurance.ComponentInjector {

    /**
     * fragment() rejects null immediately, and build throws IllegalStateException if fragment()
     * was never called.
     */
    class Builder(
        private val appComponent: AppComponent,
        private val activityComponent: AppActivityComponent
    ) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentComponent {
            checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            return AppFragmentComponent(appComponent, activityComponent, fragment!!)
        }
    }

    override fun inject(fragment: CloseButtonFragment) {
        // The close-button fragment receives only the UUID generator service, through its binder.
        CloseButtonBinder.bindUseCase(fragment, appComponent.uuidGeneratorService)
    }

    /** CreditReportLookupFragment has no injected members; its view model takes the locator's services. */
    override fun inject(creditReportLookupFragment: CreditReportLookupFragment) = Unit

    /**
     * Auth fragments take two bindings, the feature check and the UUID generator service, each
     * through its own binder setter.
     */
    override fun injectAuth(fragment: com.dalmefen.phoenix.auth.AuthFragment) {
        app.signin.AuthInjectorBinder.setFeatureFlagUseCase(fragment, appComponent.isFeatureEnabledUseCase)
        app.signin.AuthInjectorBinder.setSignInUseCase(fragment, appComponent.uuidGeneratorService)
    }

    override fun injectScreen(termsConsentDialogFragment: app.ui.TermsConsentDialogFragment) {
        // These dialogs and the terms sheet take the UUID generator service by direct assignment.
        termsConsentDialogFragment.uuidGeneratorService = appComponent.uuidGeneratorService
    }

    override fun injectPasscode(fragment: app.passcode.PasscodeFragment) {
        fragment.isFeatureEnabledUseCase = appComponent.isFeatureEnabledUseCase
    }

    override fun injectCookieConsentAlertDialog(cookieConsentAlertDialog: cookieconsent.CookieConsentAlertDialog) {
        cookieConsentAlertDialog.uuidGeneratorService = appComponent.uuidGeneratorService
    }

    override fun injectCookieConsentBottomSheet(cookieConsentBottomSheet: cookieconsent.CookieConsentBottomSheet) {
        cookieConsentBottomSheet.uuidGeneratorService = appComponent.uuidGeneratorService
    }

    override fun inject(fragment: registration.RegistrationConfirmationFlowFragment) {
        registration.FragmentFieldBinder.setNavigator(fragment, appComponent.uuidGeneratorService)
    }

    /**
     * The enquiry fragment gets the deep-link provider as its delegate and the user-agent
     * repository as its listener. CarInsuranceProviderFragment below takes the same pair through a
     * different setter object.
     */
    override fun inject(fragment: carinsurance.CarInsuranceEnquiryFragment) {
        carinsurance.ComponentFieldSetterB.setDelegate(fragment, appComponent.sessionCacheProvider)
        carinsurance.ComponentFieldSetterB.setListener(fragment, appComponent.userAgentRepository)
    }

    /**
     * Web view fragments take five bindings. Reading dpopRepository here may be the first read of
     * the persistent store map, and the DPoP store lookup can throw at this point.
     */
    override fun injectInto(component: app.webview.WebViewFragment) {
        app.webview.InjectionSetters.setUserAgentRepository(component, appComponent.userAgentRepository)
        app.webview.InjectionSetters.setDeepLinkProvider(component, appComponent.sessionCacheProvider)
        app.webview.InjectionSetters.setAnalyticsService(component, appComponent.screenActions)
        app.webview.InjectionSetters.setDpopRepository(component, appComponent.dpopRepository)
        app.webview.InjectionSetters.setIsFeatureEnabledUseCase(component, appComponent.isFeatureEnabledUseCase)
    }

    /**
     * Only the deep-link provider is passed, as the tracker.
     */
    override fun attachComponent(component: app.webview.WebBrowserFragment) {
        app.webview.TrackerBinder.setTracker(component, appComponent.sessionCacheProvider)
    }

    /**
     * The dispute, energy and EvdeRio web fragments take the same two fields by direct assignment:
     * the user-agent repository and the session cache provider.
     */
    override fun injectDisputeWebViewFragment(disputeWebViewFragment: dispute.DisputeWebViewFragment) {
        disputeWebViewFragment.userAgentRepository = appComponent.userAgentRepository
        disputeWebViewFragment.sessionCacheProvider = appComponent.sessionCacheProvider
    }

    override fun injectSplash(superSaveClubPelbeVexSplashFragment: app.pelbevex.splash.SuperSaveClubPelbeVexSplashFragment) {
        superSaveClubPelbeVexSplashFragment.isFeatureEnabledUseCase = appComponent.isFeatureEnabledUseCase
    }

    /** These fragments have no injected members: their hosts and view models hand them what they use. */
    override fun inject(accountDetailFragment: app.accountdetail.AccountDetailFragment) = Unit

    override fun inject(fragment: registration.ProfileCreationFragment) = Unit

    override fun injectSignInEmailFragment(fragment: app.signin.SignInEmailFragment) {
        // Sign-in email receives the analytics actions through its binder; the password fragment
        // below takes nothing.
        app.signin.FragmentInjectorBinder.bindHandler(fragment, appComponent.screenActions)
    }

    override fun injectFragment(fragment: app.signin.SigninPasswordFragment) = Unit

    override fun injectHomeFragment(homeFragment: home.HomeFragment) = Unit

    override fun onInject(fragment: carinsurance.CarInsuranceFlowFragment) = Unit

    override fun attachScoreView(pelbeVexHomeFragment2: app.pelbevex.PelbeVexHomeFragment2) = Unit

    override fun attachScoreFragment(pelbeVexHomeFragment: app.pelbevex.PelbeVexHomeFragment) = Unit

    override fun injectSettingsFragment(fragment: settings.SettingsFragment) = Unit

    override fun injectCreditScoreHistory(creditScoreHistoryFragment: app.creditscore.history.CreditScoreHistoryFragment) = Unit

    /**
     * Reading savingsSource forces serviceLocator, so injecting the hub fragment builds the
     * locator graph if nothing has done so yet.
     */
    override fun injectHubFragment(hubFragment: home2.HubFragment) {
        hubFragment.isFeatureEnabledUseCase = appComponent.isFeatureEnabledUseCase
        hubFragment.getSavingsStatusUseCase = appComponent.savingsSource
    }

    override fun injectClubHubFragment(clubHubFragment: app.rewards.ui.ClubHubFragment) {
        clubHubFragment.isFeatureEnabledUseCase = appComponent.isFeatureEnabledUseCase
    }

    override fun injectEnergyWebFragment(energyWebFragment: energy.webflow.EnergyWebFragment) {
        energyWebFragment.userAgentRepository = appComponent.userAgentRepository
        energyWebFragment.sessionCacheProvider = appComponent.sessionCacheProvider
    }

    override fun injectEvdeRioFragment(evdeRioFragment: evderio.EvdeRioFragment) {
        evdeRioFragment.userAgentRepository = appComponent.userAgentRepository
        evdeRioFragment.sessionCacheProvider = appComponent.sessionCacheProvider
    }

    override fun injectFragment(fragment: carinsurance.CarInsuranceProviderFragment) {
        carinsurance.ComponentFieldSetter.setListener(fragment, appComponent.userAgentRepository)
        carinsurance.ComponentFieldSetter.setDelegate(fragment, appComponent.sessionCacheProvider)
    }

    /** No injected members: the savings screens and the address and name edit flows get their services from their view models. */
    override fun injectSavingsFragment(savingsFragment: app.savings.SavingsFragment) = Unit

    override fun inject(editCurrentAddressFragment: addressedit.EditCurrentAddressFragment) = Unit

    override fun inject(editNameFragment: addressedit.EditNameFragment) = Unit

    /**
     * Delegates to the activity component, which builds a new factory on each call rather than
     * keeping one here.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory
}
