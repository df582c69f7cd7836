/*
 * Fetches an account on the given dispatcher with caching off, maps it to the domain model and
 * turns repository failures into FetchError values.
 */
package failure

import app.talnenex.TalneNexMapper
import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories.PaymentHistoryRepositoryException
import paymenthistory.PaymentHistoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PaymentHistoryFetcher(
    private val repository: PaymentHistoryRepository,
    private val dispatcher: CoroutineDispatcher,
) : EmploymentRecordsUseCase {

    override suspend fun fetchTalneNex(accountId: Int): Result<Any> {
        return withContext(dispatcher) {
            // recoverCatching makes the FetchError thrown by mapError the new failure; exceptions
            // thrown by fetchAccount itself or by the mapper reach the catch and become
            // FetchError.Unknown.
            try {
                repository
                    .fetchAccount(accountId, enableCache = false)
                    .map { TalneNexMapper.toAccountDomain(it) }
                    .recoverCatching { throwable ->
                        throw mapError(throwable)
                    }
            } catch (e: Exception) {
                Result.failure(FetchError.Unknown(e))
            }
        }
    }

    /**
     * Unrecognised throwables are wrapped whole, while the repository's own Unknown passes on its
     * inner exception.
     */
    private fun mapError(throwable: Throwable) = when (throwable) {
        is PaymentHistoryRepositoryException.Network -> FetchError.Network
        is PaymentHistoryRepositoryException.Service -> FetchError.Service
        is PaymentHistoryRepositoryException.Unknown ->
            FetchError.Unknown(throwable.exception)
        else ->
            FetchError.Unknown(throwable)
    }
}
