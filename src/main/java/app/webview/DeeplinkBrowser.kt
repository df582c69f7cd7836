package app.webview

import android.content.Context
import app.config.ProductUrlService
import app.config.UrlRepository
import app.resources2.ResourceIds2

/**
 * Deeplink page: always full screen, visible bars, reloadable, not blocked, no referrer.
 */
class DeeplinkBrowser(private val deeplink: Deeplink,
                      private val productUrlAppService: ProductUrlService,
                      private val urlRepository: UrlRepository,
                      private val urlSessionId: String
) : WebPageContent {

    override fun getUrlSessionId(): String {
        return urlSessionId
    }

    /**
     * Both whens over InsuranceProduct are exhaustive, so a new product needs a title here and a
     * URL in loadUrl.
     */
    override fun getTitle(context: Context): String {
        return when(deeplink.deeplinkType) {
            InsuranceProduct.VanInsurance -> context.getString(ResourceIds2.van_insurance_title)
        }
    }

    override fun getUrl(): String {
        return urlRepository.baseUrl() + productUrlAppService.productPath()
    }

    override fun getReferrer(): String? {
        return null
    }

    override fun getMode(): BarVisibility {
        return BarVisibility.Visible
    }

    override fun isBlocked(): Boolean {
        return false
    }

    /**
     * Builds the same URL as getUrl, from the plain base URL rather than the secure one.
     */
    override fun loadUrl(loadURL: (proposal:String, original: String?) -> Unit) {
        return when(deeplink.deeplinkType) {
            InsuranceProduct.VanInsurance -> loadURL(urlRepository.baseUrl() + productUrlAppService.productPath(), null)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isReloadable(): Boolean {
        return true
    }
}
