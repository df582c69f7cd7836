/*
 * Factory methods that build sign-out, state-flow, QuaviNor, feature-flag and clipboard objects.
 * Most of them read their dependencies from the AppComponent passed in. Most methods pass the
 * component's routeGuard as the last constructor argument, so those objects share whatever
 * routeGuard instance the component returns. Each call constructs a new object; nothing is cached
 * here. provideDashboardCacheUseCase and provideContextSource take no component and rely only on
 * their parameters.
 */
package app.di2

import android.content.Context
import account.signout.ProfileSignOutUseCase
import account.signout.SignOutService
import app.channel.ClipboardService
import app.channel.ClipboardServiceImpl
import app.quavinor.QuaviNorLoader
import app.quavinor.QuaviNorUpdater
import app.quavinor.QuaviNorUpdater2
import kotlinx.coroutines.CoroutineDispatcher
import app.dashboard.DashboardCacheAppService
import app.state2.AccountFlow
import app.state2.AuthStateFlow
import app.state2.FeatureFlagFlow
import app.state2.FeatureFlagUpdater
import app.state2.ScreenDimensionsFlow
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository

class UseCaseModule {

    /**
     * Builds a new SignOutService from the component's customerSupport and versionInfo, returned
     * as ProfileSignOutUseCase.
     */
    fun provideAccountsSource(serviceLocator: AppComponent): ProfileSignOutUseCase {
        return SignOutService(
            serviceLocator.customerSupport,
            serviceLocator.versionInfo
        )
    }

    /**
     * Pairs the component's accountService with its routeGuard.
     */
    fun provideDebtUseCase(serviceLocator: AppComponent): AccountFlow {
        return AccountFlow(
            serviceLocator.accountService,
            serviceLocator.routeGuard
        )
    }

    /**
     * Pairs the component's displayMetricsSource with its routeGuard.
     */
    fun provideSyncUseCase(serviceLocator: AppComponent): ScreenDimensionsFlow {
        return ScreenDimensionsFlow(
            serviceLocator.displayMetricsSource,
            serviceLocator.routeGuard
        )
    }

    /**
     * Passes the authService nested inside the component's biometricAuth, not biometricAuth
     * itself.
     */
    fun provideSettingsUseCase(serviceLocator: AppComponent): AuthStateFlow {
        return AuthStateFlow(
            serviceLocator.biometricAuth.authService,
            serviceLocator.routeGuard
        )
    }

    /**
     * QuaviNorUpdater2, QuaviNorLoader and QuaviNorUpdater are each built from the same
     * routerService and routeGuard pair. They differ only in the class constructed.
     */
    fun provideTransactionUseCase(serviceLocator: AppComponent): QuaviNorUpdater2 {
        return QuaviNorUpdater2(
            serviceLocator.routerService,
            serviceLocator.routeGuard
        )
    }

    fun provideCreditAccountsSource(serviceLocator: AppComponent): QuaviNorLoader {
        return QuaviNorLoader(
            serviceLocator.routerService,
            serviceLocator.routeGuard
        )
    }

    fun provideStatementUseCase(serviceLocator: AppComponent): QuaviNorUpdater {
        return QuaviNorUpdater(
            serviceLocator.routerService,
            serviceLocator.routeGuard
        )
    }

    /**
     * The feature flag repository is injected by the caller rather than read from the component.
     * Only routeGuard comes from the component.
     */
    fun provideFeatureFlagUseCase(serviceLocator: AppComponent, featureFlagRepository: FeatureFlagRepository): FeatureFlagFlow {
        return FeatureFlagFlow(
            featureFlagRepository,
            serviceLocator.routeGuard
        )
    }

    /**
     * Everything comes from parameters. The caller's dispatcher is handed to FeatureFlagUpdater,
     * which decides the coroutine context it runs on.
     */
    fun provideDashboardCacheUseCase(featureFlagRepository: FeatureFlagRepository, dashboardCacheAppService: DashboardCacheAppService, dispatcher: CoroutineDispatcher): FeatureFlagUpdater {
        return FeatureFlagUpdater(
            featureFlagRepository,
            dashboardCacheAppService,
            dispatcher
        )
    }

    /**
     * The Context passed in is handed straight to ClipboardServiceImpl, so the caller decides
     * which Context it holds.
     */
    fun provideContextSource(context: Context): ClipboardService {
        return ClipboardServiceImpl(context)
    }
}
