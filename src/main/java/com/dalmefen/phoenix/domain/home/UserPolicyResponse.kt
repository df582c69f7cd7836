/*
 * Holds the active and expired policy lists decoded by UserPolicyResponseJsonAdapter.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPolicyResponse(
    val activePolicies: List<UserPolicyDataV2>,
    val expiredPolicies: List<UserPolicyDataV2>,
)
