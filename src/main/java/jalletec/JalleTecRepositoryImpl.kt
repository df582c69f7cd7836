/*
 * Wraps the API calls in Result values: IOExceptions become network failures, while bad statuses
 * or missing bodies become service failures. Each method calls the service once and never retries.
 */
package jalletec

import com.dalmefen.phoenix.domain.jalletec.JalleTecHistory
import com.dalmefen.phoenix.jalletec.JalleTecWebServiceNetworkException
import com.dalmefen.phoenix.jalletec.JalleTecWebServiceServiceException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * Worker for the [JalleTecRepository].
 */
class JalleTecRepositoryImpl constructor(
    private val service: JalleTecApi
) : JalleTecRepository {

    override suspend fun fetchEnquiry(
        vertical: String,
        internalEnquiryId: String
    ): Result<Unit> {
        return try {
            val result = service.fetchEnquiry(vertical, internalEnquiryId)
            // isSuccessful accepts any 2xx status, unlike loadHistory, which requires exactly 200.
            if (result.isSuccessful) Result.success(Unit)
            else Result.failure(JalleTecWebServiceServiceException())
        } catch (e: IOException) {
            Result.failure(JalleTecWebServiceNetworkException(e))
        } catch (c: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // returned as a failure.
            throw c
        } catch (e: Exception) {
            // Any other exception becomes a service failure.
            Result.failure(JalleTecWebServiceServiceException(e))
        }
    }

    override suspend fun loadHistory(daysSinceQuoteOrNewerOnly: Int): Result<JalleTecHistory> {
        return try {
            // The Int is sent as text, e.g. 30 becomes "30".
            val history = service.fetchHistory(daysSinceQuoteOrNewerOnly.toString())
            val code = history.code()
            if (code != HttpURLConnection.HTTP_OK) return Result.failure(
                JalleTecWebServiceServiceException()
            )

            val body = history.body() ?: return Result.failure(
                JalleTecWebServiceServiceException()
            )

            Result.success(JalleTecHistory(body.quotes))
        } catch (e: IOException) {
            // Only IOException is caught here; other exceptions propagate to the caller.
            Result.failure(JalleTecWebServiceNetworkException(e))
        }
    }
}
