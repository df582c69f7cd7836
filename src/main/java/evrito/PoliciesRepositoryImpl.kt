/*
 * Implements PoliciesAppService on top of the policies web service. getPolicies joins the
 * response's active and expired policies and converts each through toUserPolicy, dropping channels
 * it does not handle. savePolicy forwards to deleteProduct. Both results pass through mapError, so
 * web-service network and service failures reach callers as their app-service counterparts.
 */
package evrito

import app.policies.FingerprintRepository
import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceNetworkException
import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceServiceException
import com.dalmefen.phoenix.domain.channel.Channel
import com.dalmefen.phoenix.domain.home.CarInsurancePolicy
import com.dalmefen.phoenix.domain.home.HomeInsurancePolicy
import com.dalmefen.phoenix.domain.home.TravelInsurancePolicy
import com.dalmefen.phoenix.domain.home.UserPolicy
import com.dalmefen.phoenix.domain.home.UserPolicyDataV2
import com.dalmefen.phoenix.domain.home.UserPolicyExpiryStatus
import com.dalmefen.phoenix.domain.home.VanInsurancePolicy
import com.dalmefen.phoenix.userproducts.policies.PoliciesWebServiceNetworkException
import com.dalmefen.phoenix.userproducts.policies.PoliciesWebServiceServiceException

/**
 * Maps the web service's policies to the domain policy types (active ones first, then expired
 * ones; channels without a policy type are left out) and its failures to the app-service ones.
 */
class PoliciesRepositoryImpl(
    private val policiesWebService: FingerprintRepository,
) : PoliciesAppService {

    override suspend fun getPolicies(): Result<List<UserPolicy>> =
        policiesWebService.getPolicies().map { response ->
            (response.activePolicies + response.expiredPolicies).mapNotNull { it.toUserPolicy() }
        }.mapError()

    override suspend fun savePolicy(itemId: String, channelId: Int, productType: String): Result<Unit> =
        policiesWebService.deleteProduct(itemId, channelId, productType).mapError()

    /**
     * recoverCatching runs the block only on failure and catches what it throws, so the rethrown
     * exception becomes the new failure. A web-service network or service error is wrapped in its
     * app-service counterpart, any other error is rethrown as it is, and a success passes through
     * untouched.
     */
    private fun <T> Result<T>.mapError(): Result<T> = recoverCatching { error ->
        throw when (error) {
            is PoliciesWebServiceNetworkException -> PoliciesAppServiceNetworkException(error)
            is PoliciesWebServiceServiceException -> PoliciesAppServiceServiceException(error)
            else -> error
        }
    }

    private fun UserPolicyDataV2.toUserPolicy(): UserPolicy? {
        // Matches the expiry status by enum name, ignoring case, so "green" and "GREEN" both give
        // Green. A status naming no entry also falls back to Green.
        val status = UserPolicyExpiryStatus.entries.firstOrNull { it.name.equals(expiry.status, ignoreCase = true) }
            ?: UserPolicyExpiryStatus.Green
        // Channel.fromId picks the policy type. Every channel not listed ends in null, which the
        // mapNotNull in getPolicies drops.
        return when (Channel.fromId(channelId)) {
            Channel.CarInsurance -> CarInsurancePolicy(
                identifier, subtitle, channelId, itemId, productType, providerName, imageUrl,
                annualPremium, startDate, endDate, policyIdentifier, status,
            )
            Channel.VanInsurance -> VanInsurancePolicy(
                identifier, subtitle, channelId, itemId, productType, providerName, imageUrl,
                annualPremium, startDate, endDate, policyIdentifier, status,
            )
            Channel.HomeInsurance -> HomeInsurancePolicy(
                identifier, subtitle, channelId, itemId, productType, providerName, imageUrl,
                annualPremium, startDate, endDate, policyIdentifier, status,
            )
            // Both travel channels share one type, which takes no identifier argument.
            Channel.TravelInsuranceMsm, Channel.TravelPreExistingCondition -> TravelInsurancePolicy(
                subtitle, channelId, itemId, productType, providerName, imageUrl,
                annualPremium, startDate, endDate, policyIdentifier, status,
            )
            else -> null
        }
    }
}
