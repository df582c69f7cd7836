/*
 * Holds one car insurance policy as a UserPolicy, adding optional registration and vehicle fields;
 * channelId, itemId, productType, endDate and expiryStatus are non-null, while the other shared
 * fields may be null.
 */
package com.dalmefen.phoenix.domain.home

import java.math.BigDecimal

data class CarInsurancePolicy(
    val registration: String?,
    val vehicle: String?,
    override val channelId: Int,
    override val itemId: String,
    override val productType: String,
    override val provider: String?,
    override val providerImageUrl: String?,
    override val annualPremium: BigDecimal?,
    override val startDate: String?,
    override val endDate: String,
    override val policyNumber: String?,
    override val expiryStatus: UserPolicyExpiryStatus,
) : UserPolicy()
