/*
 * Builds one Retrofit instance over a caller-supplied OkHttpClient and a Moshi set up with custom
 * adapters, then hands out typed API clients made from it. Every create method goes through
 * createService to get a Retrofit proxy for an interface, and most wrap that proxy in a repository
 * or data-source class; nothing is cached, so each call builds a new wrapper. The companion's
 * build3 assembles the OkHttpClient (headers, interceptors, DNS, timeouts, disk cache) and passes
 * it to the constructor. The idling-resource callback runs once, while the constructor builds the
 * Retrofit instance.
 */
package app.resources2

import accountsettings.AccountSettingsFetcher
import accountsettings.AccountSettingsService
import address.lookup.AddressWebService
import address.lookup.RetrofitAddressLookupService
import app.analytics3.AnalyticsLogger
import app.analytics3.PromptsApi
import app.analytics3.PromptsWebServiceImpl
import app.autosignin.AutoSignInApi
import app.autosignin.AutoSignInResolver
import app.autosignin.AutoSignInUrlResolver
import app.comms.CommsPreferencesCallbacks
import app.comms.CommsPreferencesRemoteSource
import app.comms.CommsService
import app.renravia.CreditFileAlertWebService
import app.renravia.RenraViaApi
import app.renravia.RenraViaRemoteDataSource
import app.creditreport.CreditProfileApi
import app.creditreport.CreditProfileWebService
import app.creditreport.ReportObserver
import app.dispute.DisputeApi
import app.dispute.DisputeItemAdapterFactory
import app.dispute.DisputeRepository
import app.dispute.DisputeSubmitter
import app.emailcheck.EmailLookupApi
import app.emailcheck.EmailLookupRepository
import app.flow.AccountReportListener
import app.flow.ErrorListener
import app.flow.FinancialAccountApi
import app.flow.FinancialAccountRepositoryImpl
import app.flow.RetrofitScoreHistoryWebService
import app.flow.ScoreHistoryApi
import app.identify.IdentifyApi
import app.identify.IdentifyWebService
import app.identify.IdentifyResponseAdapterFactory
import app.identify.IdentifyWebServiceImpl
import app.json.adapters.DocumentJsonAdapterFactory
import app.json.adapters.DocumentMetadataJsonAdapterFactory
import app.json.adapters.DocumentWebService
import app.json.adapters.StatusJsonAdapterFactory
import app.model.DnsWithTimeout
import app.model.HeaderInterceptor
import app.otp.OtpService
import app.policies.PoliciesApi
import app.policies.PoliciesWebService
import app.savings.SavingsStatusService
import app.terms.RetrofitTermsAndConditionsService
import app.terms.TermsAndConditionsApi
import app.terms.TermsObserver
import app.userdetails.UpdateDetailsAppService
import app.userdetails.UserDetailsApi
import app.userdetails.UserDetailsRepository
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import com.dalmefen.phoenix.adapters.BigDecimalAdapter
import com.dalmefen.phoenix.document.DocumentService
import com.dalmefen.phoenix.document.NetworkDocumentWebService
import com.dalmefen.phoenix.fcxsavings.SavingsStatusRemoteDataSource
import com.dalmefen.phoenix.vehicle.VehicleWebService
import com.squareup.moshi.Moshi
import data.referencedata.TitlesApi
import features.FeaturesApi
import features.FeaturesWebService
import features.FeaturesWebServiceImpl
import java.io.File
import java.util.concurrent.TimeUnit
import kba.KbaRepositoryImpl
import kba.KbaService
import kba.ScanRepository
import miravel.OtpApi
import miravel.OtpVerificationRepository
import profile.sync.ProfileApi
import profile.sync.ProfileRemoteSource
import profile.sync.ProfileService
import jalletec.JalleTecApi
import jalletec.JalleTecGateway
import jalletec.JalleTecGatewayImpl
import jalletec.JalleTecRepository
import jalletec.JalleTecRepositoryImpl
import registration.CompletionListener
import registration.PrePopulationApi
import registration.RegistrationPrePopulator
import remotedata.RemoteDataApi
import remotedata.RemoteDataRepository
import remotedata.RemoteDataRepositoryImpl
import topproducts.TopProductsApi
import topproducts.TopProductsDataSource
import vehicle.VehicleService
import vehicle.VehicleWebServiceImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit uses baseUrl as given, and Retrofit rejects a base URL that has path segments but no
 * trailing slash. buildIdlingResource receives the very client that Retrofit uses.
 */
