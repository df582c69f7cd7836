/*
 * Turns the callback-based auto sign-in lookup into a suspending call and keeps the redirect URL
 * of a successful result for the screen to read afterwards.
 */
package app.webview

import androidx.lifecycle.ViewModel
import app.autosignin.AutoSignInStatus
import app.autosignin.BlobFileDownloader
import app.autosignin.ServiceSuccessResponse
import com.dalmefen.phoenix.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@OptIn(InternalCoroutinesApi::class)
internal class WebPageViewModel(
    serviceLocator: AppComponent,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val repository: BlobFileDownloader = serviceLocator.secureStorage

    suspend fun getData(id: String): AutoSignInStatus {
        // Cleared first, so after a non-success response the field reads null rather than a
        // previous call's URL.
        redirectUrl = null
        return withContext(dispatcher) {
            // Suspends on dispatcher until resolveAutoSignIn calls back; cancelling the caller
            // ends the wait.
            suspendCancellableCoroutine { continuation ->
                repository.resolveAutoSignIn(id) { response ->
                    if (continuation.isActive) {
                        continuation
                            .tryResume(response)
                            ?.let {
                                if (response is ServiceSuccessResponse) {
                                    // This is set only when this callback won the resume,
                                    // and before resuming, so it is there once getData returns.
                                    redirectUrl = response.url
                                }
                                continuation.completeResume(it)
                            }
                    }
                }
            }
        }
    }

    /**
     * Shared by all getData calls, so overlapping calls can overwrite each other's value.
     */
    var redirectUrl: String? = null
}
