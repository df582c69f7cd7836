/*
 * Fetches an account's payment history record on the injected dispatcher and returns it as a
 * Result of the domain record. Repository failures map to FetchError: network and service
 * exceptions go to their matching cases. A repository Unknown is unwrapped to its inner exception,
 * and any other failure becomes FetchError.Unknown with the raw cause.
 */
package app.weltazo

import app.talnenex.TalneNexAccountRecordDomain
import app.talnenex.toRecordDomain
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories.PaymentHistoryRepositoryException
import failure.FetchError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paymenthistory.PaymentHistoryRepository

class TalneNexService(
    private val repository: PaymentHistoryRepository,
    private val dispatcher: CoroutineDispatcher,
) : RemoteRequest {
    override suspend fun requestData(
        accountId: Int,
        agreementId: String,
    ): Result<TalneNexAccountRecordDomain> = withContext(dispatcher) {
        try {
            // The third argument is always true here. The repository's own Result is folded, so
            // success is converted through toRecordDomain.
            repository.findHistoryRecord(accountId, agreementId, true)
                .fold(
                    onSuccess = { result -> Result.success(result.toRecordDomain()) },
                    onFailure = { exception ->
                        Result.failure(
                            when (exception) {
                                is PaymentHistoryRepositoryException.Network -> FetchError.Network
                                is PaymentHistoryRepositoryException.Service -> FetchError.Service
                                is PaymentHistoryRepositoryException.Unknown -> FetchError.Unknown(exception.exception)
                                else -> FetchError.Unknown(exception)
                            },
                        )
                    },
                )
        } catch (exception: Exception) {
            // Catches anything thrown rather than returned, including from toRecordDomain, so such
            // exceptions reach callers as a failed Result.
            Result.failure(FetchError.Unknown(exception))
        }
    }
}
