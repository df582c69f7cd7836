package app.config

import com.dalmefen.phoenix.domain.remoteconfig.ProductUrls

/**
 * Holds the product URLs delivered by remote config. update() replaces them all; each getter
 * returns the current value ("" until remote config has delivered one).
 */
interface ProductUrlService {

    fun update(productUrls: ProductUrls)

    fun travelInsuranceUrl(): String
    fun homeInsuranceUrl(): String
    fun creditCardsUrl(): String
    fun loansUrl(): String
    fun petInsuranceUrl(): String
    fun boilerCoverUrl(): String
    fun breakdownUrl(): String
    fun broadbandUrl(): String
    fun carLeasingUrl(): String
    fun caravanInsuranceUrl(): String
    fun currentAccountsUrl(): String
    fun gadgetInsuranceUrl(): String
    fun landlordInsuranceUrl(): String
    fun lifeInsuranceUrl(): String
    fun mobilePhonesUrl(): String
    fun mortgagesUrl(): String
    fun motorbikeInsuranceUrl(): String
    fun savingsUrl(): String
    fun travelMoneyUrl(): String
    fun vanInsuranceUrl(): String

    fun accountSettingsUrl(): String
    fun deleteAccountUrl(): String
    fun savingsFullScreenUrl(): String

    // Site chat agent
    fun productUrl(): String
    // Site search
    fun motorInsuranceUrl(): String
    // Quote history
    fun familyCareUrl(): String
    // Policy hub
    fun getProductUrl(): String

    // Paths under the website base URL
    fun productPath(): String
    fun privacyPolicyPath(): String
    fun cookiePolicyPath(): String
    fun termsPath(): String

    fun getHomeUrl(): String
    fun getProductsUrl(): String
    fun getOffersUrl(): String
    fun getHelpUrl(): String
    fun getTermsUrl(): String
    fun getPrivacyUrl(): String
}
