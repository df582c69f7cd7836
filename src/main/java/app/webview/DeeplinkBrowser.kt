/*
 * Describes a full-screen, authenticated page for a deeplinked insurance product. Its URL is the
 * repository base URL followed by the product path.
 */
package app.webview

import android.content.Context
import app.config.ProductUrlService
import app.config.UrlRepository
import app.resources2.R

/**
 * Deeplink page: new windows full screen, visible close button, authenticated, no URL in the
 * toolbar, no analytics screen.
 */
class DeeplinkBrowser(private val deeplink: Deeplink,
                      private val productUrlAppService: ProductUrlService,
                      private val urlRepository: UrlRepository,
                      override val urlSessionId: String
) : WebPageContent {

    override fun getTitle(context: Context): String {
        // This is a when expression with no else branch, so every InsuranceProduct needs a branch
        // here and in loadUrl for the code to compile.
        return when(deeplink.deeplinkType) {
            InsuranceProduct.VanInsurance -> context.getString(R.string.van_insurance_title)
        }
    }

    override val url: String
        get() = urlRepository.baseUrl() + productUrlAppService.productPath()

    override val analyticsScreen: String?
        get() = null

    override val closeButton: BarVisibility
        get() = BarVisibility.Visible

    override val urlInToolbar: Boolean
        get() = false

    override fun loadUrl(loadURL: (proposal:String, original: String?) -> Unit) {
        return when(deeplink.deeplinkType) {
            // Loads the same address as the url property and passes null as the second argument.
            InsuranceProduct.VanInsurance -> loadURL(urlRepository.baseUrl() + productUrlAppService.productPath(), null)
        }
    }

    override val isLoadNewWindowsInFullScreen: Boolean
        get() = true

    override val isConfirmClosure: Boolean
        get() = false

    override val authenticate: Boolean
        get() = true
}
