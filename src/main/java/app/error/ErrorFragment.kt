/*
 * Shows a full-screen error chosen by a stored error type and reports it. The type is stored by
 * newInstance; when the view is created, a themed Compose tree picks network or service content
 * from it, and service errors are logged once per view creation. Each resume also sends an
 * analytics URL for the type. Retrying goes back by default.
 */
package app.error

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.resources2.R
import app.resources2.nullableParcelableArgument
import app.ui.composables.NetworkError as NetworkErrorContent
import app.ui.composables.ServiceError as ServiceErrorContent
import app.ui2.viewBinding
import app.theme2.AppTheme
import com.dalmefen.phoenix.AppComponent
import bindings.ComposeBinding
import com.dalmefen.phoenix.error.ServiceErrorException
import analytics.ErrorMessages

class ErrorFragment : Fragment(R.layout.frag_error) {

    private val binding by viewBinding(ComposeBinding::bind)

    /**
     * Null when built without newInstance; null falls through to the service content and the
     * unexpected-error analytics URL.
     */
    private var errorType by nullableParcelableArgument<ErrorType>(null)
    /**
     * Read while the content is composed, and since it is not Compose state, replacing it
     * afterwards does not recompose the buttons.
     */
    var retryAction: () -> Unit = { goBack() }

    private fun goBack() = requireActivity().onBackPressed()

    /**
     * NetworkError maps to the network URL and UnknownError to the credit-report URL; ServiceError
     * and null both send the unexpected URL.
     */
    private fun navigateToErrorAction() =
        when (errorType) {
            is NetworkError -> AppComponent.analytics(this).onUrl(ErrorMessages.errorNetwork)
            is UnknownError -> AppComponent.analytics(this).onUrl(ErrorMessages.errorCreditReport)
            else -> AppComponent.analytics(this).onUrl(ErrorMessages.errorUnexpected)
        }

    private fun reportServiceError() {
        // Copied to a local so the type check can smart-cast; a delegated property cannot be
        // smart-cast.
        val errorType = this.errorType
        if (errorType is ServiceError) {
            AppComponent.clockService(this).logError(ServiceErrorException())
        }
    }

    @Composable
    private fun composeRoot() {
        AppTheme {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        when (errorType) {
            NetworkError -> NetworkErrorContent(
                onRetry = retryAction
            )

            else -> ServiceErrorContent(
                onRetry = retryAction
            )
        }

    }

    override fun onResume() {
        super.onResume()
        navigateToErrorAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view's detachment.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            composeRoot()
        }
        reportServiceError()
    }

    companion object {
        fun newInstance(errorType: ErrorType): ErrorFragment = ErrorFragment().apply {
            this.errorType = errorType
        }
    }
}
