package app.renravia

import com.dalmefen.phoenix.domain.renravia.AllRenraViaResponse

/**
 * The outcome of one call to the credit alert endpoint.
 */
sealed class RenraViaResult {
    data class Success(val response: AllRenraViaResponse) : RenraViaResult()

    /** An HTTP error or a body that is not valid JSON. */
    data object ApiError : RenraViaResult()

    /** Any other failure, e.g. no network. */
    data object UnexpectedError : RenraViaResult()
}
