package app.channel

/**
 * The site's product URLs the rewards screens open (ProductUrlProvider passes the remote config
 * values on).
 */
interface ProductUrlService {
    fun getHomeUrl(): String
    fun getProductsUrl(): String
    fun getOffersUrl(): String
    fun getHelpUrl(): String
    fun getTermsUrl(): String
    fun getPrivacyUrl(): String

    /** The product page the wallet and cashback screens open. */
    fun productUrl(): String
    fun getProductUrl(): String
}
