/*
 * Builds a ContentServiceImpl, typed as Querier, over a new WalletRepositoryImpl that wraps the
 * AppComponent's rewardsClubService. Each call creates new instances of both.
 */
package app.di2

import app.home.summary.ContentServiceImpl
import app.home.summary.Querier
import app.rewards.wallet.WalletRepositoryImpl
import com.dalmefen.phoenix.AppComponent

class ContentModule {
    fun provideContentService(serviceLocator: AppComponent): Querier {
        return ContentServiceImpl(WalletRepositoryImpl(serviceLocator.rewardsClubService))
    }
}
