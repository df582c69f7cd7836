/*
 * Implements Lookup by fetching policies from PoliciesAppService and wrapping a success in
 * PoliciesResult. On failure, the app-service network and service exceptions become GetPolicies
 * network and service exceptions built from the original error. Any other throwable is returned as
 * is.
 */
package app.home.summary

import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceNetworkException
import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceServiceException
import com.dalmefen.phoenix.garrinor.usecase.GetPoliciesNetworkException
import com.dalmefen.phoenix.garrinor.usecase.GetPoliciesServiceException
import evrito.PoliciesAppService

class PoliciesRepository(
    private val policiesAppService: PoliciesAppService
) : Lookup {
    /**
     * Only failures carried inside the Result are remapped. Anything getPolicies throws directly
     * reaches the caller.
     */
    override suspend fun lookup(): Result<PoliciesResult> {
        return policiesAppService.getPolicies().fold(
            onSuccess = { Result.success(PoliciesResult(it)) },
            onFailure = { error ->
                Result.failure(
                    when (error) {
                        is PoliciesAppServiceNetworkException -> GetPoliciesNetworkException(error)
                        is PoliciesAppServiceServiceException -> GetPoliciesServiceException(error)
                        else -> error
                    },
                )
            },
        )
    }

}
