/*
 * Builds the full-report loaders behind their interface types, in three groups. Most read a shared
 * CreditReportRepository, some of them also with a ResourceFormatter or a CoroutineDispatcher.
 * Three read a PaymentHistoryRepository instead, and one works from the AppComponent's
 * updateDetailsAppService. The payment-history chain runs bottom-up: provideLocalPaymentHistory
 * makes the local source, and provideAccountDetailsRepository adds the AppComponent's
 * accountReportListener to it. That repository then feeds the employment, applied-account and
 * payment-history loaders. Each call returns a new instance.
 */
package app.di2

import accountcache.TalneNexRepository
import accountcache.LocalPaymentHistoryLoader
import app.callbacks2.ConsumerDetailsLoader
import app.callbacks2.KeyedValueProvider
import app.channel.ResourceFormatter
import app.credit.melrodor.AddressHistoryLoader
import app.credit.melrodor.AddressHistoryUseCase
import app.creditreport.insolvency.AccountSummariesLoader
import app.creditreport.insolvency.AccountSummariesUseCase
import app.dashboard2.CreditReportRepository
import app.weltazo.AppliedAccountsLoader
import app.weltazo.RemoteRequest
import app.io.codec.IndexedDecoder
import app.io.codec.OfferFeedLoader
import app.io.reader.InsightsFeedUseCase
import app.io.reader.ValueReader
import app.personaladdress.MilestoneEventsLoader
import app.personaladdress.Transformer
import app.personalname.BureauSettingsLoader
import app.personalname.BureauSettingsUseCase
import app.resolution.DataBreachAlertsLoader
import app.resolution.Resolver
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories.PaymentHistoryRepositoryImpl
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.editname.usecases.UpdateNameUseCaseImpl
import creditreport.overview.AccountOverviewLoader
import creditreport.overview.CreditReportSource
import creditreport.paymenthistory.AccountDetailsUseCase
import creditreport.paymenthistory.CreditSearchHistoryLoader
import creditreport.paymenthistory.PaymentHistoryLoader
import creditreport.paymenthistory.PaymentHistoryProvider
import creditreport.elranix.CreditScoreDetailsLoader
import creditreport.elranix.CreditScoreDetailsUseCase
import creditreport.elranix.RecordDetailsLoader
import creditreport.elranix.RecordDetailsUseCase
import creditsummary.CreditSummarySource
import creditsummary.ScoreHistoryLoader
import data.referencedata.ReferenceDataAppService
import failure.EmploymentRecordsLoader
import failure.EmploymentRecordsUseCase
import wn.WellaTroDetailSource
import wellatro.TransactionFeedLoader
import judgment.SettingsHistoryLoader
import judgment.SettingsHistoryUseCase
import kotlinx.coroutines.CoroutineDispatcher
import lookup.NameLookup
import othername.GetOtherNameDetailUseCase
import othername.OverdueDetailsLoader
import paymenthistory.PaymentHistoryRepository

class ReportModule {

    /**
     * AccountOverviewLoader needs only the repository and is bound as CreditReportSource.
     */
    fun provideCreditReportOverview(creditReportRepository: CreditReportRepository): CreditReportSource {
        return AccountOverviewLoader(creditReportRepository)
    }
    
    /**
     * The repository goes first and the ResourceFormatter second. The account-summary,
     * record-detail and score-history loaders below use the same pairing.
     */
    fun provideAddressHistory(creditReportRepository: CreditReportRepository, resourceProvider: ResourceFormatter): AddressHistoryUseCase {
        return AddressHistoryLoader(creditReportRepository, resourceProvider)
    }

    fun provideAccountSummaries(creditReportRepository: CreditReportRepository, resourceProvider: ResourceFormatter): AccountSummariesUseCase {
        return AccountSummariesLoader(creditReportRepository, resourceProvider)
    }

    /**
     * CreditScoreDetailsLoader, like the overview loader, takes the repository alone, with no
     * formatter or dispatcher.
     */
    fun provideCreditScoreDetails(creditReportRepository: CreditReportRepository): CreditScoreDetailsUseCase {
        return CreditScoreDetailsLoader(creditReportRepository)
    }

    fun provideRecordDetails(creditReportRepository: CreditReportRepository, resourceProvider: ResourceFormatter): RecordDetailsUseCase {
        return RecordDetailsLoader(creditReportRepository, resourceProvider)
    }

    /**
     * InsightsFeedUseCase is bound as ValueReader, so lookups must use that type rather than a
     * use-case interface.
     */
    fun provideInsightsFeed(creditReportRepository: CreditReportRepository): ValueReader {
        return InsightsFeedUseCase(creditReportRepository)
    }

    /**
     * ScoreHistoryLoader is exposed as CreditSummarySource and uses the repository plus formatter
     * pairing.
     */
    fun provideScoreHistory(creditReportRepository: CreditReportRepository, resourceProvider: ResourceFormatter): CreditSummarySource {
        return ScoreHistoryLoader(creditReportRepository, resourceProvider)
    }

