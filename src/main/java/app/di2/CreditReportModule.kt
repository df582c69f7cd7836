/*
 * Builds the dashboard's credit-report helpers, nearly all around one CreditReportRepository
 * handed in by the caller. CreditFileAlertRepositoryImpl, ChannelCardsProvider and
 * TopProductsProvider also or instead take services from the AppComponent. ChannelCardsProvider
 * additionally gets the UuidGeneratorService. Each method's return type, not its name, shows what
 * it builds, and every call creates a new instance.
 */
package app.di2

import app.dashboard2.ChannelCardsProvider
import app.dashboard2.CreditBandFetcher
import app.dashboard2.CreditFileAlertRepository
import app.dashboard2.CreditFileAlertRepositoryImpl
import app.dashboard2.CreditReportFetcher
import app.dashboard2.CreditReportFetcherImpl
import app.dashboard2.CreditReportRepository
import app.dashboard2.MotivationTextProvider
import app.dashboard2.ThingsToWorkOnProvider
import app.dashboard2.ThingsYoureDoingWellProvider
import app.dashboard2.TopProductsProvider
import app.platform.UuidGeneratorService
import com.dalmefen.phoenix.AppComponent

class CreditReportModule {

    fun provideCreditReportRepository(creditReportRepository: CreditReportRepository): CreditBandFetcher {
        return CreditBandFetcher(creditReportRepository)
    }

    /**
     * Reads the same creditFileAlertAppService property that AlertsModule returns. The alert
     * repository and the alert use case therefore draw on one AppComponent source.
     */
    fun provideCreditReportAppService(serviceLocator: AppComponent): CreditFileAlertRepository {
        return CreditFileAlertRepositoryImpl(serviceLocator.creditFileAlertAppService)
    }

    /**
     * Combines channelDetailsAppService and resourceSource from the AppComponent with a
     * UuidGeneratorService that is injected separately rather than read from the component.
     */
    fun provideCreditReportSyncService(serviceLocator: AppComponent, uuidGeneratorService: UuidGeneratorService): ChannelCardsProvider {
        return ChannelCardsProvider(serviceLocator.channelDetailsAppService, serviceLocator.resourceSource, uuidGeneratorService)
    }

    fun provideCreditReportCache(creditReportRepository: CreditReportRepository): MotivationTextProvider {
        return MotivationTextProvider(creditReportRepository)
    }

    fun provideCreditReportMapper(creditReportRepository: CreditReportRepository): ThingsToWorkOnProvider {
        return ThingsToWorkOnProvider(creditReportRepository)
    }

    /**
     * Besides the repository, TopProductsProvider gets the AppComponent's productNavigator.
     */
    fun provideCreditReportLocalStore(
        creditReportRepository: CreditReportRepository,
        serviceLocator: AppComponent
        ): TopProductsProvider {
        return TopProductsProvider(creditReportRepository, serviceLocator.productNavigator)
    }

    fun provideCreditReportFetcher(creditReportRepository: CreditReportRepository): ThingsYoureDoingWellProvider {
        return ThingsYoureDoingWellProvider(creditReportRepository)
    }

    /**
     * Only CreditReportFetcherImpl here is returned under the CreditReportFetcher type. Callers
     * needing the fetcher must ask for that type.
     */
    fun provideCreditReportSettings(creditReportRepository: CreditReportRepository): CreditReportFetcher {
        return CreditReportFetcherImpl(creditReportRepository)
    }
}
