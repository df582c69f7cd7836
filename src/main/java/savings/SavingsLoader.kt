/*
 * Loads the savings status on the injected dispatcher, turns the repository's result into a
 * SavingsResult and keeps the last successful status in memory. Callers may accept that cached
 * value and skip the repository. Service failures become ServiceError, and every other failure,
 * whether thrown or returned, becomes NetworkError.
 */
package savings

import app.domain.coroutine.CoroutineSource
import com.dalmefen.phoenix.fcxsavings.SavingsStatus
import com.dalmefen.phoenix.home.fcxsavings.data.SavingsRepositoryNetworkException
import com.dalmefen.phoenix.home.fcxsavings.data.SavingsRepositoryServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SavingsLoader(
    private val savingsRepository: CoroutineSource,
    private val dispatcher: CoroutineDispatcher
) : SavingsSource {

    /**
     * Null until the first successful load. Only successes overwrite it, and nothing here clears
     * it.
     */
    var cachedSavings: SavingsStatus? = null

    override suspend fun loadSavings(
        allowUseCachedSavings: Boolean
    ) = withContext(dispatcher) {
        try {
            // For example, a first call with true and an empty cache loads and stores the status.
            // A second call with true then returns that status without loading.
            if (allowUseCachedSavings) {
                cachedSavings?.let {
                    return@withContext SavingsResult.Success(it)
                }
            }

            savingsRepository.load()
                .fold(onSuccess = {
                    cachedSavings = it
                    SavingsResult.Success(it)
                }, onFailure = {
                    when (it) {
                        is SavingsRepositoryServiceException ->
                            SavingsResult.ServiceError(it)
                        is SavingsRepositoryNetworkException ->
                            SavingsResult.NetworkError(it)
                        else ->
                            SavingsResult.NetworkError(it)
                    }
                })
        } catch (e: Exception) {
            SavingsResult.NetworkError(e)
        }
    }
}
