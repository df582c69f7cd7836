/*
 * Factory methods that build domain-layer objects, mostly from services exposed by the
 * AppComponent passed in. Three methods instead read the global ServiceLocator. Each call that
 * uses a constructor builds a new instance. provideStaticCatalog and provideCatalogSource hand
 * back existing objects without wrapping them.
 */
package app.di2

import app.channel.NumberFormatter
import app.channel.ServiceLocator
import app.home.summary.ChannelDestinationResolver
import app.home.summary.ChannelMapper
import app.home.summary.Fetcher
import app.home.summary.Lookup
import app.home.summary.PoliciesRepository
import app.home.summary.ProfileNameProvider
import app.home.summary.JalleTecUseCase
import app.home.summary.Resolver
import app.home.summary.RewardPromotionsRepository
import app.platform.UuidGeneratorService
import app.rewards.ItemRepository
import app.rewards.MoneyFormatter
import app.rewards.wallet.FirstPurchaseRewardChannelsProvider
import app.rewards.wallet.RewardChannelsUseCase
import app.rewards.wallet.WalletRepositoryImpl
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl

class DomainModule {

    /**
     * Wraps the component's requester in a new JalleTecUseCase on every call.
     */
    fun provideLocalSource(serviceLocator: AppComponent): JalleTecUseCase {
        return JalleTecUseCase(
            serviceLocator.requester
        )
    }

    fun provideStorage(serviceLocator: AppComponent): Lookup {
        return PoliciesRepository(serviceLocator.policiesAppService)
    }

    /**
     * The component's sessionStore is passed in as the profileAppService argument of
     * ProfileNameProvider.
     */
    fun provideReportDataSource(serviceLocator: AppComponent): Fetcher {
        return ProfileNameProvider(
            profileAppService = serviceLocator.sessionStore
        )
    }

    /**
     * Combines the component's tracker with the caller-supplied UUID generator, so ids come from
     * whichever generator the caller injects.
     */
    fun provideIdGenerator(serviceLocator: AppComponent, uuidGeneratorService: UuidGeneratorService): ChannelMapper {
        return ChannelDestinationResolver(
            serviceLocator.tracker,
            uuidGeneratorService
        )
    }

    /**
     * Mixes injected dependencies with a global one: the moneyFormatService comes from
     * ServiceLocator.membershipProvider, not from a parameter.
     */
    fun provideWalletUseCase(walletRepository: WalletRepositoryImpl, isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl): RewardChannelsUseCase {
        return FirstPurchaseRewardChannelsProvider(
            walletRepository = walletRepository,
            moneyFormatService = ServiceLocator.membershipProvider,
            isFeatureEnabledUseCase = isFeatureEnabledUseCase
        )
    }

    /**
     * Returns the MoneyFormatter object itself, so every caller shares the same instance.
     */
    fun provideStaticCatalog(): NumberFormatter {
        return MoneyFormatter
    }

    /**
     * Exposes the global rewardPromotionsAppService directly as an ItemRepository, with no
     * wrapper.
     */
    fun provideCatalogSource(): ItemRepository {
        return ServiceLocator.rewardPromotionsAppService
    }

    /**
     * Wraps the same global service that provideCatalogSource returns, so both results share one
     * underlying service.
     */
    fun provideDefaultSource(): Resolver {
        return RewardPromotionsRepository(ServiceLocator.rewardPromotionsAppService)
    }
}
