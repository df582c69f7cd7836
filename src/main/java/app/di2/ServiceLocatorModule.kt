/*
 * Assembles the AppComponent that the other modules read their services from. It passes all
 * thirteen parameters into AppComponentImpl. Several of those inputs come from other providers,
 * such as BrazeManager, NavProvider, the feature-flag objects and the delete-biometrics use case.
 * Those must all be built before this component.
 */
package app.di2

import android.app.Application
import android.content.Context
import analytics.ScreenActions
import analytics2.BrazeManager
import app.callbacks.VisibilityCheck
import app.config.ProductUrlService
import app.dashboard.DashboardCacheAppService
import app.platform.UuidGeneratorService
import biometrics.DeleteBiometricsKeyUseCase
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import navigation.NavProvider

class ServiceLocatorModule {

    /**
     * Takes the concrete IsFeatureEnabledUseCaseImpl rather than the IsFeatureEnabledUseCase
     * interface that IsFeatureEnabledModule returns, so a binding of the concrete type must exist.
     */
    fun provideServiceLocator(
        context: Context,
        brazeDelegate: BrazeManager,
        navProvider: NavProvider,
        analyticsService: ScreenActions,
        uuidGeneratorService: UuidGeneratorService,
        isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
        featureFlagRepository: FeatureFlagRepository,
        featureFlagAppService: VisibilityCheck,
        deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
        productUrlService: ProductUrlService,
        scope: CoroutineScope,
        persistentStoreMap: Map<String, Any?>,
        dashboardCacheAppService: DashboardCacheAppService
    ): AppComponent {

        // The argument order differs from the parameter order. analyticsService follows
        // featureFlagAppService, and scope comes before productUrlService, so edits must keep each
        // value in its constructor slot.
        return AppComponentImpl(
            context.applicationContext as Application,
            brazeDelegate,
            navProvider,
            isFeatureEnabledUseCase,
            featureFlagRepository,
            featureFlagAppService,
            analyticsService,
            uuidGeneratorService,
            deleteBiometricsKeyUseCase,
            scope,
            productUrlService,
            persistentStoreMap,
            dashboardCacheAppService
        )
    }
}
