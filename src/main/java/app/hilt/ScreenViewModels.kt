/*
 * Maps each listed view model class to a Provider that builds a new instance on every get(),
 * wiring it from one AppComponent [c] and one SavedStateHandle. Both maps are built once, when the
 * class is constructed, but each provider body runs only when called, so it reads the component's
 * bindings at that moment. The four module fields are shared by all providers of one
 * ScreenViewModels, while the locator, dispatcher, resource provider and tracker are read again on
 * each access. CreditAlertsViewModel is absent from map; its factory sits in assistedMap and takes
 * the deep-link alert id when it is called.
 */
package app.hilt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AlertsModule
import app.di2.ContentModule
import app.di2.CreditReportModule
import app.di2.DomainModule
import app.di2.ReportModule
import app.di2.ResourceModule
import app.di2.WebBrowserModule
import app.renravia.RenraViaViewModelFactory
import app.resources2.AppComponent
import javax.inject.Provider

/**
 * The Hilt view models of the settings host, report, home, borrowing, savings, web and edit screens, in the part
 * of the view-model component's map that Hilt generates from each view model's factory: every
 * provider builds its view model from the program's own modules with the component's bindings.
 */
internal class ScreenViewModels(private val c: AppComponent, private val handle: SavedStateHandle) {

    /**
     * keys and the two maps are separate lists, so a new view model has to go into keys as well as
     * into map or assistedMap, or the lists disagree.
     */
    companion object {
        /** The view models [map] creates, and the one that takes an assisted argument. */
        val keys: List<Class<out ViewModel>> = listOf(
            settings.navigation.SettingsViewModel::class.java,
            app.accounts.AccountsViewModel::class.java,
            app.creditreport.elranix.FullCreditReportElraNixViewModel::class.java,
            app.creditreport.personal.PersonalCreditReportViewModel::class.java,
            creditreport.summary.SummaryViewModel::class.java,
            searchhistory.SearchHistoryViewModel::class.java,
            account.ui.AccountDetailsViewModel::class.java,
            savings.home.SavingsHomeViewModel::class.java,
            app.savings.navigation.SavingsViewModel::class.java,
            productsdetails.ProductsDetailsViewModel::class.java,
            home.DashboardViewModel::class.java,
            app.pelbevex.PelbeVexHomeViewModel::class.java,
            myreport.scorefactors.ScoreFactorsViewModel::class.java,
            app.borrowing.BorrowingViewModel::class.java,
            app.pelbevex.CreditScoringOverviewViewModel::class.java,
            app.webview.DownloadViewModel::class.java,
            app.webview.WebPageViewModel::class.java,
            app.signin.SourceViewModel::class.java,
            energy.webflow.AutoSignInViewModel::class.java,
            app.accountdetail.FinancialAccountViewModel::class.java,
            carinsurance.CarInsuranceViewModel::class.java,
            addressedit.NameValidationViewModel::class.java,
            addressedit.AddressValidationViewModel::class.java,
            app.renravia.CreditAlertsViewModel::class.java,
            app.config.flags.PageViewModel::class.java,
            paymenthistory.PaymentHistoryViewModel::class.java,
            app.navigation.PaymentHistoryDetailsViewModel::class.java,
            app.creditreport.linkedaddress.LinkedAddressDetailsViewModel::class.java,
            app.wellatro.WellaTroDetailViewModel::class.java,
            valneZo.ValneZoViewModel::class.java,
            app.bravoto.BravoToViewModel::class.java,
            app.text.ops.JudgmentDetailsViewModel::class.java,
            zenviria.SavingsDetailViewModel::class.java,
            searchdetails.SearchDetailsViewModel::class.java,
            app.creditscore.history.CreditScoreHistoryViewModel::class.java,
        )
    }

    /**
     * A getter, not a field: each use reads c.serviceLocator again, so a provider sees whatever
     * locator the component holds when the provider runs.
     */
    private val locator get() = c.serviceLocator
    /**
     * Also read from the component on each access; the providers hand this same value to view
     * models and to the repositories they build for them.
     */
    private val io get() = c.ioDispatcher
    /**
     * The four modules below are plain fields, made once per ScreenViewModels and shared by every
     * provider that calls their methods.
     */
    private val report = ReportModule()
    private val creditReport = CreditReportModule()
    private val domain = DomainModule()
    private val alerts = AlertsModule()
    /**
     * Each access makes a new ResourceModule and asks it for a resource provider over c.context,
     * so every provider call that reads resources does this work again.
     */
    private val resources get() = ResourceModule().provideResourceProvider(c.context)
    /**
     * Builds a new ScreenTracker from the analytics service and the current locator on each
     * access, so PelbeVexHomeViewModel and BorrowingViewModel each receive their own.
     */
    private val tracker get() = app.dashboard2.ScreenTracker(c.analyticsService, locator)

