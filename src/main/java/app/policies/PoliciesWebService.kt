/*
 * Wraps the Retrofit policies service and turns each call into a Kotlin Result. IO failures become
 * network exceptions, and bad status codes or missing bodies become service exceptions, so callers
 * branch on success or failure.
 */
package app.policies

import com.dalmefen.phoenix.domain.home.UserPolicyResponse
import com.dalmefen.phoenix.userproducts.policies.PoliciesWebServiceNetworkException
import com.dalmefen.phoenix.userproducts.policies.PoliciesWebServiceServiceException
import java.io.IOException
import java.util.concurrent.CancellationException

class PoliciesWebService(private val policiesService: PoliciesService2) : FingerprintRepository {

    override suspend fun getPolicies(): Result<UserPolicyResponse> {
        // Only IOException is caught here; any other exception from the call reaches the caller.
        val policiesApi = try {
            policiesService.getPolicies()
        } catch (exception: IOException) {
            return Result.failure(PoliciesWebServiceNetworkException())
        }

        // Only exactly 200 counts as success, so 201 or 204 also give a service failure.
        if (policiesApi.code() != 200) {
            return Result.failure(PoliciesWebServiceServiceException())
        }

        // A 200 response whose body is null is still a service failure.
        val body = policiesApi.body() ?: return Result.failure(PoliciesWebServiceServiceException())

        return Result.success(body)
    }

    override suspend fun deleteProduct(itemId: String, channelId: Int, userProductType: String): Result<Unit> {
        return try {
            val response = policiesService.deleteProduct(
                itemId = itemId,
                channelId = channelId,
                productType = userProductType
            )

            // Unlike getPolicies, any 2xx code counts as success here, and the body is never read.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(PoliciesWebServiceServiceException())
            }
        } catch (e: IOException) {
            // This branch comes before the general Exception branch, so connection problems are
            // reported as network errors and keep their cause.
            Result.failure(PoliciesWebServiceNetworkException(e))
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception. It rethrows the exception instead of wrapping it as a service error.
            throw e
        } catch (e: Exception) {
            Result.failure(PoliciesWebServiceServiceException(e))
        }
    }
}
