/*
 * Turns one HomeEvent into a reaction on screen, suspending while it runs. Error events show a
 * short snackbar whose text is chosen by the exception's type. RequestRefresh only calls
 * onSuccess.
 */
package home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.channel.ServiceLocator
import app.channel.StringResources
import com.dalmefen.phoenix.garrinor.HomeViewModelException

suspend fun HomeErrorHandler(
    it: HomeEvent,
    snackbarHostState: SnackbarHostState,
    onSuccess: () -> Unit
) {
    when (it) {
        is HomeEvent.Error -> {
            val exception = it.throwable
            // Maps each known exception subtype to its own string, for example a NetworkException
            // to networkError; any other throwable falls back to genericError.
            val message: String = when (exception) {
                is HomeViewModelException.NetworkException -> ServiceLocator.resourceProvider.getString(
                    StringResources.networkError
                )
                is HomeViewModelException.ServiceException -> ServiceLocator.resourceProvider.getString(
                    StringResources.serviceError
                )
                is HomeViewModelException.DeleteRecentQuoteException -> ServiceLocator.resourceProvider.getString(
                    StringResources.deleteRecentQuoteError
                )
                else -> ServiceLocator.resourceProvider.getString(StringResources.genericError)
            }
            // showSnackbar suspends until the snackbar is dismissed or times out, so the caller's
            // collector stays busy for that time.
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
        }
        HomeEvent.RequestRefresh -> {
            onSuccess()
        }
    }
}
