package app.policies

import com.dalmefen.phoenix.domain.home.UserPolicyResponse

/**
 * The user-product policies endpoints as results: failures are PoliciesWebServiceNetworkException
 * or PoliciesWebServiceServiceException.
 */
interface FingerprintRepository {
    suspend fun getPolicies(): Result<UserPolicyResponse>

    suspend fun deleteProduct(itemId: String, channelId: Int, userProductType: String): Result<Unit>
}