    /**
     * Values are Providers, not view models: two get() calls for the same class run the lambda
     * twice and give two separately wired instances.
     */
    val map: Map<Class<*>, Provider<ViewModel>> = mapOf(
        settings.navigation.SettingsViewModel::class.java to Provider<ViewModel> {
            settings.navigation.SettingsViewModel(c.uuidGeneratorService)
        },
        app.accounts.AccountsViewModel::class.java to Provider<ViewModel> {
            // Both use cases are built from c.creditReportRepository at the moment this provider
            // runs; the arguments are positional, so their order must match the constructor.
            app.accounts.AccountsViewModel(
                report.provideCreditReportOverview(c.creditReportRepository),
                report.provideCreditScoreDetails(c.creditReportRepository),
                c.screenActions,
                io,
            )
        },
        app.creditreport.elranix.FullCreditReportElraNixViewModel::class.java to Provider<ViewModel> {
            // The record details use case takes the resource provider as well as the repository,
            // so this call builds a fresh one through the resources getter.
            app.creditreport.elranix.FullCreditReportElraNixViewModel(
                report.provideRecordDetails(c.creditReportRepository, resources), c.screenActions, io
            )
        },
        app.creditreport.personal.PersonalCreditReportViewModel::class.java to Provider<ViewModel> {
            // Besides the report use case, it takes locator.paymentGateway, read from the locator
            // when this provider runs.
            app.creditreport.personal.PersonalCreditReportViewModel(
                report.provideDataBreachAlerts(c.creditReportRepository), c.screenActions, locator.paymentGateway, io
            )
        },
        creditreport.summary.SummaryViewModel::class.java to Provider<ViewModel> {
            // The score history use case is built the same way in BorrowingViewModel's provider,
            // but each call makes its own.
            creditreport.summary.SummaryViewModel(
                c.analyticsService, report.provideScoreHistory(c.creditReportRepository, resources), io
            )
        },
        searchhistory.SearchHistoryViewModel::class.java to Provider<ViewModel> {
            searchhistory.SearchHistoryViewModel(
                report.provideInsightsFeed(c.creditReportRepository), c.analyticsService, resources, io
            )
        },
        account.ui.AccountDetailsViewModel::class.java to Provider<ViewModel> {
            // Builds the account details repository in two steps, a local payment history over io
            // and then the repository over the locator and that store; PaymentHistoryViewModel and
            // PaymentHistoryDetailsViewModel repeat both steps themselves, so this class passes no
            // repository from one provider to another.
            val paymentHistory = report.provideAccountDetailsRepository(locator, report.provideLocalPaymentHistory(io), io)
            // handle is the single SavedStateHandle given to this ScreenViewModels; every provider
            // here that takes a handle receives that same object.
            account.ui.AccountDetailsViewModel(
                handle,
                report.provideCreditSearchHistory(c.creditReportRepository),
                report.providePaymentHistoryRecords(paymentHistory, io),
                c.screenActions,
            )
        },
        savings.home.SavingsHomeViewModel::class.java to Provider<ViewModel> {
            // savingsSource and productUrlService come straight from the component, without a
            // module.
            savings.home.SavingsHomeViewModel(c.savingsSource, c.screenActions, c.productUrlService, io)
        },
        app.savings.navigation.SavingsViewModel::class.java to Provider<ViewModel> {
            app.savings.navigation.SavingsViewModel(c.uuidGeneratorService)
        },
        productsdetails.ProductsDetailsViewModel::class.java to Provider<ViewModel> {
            productsdetails.ProductsDetailsViewModel(handle, c.analyticsService)
        },
        home.DashboardViewModel::class.java to Provider<ViewModel> {
            // Named arguments tie each value to its parameter, so these lines can be reordered
            // freely. analyticsService receives c.screenActions and webBrowserService receives
            // locator.paymentGateway. ContentModule, AppModule and WalletRepositoryImpl are new
            // objects on every call of this provider.
            home.DashboardViewModel(
                getGreetingUseCase = domain.provideReportDataSource(locator),
                getAQuoteDestinationUseCase = domain.provideIdGenerator(locator, c.uuidGeneratorService),
                getHomeWalletContentUseCase = ContentModule().provideContentService(locator),
                getPeldeNixDataUseCase = creditReport.provideCreditReportSettings(c.creditReportRepository),
                getNegativeScoreFactorsUseCase = creditReport.provideCreditReportMapper(c.creditReportRepository),
                getCreditBandStatusUseCase = creditReport.provideCreditReportRepository(c.creditReportRepository),
                getCreditFileAlertCountUseCase = creditReport.provideCreditReportAppService(locator),
                getPoliciesUseCase = domain.provideStorage(locator),
                getQuotesUseCase = domain.provideLocalSource(locator),
                getQuoteRailUseCase = domain.provideWalletUseCase(
                    app.rewards.wallet.WalletRepositoryImpl(locator.rewardsClubService), c.isFeatureEnabledUseCase
                ),
                moneyFormatService = domain.provideStaticCatalog(),
                analyticsService = c.screenActions,
                uuidGeneratorService = c.uuidGeneratorService,
                isFeatureEnabledUseCase = c.isFeatureEnabledUseCase,
                getPromotionsUseCase = domain.provideDefaultSource(),
                deepLinkParser = app.di3.AppModule().provideSessionCache(),
                webBrowserService = locator.paymentGateway,
                rewardPromotionsAppService = domain.provideCatalogSource(),
                productUrlService = c.productUrlService,
                resourceProvider = resources,
                serviceLocator = locator,
            )
        },
        app.pelbevex.PelbeVexHomeViewModel::class.java to Provider<ViewModel> {
            // The credit report use cases are built from the repository, the locator or both,
            // followed by a new tracker and the locator itself; being positional, their order must
            // match the constructor's.
            app.pelbevex.PelbeVexHomeViewModel(
                c.screenActions,
                creditReport.provideCreditReportLocalStore(c.creditReportRepository, locator),
                creditReport.provideCreditReportSettings(c.creditReportRepository),
                creditReport.provideCreditReportFetcher(c.creditReportRepository),
                creditReport.provideCreditReportMapper(c.creditReportRepository),
                creditReport.provideCreditReportRepository(c.creditReportRepository),
                creditReport.provideCreditReportCache(c.creditReportRepository),
                creditReport.provideCreditReportSyncService(locator, c.uuidGeneratorService),
                creditReport.provideCreditReportAppService(locator),
                tracker,
                locator,
            )
        },
        myreport.scorefactors.ScoreFactorsViewModel::class.java to Provider<ViewModel> {
            // Shares two provider methods with PelbeVexHomeViewModel, but each provider calls them
            // separately.
            myreport.scorefactors.ScoreFactorsViewModel(
                creditReport.provideCreditReportFetcher(c.creditReportRepository),
                creditReport.provideCreditReportMapper(c.creditReportRepository),
                c.analyticsService,
                locator,
            )
        },
        app.borrowing.BorrowingViewModel::class.java to Provider<ViewModel> {
            // getValue throws NoSuchElementException if the store map has no
            // "borrowing_preferences_store" entry, and the cast throws ClassCastException if the
            // entry is not a SecureStorage. Either failure happens only when this provider runs,
            // not when map is built.
            app.borrowing.BorrowingViewModel(
                c.screenActions,
                c.isFeatureEnabledUseCase,
                report.provideScoreHistory(c.creditReportRepository, resources),
                app.borrowing.LoanSessionResolver.resolve(app.borrowing.MortgageSettingsFactory(),
                    c.persistentStoreMap.getValue("borrowing_preferences_store") as app.signin.SecureStorage
                ),
                alerts.provideRenraViaUseCase(alerts.provideRenraViaService(locator)),
                creditReport.provideCreditReportSyncService(locator, c.uuidGeneratorService),
                tracker,
            )
        },
        app.pelbevex.CreditScoringOverviewViewModel::class.java to Provider<ViewModel> {
            // Takes the locator first, then the feature flag use case and product URL service from
            // the component, then two credit report use cases.
            app.pelbevex.CreditScoringOverviewViewModel(
                locator,
                c.isFeatureEnabledUseCase,
                c.productUrlService,
                creditReport.provideCreditReportAppService(locator),
                creditReport.provideCreditReportMapper(c.creditReportRepository),
            )
        },
        app.webview.DownloadViewModel::class.java to Provider<ViewModel> {
            // A new WebBrowserModule on each call; its download repository and download manager
            // both get the same io.
            val web = WebBrowserModule()
            // Uses locator.screenTracker rather than the tracker getter, so no ScreenTracker is
            // built for this view model.
            app.webview.DownloadViewModel(locator.screenTracker, web.provideDownloadRepository(io), web.provideDownloadManager(io), io)
        },
        app.webview.WebPageViewModel::class.java to Provider<ViewModel> { app.webview.WebPageViewModel(locator, io) },
        app.signin.SourceViewModel::class.java to Provider<ViewModel> { app.signin.SourceViewModel(locator) },
        energy.webflow.AutoSignInViewModel::class.java to Provider<ViewModel> { energy.webflow.AutoSignInViewModel(locator) },
        app.accountdetail.FinancialAccountViewModel::class.java to Provider<ViewModel> {
            // Like the web page, source, auto sign-in and car insurance entries, it gets only the
            // locator; nothing else is wired for it here.
            app.accountdetail.FinancialAccountViewModel(locator)
        },
        carinsurance.CarInsuranceViewModel::class.java to Provider<ViewModel> { carinsurance.CarInsuranceViewModel(locator) },
        addressedit.NameValidationViewModel::class.java to Provider<ViewModel> { addressedit.NameValidationViewModel(locator) },
        addressedit.AddressValidationViewModel::class.java to Provider<ViewModel> {
            // Also built from the locator alone, like NameValidationViewModel.
            addressedit.AddressValidationViewModel(locator)
        },
        app.config.flags.PageViewModel::class.java to Provider<ViewModel> { app.config.flags.PageViewModel(handle) },
        paymenthistory.PaymentHistoryViewModel::class.java to Provider<ViewModel> {
            // The same two-step repository build as for AccountDetailsViewModel, done again for
            // this view model.
            val paymentHistory = report.provideAccountDetailsRepository(locator, report.provideLocalPaymentHistory(io), io)
            // Passes the handle, the employment records use case built over that repository, and
            // screenActions, in that order.
            paymenthistory.PaymentHistoryViewModel(handle, report.provideEmploymentRecords(paymentHistory, io), c.screenActions)
        },
        app.navigation.PaymentHistoryDetailsViewModel::class.java to Provider<ViewModel> {
            // Again builds its own account details repository rather than sharing one with the
            // other payment history screens.
            val paymentHistory = report.provideAccountDetailsRepository(locator, report.provideLocalPaymentHistory(io), io)
            // Unlike PaymentHistoryViewModel, this one takes c.analyticsService rather than
            // c.screenActions.
            app.navigation.PaymentHistoryDetailsViewModel(handle, report.provideAppliedAccounts(paymentHistory, io), c.analyticsService)
        },
        app.creditreport.linkedaddress.LinkedAddressDetailsViewModel::class.java to Provider<ViewModel> {
            // The offer feed takes io as well as the repository; the detail providers from here on
            // pass the handle first.
            app.creditreport.linkedaddress.LinkedAddressDetailsViewModel(
                handle, report.provideOfferFeed(c.creditReportRepository, io), c.analyticsService
            )
        },
        app.wellatro.WellaTroDetailViewModel::class.java to Provider<ViewModel> {
            // Same shape as the entry above: handle, a report use case over the repository and io,
            // then c.analyticsService.
            app.wellatro.WellaTroDetailViewModel(handle, report.provideTransactionFeed(c.creditReportRepository, io), c.analyticsService)
        },
        valneZo.ValneZoViewModel::class.java to Provider<ViewModel> {
            // Takes io twice, once inside the overdue details use case and once directly.
            valneZo.ValneZoViewModel(handle, report.provideOverdueDetails(c.creditReportRepository, io), c.screenActions, io)
        },
        app.bravoto.BravoToViewModel::class.java to Provider<ViewModel> {
            // The account summaries use case needs resources, so this call builds a new resource
            // provider.
            app.bravoto.BravoToViewModel(
                handle, report.provideAccountSummaries(c.creditReportRepository, resources), c.analyticsService, io
            )
        },
        app.text.ops.JudgmentDetailsViewModel::class.java to Provider<ViewModel> {
            // The settings history use case takes only the repository, with no dispatcher or
            // resources.
            app.text.ops.JudgmentDetailsViewModel(handle, report.provideSettingsHistory(c.creditReportRepository), c.screenActions)
        },
        zenviria.SavingsDetailViewModel::class.java to Provider<ViewModel> {
            // Takes the handle, an address history use case built with resources, screenActions
            // and io, in that order.
            zenviria.SavingsDetailViewModel(handle, report.provideAddressHistory(c.creditReportRepository, resources), c.screenActions, io)
        },
        searchdetails.SearchDetailsViewModel::class.java to Provider<ViewModel> {
            // The consumer details use case gets io, and the view model gets io as well.
            searchdetails.SearchDetailsViewModel(
                handle, report.provideConsumerDetails(c.creditReportRepository, io), c.screenActions, io
            )
        },
        app.creditscore.history.CreditScoreHistoryViewModel::class.java to Provider<ViewModel> {
            // Gets only the locator, unlike the other report screens here, which are wired from
            // c.creditReportRepository.
            app.creditscore.history.CreditScoreHistoryViewModel(locator)
        },
    )

    /** The credit alerts' view model takes the alert a deep link opens: Hilt hands its factory to the caller's callback. */
    val assistedMap: Map<Class<*>, Any> = mapOf(
        app.renravia.CreditAlertsViewModel::class.java to RenraViaViewModelFactory { deepLinkAlertId ->
            app.renravia.CreditAlertsViewModel(
                deepLinkAlertId,
                alerts.provideRenraViaUseCase(alerts.provideRenraViaService(locator)),
                c.screenActions,
                io,
            )
        },
    )
}
