/*
 * Builds the wallet repository from the component's rewardsClubService and routeGuard.
 * DomainModule.provideWalletUseCase can take the result.
 */
package app.di2

import app.rewards.wallet.WalletRepositoryImpl
import com.dalmefen.phoenix.AppComponent

class WalletModule {

    /**
     * Returns the concrete WalletRepositoryImpl, which is the type provideWalletUseCase expects,
     * and makes a new instance per call.
     */
    fun provideWalletRepository(serviceLocator: AppComponent): WalletRepositoryImpl {
        return WalletRepositoryImpl(
            serviceLocator.rewardsClubService,
            serviceLocator.routeGuard
        )
    }
}
