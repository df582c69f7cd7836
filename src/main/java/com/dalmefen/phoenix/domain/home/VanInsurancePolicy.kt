/*
 * Holds one van policy: the nullable registration and vehicle fields plus the UserPolicy fields,
 * of which only channelId, itemId, productType, endDate and expiryStatus are never null.
 */
package com.dalmefen.phoenix.domain.home

import java.math.BigDecimal

data class VanInsurancePolicy(
    // extra van-specific fields (optional are null)
    val registration: String?,
    val vehicle: String?,
    // shared fields
    override val channelId: Int,
    override val itemId: String,
    override val productType: String,
    override val provider: String?,
    override val providerImageUrl: String?,
    override val annualPremium: BigDecimal?,
    override val startDate: String?,
    override val endDate: String,
    override val policyNumber: String?,
    override val expiryStatus: UserPolicyExpiryStatus
) : UserPolicy()