class ApiServices(
    baseUrl: String,
    client: OkHttpClient,
    buildIdlingResource: (client: OkHttpClient) -> Unit
) {

    /**
     * Moshi tries added adapters in the order they were added and before its built-in ones, so
     * these factories take precedence for any types they claim.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(DisputeItemAdapterFactory())
        .add(DocumentJsonAdapterFactory())
        .add(StatusJsonAdapterFactory())
        .add(DocumentMetadataJsonAdapterFactory())
        .add(IdentifyResponseAdapterFactory())
        .add(BigDecimalAdapter)
        .build()

    /**
     * Converter order matters because Retrofit asks each factory in turn. Scalars comes first and
     * claims String and primitive bodies, so those are passed through raw. Moshi comes second and
     * would otherwise claim every type and parse it as JSON.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .also {
                // Property initializers run in declaration order, so moshi is ready here and the
                // callback fires exactly once per ApiServices, after Retrofit is built.
                buildIdlingResource(client)
            }

    fun createTopProductsService() = TopProductsDataSource(createService(TopProductsApi::class.java))
    fun createUserDetailsService(): UpdateDetailsAppService = UserDetailsRepository(createService(UserDetailsApi::class.java))
    fun createAccountSettingsService() = AccountSettingsFetcher(createService(AccountSettingsService::class.java))
    fun createVehicleService(): VehicleWebService = VehicleWebServiceImpl(createService(VehicleService::class.java))
    fun createEmailLookupService() = EmailLookupRepository(createService(EmailLookupApi::class.java))
    fun createRemoteDataService(): RemoteDataRepository = RemoteDataRepositoryImpl(createService(RemoteDataApi::class.java))
    fun createAddressLookupService() = RetrofitAddressLookupService(createService(AddressWebService::class.java))
    fun createAutoSignInService(): app.autosignin.UrlResolver = AutoSignInUrlResolver(createService(AutoSignInApi::class.java))
    fun createCommsPreferencesService(): CommsPreferencesCallbacks = CommsPreferencesRemoteSource(createService(CommsService::class.java))
    /**
     * Every factory method depends on this call. Retrofit.create only accepts interfaces and
     * throws IllegalArgumentException for a class, and it returns a new proxy each time.
     */
    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
    fun createRenraViaService(): CreditFileAlertWebService = RenraViaRemoteDataSource(createService(RenraViaApi::class.java))
    fun createCreditProfileService(): ReportObserver = CreditProfileWebService(createService(CreditProfileApi::class.java))
    fun createScoreHistoryService(): ErrorListener = RetrofitScoreHistoryWebService(createService(ScoreHistoryApi::class.java))
    fun createDocumentService(): DocumentWebService = NetworkDocumentWebService(createService(DocumentService::class.java))
    fun createFeaturesService(): FeaturesWebService = FeaturesWebServiceImpl(createService(FeaturesApi::class.java))
    fun createIdentifyService(): IdentifyWebService = IdentifyWebServiceImpl(createService(IdentifyApi::class.java))
    fun createKbaService(): ScanRepository = KbaRepositoryImpl(createService(KbaService::class.java))
    /**
     * Returns the bare Retrofit proxy with no wrapper, as createTitlesService also does.
     */
    fun createOtpService(): OtpService = createService(OtpService::class.java)
    fun createOtpVerificationService(): OtpVerificationRepository = OtpVerificationRepository(createService(OtpApi::class.java))
    fun createFinancialAccountService(): AccountReportListener = FinancialAccountRepositoryImpl(createService(FinancialAccountApi::class.java))
    fun createPoliciesService(): PoliciesWebService = PoliciesWebService(createService(PoliciesApi::class.java))
    fun createProfileService(): ProfileService = ProfileRemoteSource(createService(ProfileApi::class.java))
    fun createPromptsService(): AnalyticsLogger = PromptsWebServiceImpl(createService(PromptsApi::class.java))
    fun createJalleTecService(): JalleTecRepository = JalleTecRepositoryImpl(createService(JalleTecApi::class.java))
    fun createDisputeService(): DisputeSubmitter = DisputeRepository(createService(DisputeApi::class.java))
    /**
     * Shares JalleTecApi with createJalleTecService, but each call makes its own service.
     */
    fun createJalleTecGatewayService(): JalleTecGateway = JalleTecGatewayImpl(createService(JalleTecApi::class.java))
    fun createTitlesService(): TitlesApi = createService(TitlesApi::class.java)
    fun createPrePopulationService(): CompletionListener = RegistrationPrePopulator(createService(PrePopulationApi::class.java))
    fun createFcxSavingsService(): SavingsStatusRemoteDataSource = SavingsStatusRemoteDataSource(createService(SavingsStatusService::class.java))
    fun createAccountService(): accounts.AppService = accounts.AccountIdRepository(createService(accounts.AccountIdApi::class.java))
    fun createTermsAndConditionsService(): TermsObserver = RetrofitTermsAndConditionsService(createService(TermsAndConditionsApi::class.java))

    companion object {

        // Supplied to HeaderInterceptor as a function rather than as a fixed list; it holds a
        // single User-Agent pair.
        private fun defaultHeaders(): List<Pair<String, String>> {
            return listOf(
                "User-Agent" to "phoenix/3.5.0 (1330144)"
            )
        }

        // Default for buildIdlingResource, so callers that need no idling resource can omit it.
        private fun noOpConfigure(client: OkHttpClient) {}

        // timeout is in milliseconds and drives the connect, read and write timeouts as well as
        // DnsWithTimeout. cacheDir has no default and follows defaulted parameters, so callers in
        // practice pass it by name.
        fun build3(
            baseUrl: String,
            timeout: Long = 20000L,
            dns: Dns = Dns.SYSTEM,
            interceptors: List<Interceptor> = emptyList(),
            retryOnFailure: Boolean = true,
            cacheDir: File,
            buildIdlingResource: (client: OkHttpClient) -> Unit = { noOpConfigure(it) }
        ): ApiServices {
            // Application interceptors run in the order they are added: the default-header
            // interceptor first, then each caller interceptor in list order. The cache is given
            // Long.MAX_VALUE as its size, so OkHttp never evicts entries for size.
            val client =
                OkHttpClient.Builder()
                    .addInterceptor(HeaderInterceptor { defaultHeaders() })
                    .apply {
                        interceptors.forEach { addInterceptor(it) }
                    }
                    .addNetworkInterceptor(
                        object : Interceptor {
                            // Registered as a network interceptor, so it runs after OkHttp's cache
                            // layer. It therefore also strips the If-Modified-Since that the cache
                            // adds to conditional requests, while If-None-Match still goes
                            // through. OkHttp matches header names without regard to case.
                            override fun intercept(chain: Interceptor.Chain): Response {
                                return chain.proceed(
                                    chain.request()
                                        .newBuilder()
                                        // Removes the If-Modified-Since header from every request.
                                        .removeHeader("if-modified-since")
                                        .build()
                                )
                            }
                        }
                    )
                    .dns(DnsWithTimeout(timeout, dns))
                    .retryOnConnectionFailure(retryOnFailure)
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .cache(Cache(cacheDir, Long.MAX_VALUE))
                    .build()
            // The constructor invokes buildIdlingResource with this client.
            return ApiServices(baseUrl, client, buildIdlingResource)
        }
    }
}
