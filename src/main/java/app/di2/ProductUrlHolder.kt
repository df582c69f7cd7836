package app.di2

import app.config.ConfigAppService
import com.dalmefen.phoenix.domain.remoteconfig.ProductUrls

/**
 * The product page URLs of the latest remote config that the energy and car insurance web flows
 * open (the service locator's `widgetHost`). Each read gives the value of the config last fetched
 * ("" before the first one).
 */
class ProductUrlHolder(configAppService: ConfigAppService) {

    @Volatile
    private var urls = ProductUrls()

    init {
        configAppService.addFeatureConfigListener { urls = it.productUrls }
    }

    /** The energy enquiry page that the auto sign-in resolves. */
    fun url(): String = urls.energyEnquiryUrl

    /** The car insurance questions page. */
    fun observeProductUrl(): String = urls.carInsuranceQuestionsUrl

    /** The car insurance results page, with the enquiry id placeholder. */
    val templateUrl: String get() = urls.carInsuranceResultsTemplateUrl
}
