/*
 * Calls RenraViaApi for the alerts and returns a RenraViaResult in every case, so callers never
 * receive a thrown error other than cancellation.
 */
package app.renravia

import com.squareup.moshi.JsonEncodingException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class RenraViaRemoteDataSource(private val service: RenraViaApi) : CreditFileAlertWebService {

    override suspend fun fetchAllRenraVia(): RenraViaResult {
        return try {
            val response = service.fetchAlerts()
            RenraViaResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Malformed JSON or an HTTP error maps to ApiError, and every other failure maps to
            // UnexpectedError.
            when (t) {
                is JsonEncodingException,
                is HttpException -> RenraViaResult.ApiError
                else -> RenraViaResult.UnexpectedError
            }
        }
    }
}