    /**
     * SettingsHistoryLoader reads the repository directly and takes no dispatcher.
     */
    fun provideSettingsHistory(creditReportRepository: CreditReportRepository): SettingsHistoryUseCase {
        return SettingsHistoryLoader(creditReportRepository)
    }

    /**
     * This and the next several loaders take the CoroutineDispatcher alongside their data source.
     */
    fun provideTransactionFeed(creditReportRepository: CreditReportRepository, dispatcher: CoroutineDispatcher): WellaTroDetailSource {
        return TransactionFeedLoader(creditReportRepository, dispatcher)
    }

    /**
     * OfferFeedLoader is bound as IndexedDecoder and gets the repository and dispatcher in
     * parameter order.
     */
    fun provideOfferFeed(creditReportRepository: CreditReportRepository, dispatcher: CoroutineDispatcher): IndexedDecoder {
        return OfferFeedLoader(creditReportRepository, dispatcher)
    }

    /**
     * OverdueDetailsLoader is returned under the GetOtherNameDetailUseCase type.
     */
    fun provideOverdueDetails(creditReportRepository: CreditReportRepository, dispatcher: CoroutineDispatcher): GetOtherNameDetailUseCase {
        return OverdueDetailsLoader(creditReportRepository, dispatcher)
    }

    /**
     * Reads the PaymentHistoryRepository from provideAccountDetailsRepository rather than the
     * credit report, so that repository must be built first.
     */
    fun provideEmploymentRecords(repository: PaymentHistoryRepository, dispatcher: CoroutineDispatcher): EmploymentRecordsUseCase {
        return EmploymentRecordsLoader(repository, dispatcher)
    }

    /**
     * AppliedAccountsLoader, exposed as RemoteRequest, shares the same PaymentHistoryRepository
     * input.
     */
    fun provideAppliedAccounts(repository: PaymentHistoryRepository, dispatcher: CoroutineDispatcher): RemoteRequest {
        return AppliedAccountsLoader(repository, dispatcher)
    }

    /**
     * MilestoneEventsLoader is bound as Transformer.
     */
    fun provideMilestoneEvents(creditReportRepository: CreditReportRepository, dispatcher: CoroutineDispatcher): Transformer {
        return MilestoneEventsLoader(creditReportRepository, dispatcher)
    }

    /**
     * The constructor order differs from this method's parameters: the dispatcher goes second and
     * the ReferenceDataAppService third. Any reordering on either side must keep this mapping.
     */
    fun provideBureauSettings(creditReportRepository: CreditReportRepository, referenceDataAppService: ReferenceDataAppService, dispatcher: CoroutineDispatcher): BureauSettingsUseCase {
        return BureauSettingsLoader(creditReportRepository, dispatcher, referenceDataAppService)
    }

    /**
     * ConsumerDetailsLoader is exposed as KeyedValueProvider.
     */
    fun provideConsumerDetails(creditReportRepository: CreditReportRepository, dispatcher: CoroutineDispatcher): KeyedValueProvider {
        return ConsumerDetailsLoader(creditReportRepository, dispatcher)
    }

    /**
     * Does not use the credit report. UpdateNameUseCaseImpl works from the AppComponent's
     * updateDetailsAppService and is returned as NameLookup.
     */
    fun provideNameDetails(serviceLocator: AppComponent, dispatcher: CoroutineDispatcher): NameLookup {
        return UpdateNameUseCaseImpl(serviceLocator.updateDetailsAppService, dispatcher)
    }

    /**
     * The third consumer of PaymentHistoryRepository, wrapped as PaymentHistoryProvider.
     */
    fun providePaymentHistoryRecords(paymentHistoryRepository: PaymentHistoryRepository, dispatcher: CoroutineDispatcher): PaymentHistoryProvider {
        return PaymentHistoryLoader(paymentHistoryRepository, dispatcher)
    }

    /**
     * Bound as AccountDetailsUseCase but built from the credit report repository, not the
     * payment-history one.
     */
    fun provideCreditSearchHistory(creditReportRepository: CreditReportRepository): AccountDetailsUseCase {
        return CreditSearchHistoryLoader(creditReportRepository)
    }

    /**
     * DataBreachAlertsLoader reads the shared repository and is bound as Resolver.
     */
    fun provideDataBreachAlerts(creditReportRepository: CreditReportRepository): Resolver {
        return DataBreachAlertsLoader(creditReportRepository)
    }

    /**
     * The bottom of the payment-history chain takes only a dispatcher, with no repository or
     * AppComponent input.
     */
    fun provideLocalPaymentHistory(dispatcher: CoroutineDispatcher): TalneNexRepository {
        return LocalPaymentHistoryLoader(dispatcher)
    }

    /**
     * Combines the AppComponent's accountReportListener, the local source from
     * provideLocalPaymentHistory and the dispatcher. The result is the PaymentHistoryRepository
     * used by the three payment-history loaders above.
     */
    fun provideAccountDetailsRepository(serviceLocator: AppComponent, paymentHistoryLocalDataSource: TalneNexRepository, dispatcher: CoroutineDispatcher): PaymentHistoryRepository {
        return PaymentHistoryRepositoryImpl(serviceLocator.accountReportListener, paymentHistoryLocalDataSource, dispatcher)
    }
}
