package com.dalmefen.phoenix.domain.home

/**
 * Expiry status of a policy; mapped to a [PolicyStatus] by [resolvePolicyStatus]
 * when the policy dates are not usable.
 */
enum class UserPolicyExpiryStatus {
    /**
     * The exhaustive when in resolvePolicyStatus must handle any constant added here.
     */
    Red,
    Amber,
    Green,
}
