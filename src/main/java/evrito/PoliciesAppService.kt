package evrito

import com.dalmefen.phoenix.domain.home.UserPolicy

/**
 * The user's policies for the dashboard. Failures are PoliciesAppServiceNetworkException or
 * PoliciesAppServiceServiceException.
 */
interface PoliciesAppService {
    suspend fun getPolicies(): Result<List<UserPolicy>>

    /** Removes the policy (the user product) from the user's dashboard. */
    suspend fun savePolicy(itemId: String, channelId: Int, productType: String): Result<Unit>
}
