/*
 * Acts as the fragment-scoped component type: it implements many feature-area interfaces, most of
 * them injectors, together with Hilt's FragmentComponent, the default view-model factory entry
 * point and GeneratedComponent, so one component object can be asked to inject any of those
 * fragments. Its only method bodies are two empty inject methods.
 */
package app.resources2;

import app.signin.AuthInjector;
import app.signin.CompatFragmentInjector;
import app.signin.SessionFragmentInjector;
import app.renravia.CreditAlertsInjector;
import app.accountdetail.ComponentInjector;
import app.pelbevex.ScoreFragmentHost;
import app.pelbevex.ScoreHost;
import app.pelbevex.splash.SplashInjector;
import app.creditscore.history.CreditScoreHistoryInjector;
import app.passcode.PasscodeInjector;
import app.rewards.ui.RewardsInjector;
import app.ui.ScreenInjector;
import app.webview.ComponentAware;
import app.webview.ComponentBinder;
import actions.ActionResultInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import carinsurance.CarInsuranceInjector;
import carinsurance.ComponentInjectorB;
import carinsurance.ComponentInjectorC;
import cookieconsent.ActionResult;
import cookieconsent.ChannelMapper;
import evderio.MaintenanceInjector;
import dispute.DisputeInjector;
import energy.webflow.ProductUrlService;
import energy.webflow.WebflowInjector;
import home.HomeInjector;
import home2.HomeFragmentInjector;
import elleza.CashbackRewardsState;
import registration.FragmentInjector;
import registration.PendingSubmissionFragment;
import registration.ProfileFragmentInjector;
import registration.ReauthFragmentInjector;
import registration.RegistrationFragmentInjector;
import registration.RegistrationStepInjector;
import savings.BrazeInterface;
import settings.SettingsInjector;

/**
 * Being abstract, it leaves every interface method other than the two below to a concrete
 * subclass, which must implement all of them before it can be instantiated.
 */
public abstract class ComponentBase implements SessionFragmentInjector, AuthInjector, CompatFragmentInjector, CashbackRewardsState, ActionResult, ChannelMapper, CreditAlertsInjector, com.dalmefen.phoenix.hub.creditscore.FragmentInjector, HomeInjector, BrazeInterface, HomeFragmentInjector, ComponentInjectorC, CarInsuranceInjector, ComponentInjectorB, com.dalmefen.phoenix.FragmentInjector, WebflowInjector, ProductUrlService, ScoreHost, ScoreFragmentHost, ComponentInjector, SplashInjector, DisputeInjector, CreditScoreHistoryInjector, RegistrationFragmentInjector, RegistrationStepInjector, ActionResultInjector, ScreenInjector, MaintenanceInjector, PasscodeInjector, ReauthFragmentInjector, FragmentInjector, ProfileFragmentInjector, RewardsInjector, SettingsInjector, ComponentAware, ComponentBinder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    /**
     * Entry points whose fragments are Kotlin-internal (a public Kotlin override could not name them); they have
     * no injected members.
     */
    @Override
    public void inject(PendingSubmissionFragment fragment) {
    }

    /**
     * Like inject above, this returns without reading its argument, so any fragment, or null, is
     * accepted and left unchanged.
     */
    @Override
    public void injectEnergyWebFlowFragment(energy.webflow.EnergyWebFlowFragment energyWebFlowFragment) {
    }
}
