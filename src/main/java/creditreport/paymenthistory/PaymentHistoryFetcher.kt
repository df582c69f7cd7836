/*
 * Asks the payment-history repository for one account on the injected dispatcher and reduces the
 * outcome to a Result<Boolean>. Success always carries true and the fetched data is not returned.
 * Repository exceptions are mapped case for case, and any other failure or thrown exception
 * becomes Unknown.
 */
package creditreport.paymenthistory

import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories.PaymentHistoryRepositoryException
import paymenthistory.PaymentHistoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PaymentHistoryFetcher(
    private val paymentHistoryRepository: PaymentHistoryRepository,
    private val dispatcher: CoroutineDispatcher
) : PaymentHistoryProvider {
    override suspend fun fetchPaymentHistory(accountId: Int): Result<Boolean> {
        return withContext(dispatcher) {
            try {
                // This value is fixed at false, so the repository is always asked with the cache
                // enabled.
                val isForceNetwork = false
                val result = paymentHistoryRepository.fetchAccount(
                    id = accountId,
                    enableCache = !isForceNetwork
                )
                if (result.isSuccess) {
                    Result.success(true)
                } else {
                    // A failed Result has a non-null exception, so Unknown gets the real cause.
                    val error = result.exceptionOrNull()
                    Result.failure(
                        when (error) {
                            is PaymentHistoryRepositoryException -> error.toPaymentHistoryError()
                            else -> PaymentHistoryError.Unknown(error)
                        }
                    )
                }
            } catch (e: Exception) {
                Result.failure(PaymentHistoryError.Unknown(e))
            }
        }
    }
}
