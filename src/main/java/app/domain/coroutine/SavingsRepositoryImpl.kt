package app.domain.coroutine

import app.savings.NetworkFailure
import app.savings.ServiceFailure
import app.savings.SavingsAppService
import app.savings.Success
import com.dalmefen.phoenix.fcxsavings.SavingsStatus
import com.dalmefen.phoenix.home.fcxsavings.data.SavingsRepositoryNetworkException
import com.dalmefen.phoenix.home.fcxsavings.data.SavingsRepositoryServiceException

/**
 * Glue class responsible for bridging the gap between the Service and the Coroutine functionality.
 */
internal class SavingsRepositoryImpl(private val savingsAppService: SavingsAppService) : CoroutineSource {

    /**
     * Calls the service layer to load the savings data, mapping failures to repository exceptions.
     */
    override suspend fun load(): Result<SavingsStatus> {
        // The when has no else branch, so the compiler requires every result type from
        // savingsAppService.getSavings() to be matched here.
        return when (val result = savingsAppService.getSavings()) {
            is Success -> Result.success(result.value)
            // The failures carry no detail, so callers tell network errors from service errors
            // only by the exception type.
            NetworkFailure -> Result.failure(SavingsRepositoryNetworkException())
            ServiceFailure -> Result.failure(SavingsRepositoryServiceException())
        }
    }

}
