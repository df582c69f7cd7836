package app.webview

import app.autosignin.AutoSignInResolver
import app.autosignin.ServiceSuccessResponse
import com.dalmefen.phoenix.AppComponent
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The signed-in page address the web page view model hands back. */
class WebPageViewModelTest {

    /** The service locator, holding only the resolver, which answers from a thread of its own. */
    private fun locator(url: String): AppComponent {
        val resolver = object : AutoSignInResolver {
            override fun resolveAutoSignIn(redirectPath: String, callback: (app.autosignin.AutoSignInStatus) -> Unit) {
                thread { callback(ServiceSuccessResponse(url)) }
            }
        }
        return Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            if (method.name == "getSecureStorage") resolver else throw UnsupportedOperationException(method.name)
        } as AppComponent
    }

    @Test
    fun theRedirectUrlIsThereOnceTheLookupReturns() {
        val url = "https://www.pricecompare.example/energy/quote?autoSignInToken=t1"
        val viewModel = WebPageViewModel(locator(url), Dispatchers.Unconfined)
        // The caller resumes on the resolver's thread, right as the answer arrives.
        val read = runBlocking(Dispatchers.Unconfined) {
            viewModel.getData("/energy/quote")
            viewModel.redirectUrl
        }
        assertEquals(url, read)
    }
}
