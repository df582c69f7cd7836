package paymenthistory

import app.error2.AppError
import failure.FetchError

/**
 * Unknown keeps its exception, so the original cause survives the mapping.
 */
fun FetchError.toErrorState(): AppError {
    return when (this) {
        FetchError.Network -> AppError.Network
        FetchError.Service -> AppError.Service
        is FetchError.Unknown -> AppError.Unknown(exception)
    }
}
