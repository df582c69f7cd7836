/*
 * Adapts the config-layer product URL service to this package's ProductUrlService interface by
 * passing each call straight through. Every getter returns exactly what the wrapped service
 * returns, so URL values can only be changed there.
 */
package app.channel

import app.config.ProductUrlService as ConfigProductUrlService
import app.config.TemplatedUrlAppService

class ProductUrlProvider(
    private val productUrlService: ConfigProductUrlService,
    private val templatedUrlAppService: TemplatedUrlAppService
) : ProductUrlService {

    override fun getHomeUrl(): String = productUrlService.getHomeUrl()

    override fun getProductsUrl(): String = productUrlService.getProductsUrl()

    override fun getOffersUrl(): String = productUrlService.getOffersUrl()

    override fun getHelpUrl(): String  = productUrlService.getHelpUrl()

    override fun getTermsUrl(): String = productUrlService.getTermsUrl()

    override fun getPrivacyUrl(): String = productUrlService.getPrivacyUrl()

    /**
     * productUrl and getProductUrl are separate methods, and each forwards to the wrapped method
     * of the same name.
     */
    override fun productUrl(): String = productUrlService.productUrl()

    override fun getProductUrl(): String = productUrlService.getProductUrl()
}
