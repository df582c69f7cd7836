/*
 * Supplies the AppComponent for dependency injection by forwarding all thirteen parameters after
 * the module, in order, to ServiceLocatorModule.provideServiceLocator.
 */
package app.di2;

import android.content.Context;

import com.dalmefen.phoenix.AppComponent;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl;

import java.util.Map;

import analytics.ScreenActions;
import biometrics.DeleteBiometricsKeyUseCase;
import app.dashboard.DashboardCacheAppService;
import analytics2.BrazeManager;
import navigation.NavProvider;
import app.config.ProductUrlService;
import app.platform.UuidGeneratorService;
import app.callbacks.VisibilityCheck;

public abstract class ComponentProviders implements dagger.internal.Factory {
   public static AppComponent provideAppComponent(ServiceLocatorModule module, Context context, BrazeManager brazeManager, NavProvider navProvider, ScreenActions screenActions, UuidGeneratorService uuidGenerator, IsFeatureEnabledUseCaseImpl isFeatureEnabled, FeatureFlagRepository featureFlagRepository, VisibilityCheck visibilityCheck, DeleteBiometricsKeyUseCase deleteBiometricsKey, ProductUrlService productUrlService, kotlinx.coroutines.CoroutineScope scope, Map map, DashboardCacheAppService dashboardCache) {
      // checkNotNullFromProvides throws NullPointerException if the module returns null, and the
      // cast then throws ClassCastException if the object is not an AppComponent. Arguments are
      // passed positionally, so any change to provideServiceLocator's parameter list must be
      // matched both here and in this method's signature.
      return (AppComponent)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideServiceLocator(context, brazeManager, navProvider, screenActions, uuidGenerator, isFeatureEnabled, featureFlagRepository, visibilityCheck, deleteBiometricsKey, productUrlService, scope, map, dashboardCache));
   }
}
