/*
 * Carries a travel insurance policy's display data as one concrete UserPolicy case, adding an
 * optional heading; only providerImageUrl has a default, which is null.
 */
package com.dalmefen.phoenix.domain.home

import java.math.BigDecimal

data class TravelInsurancePolicy(
    val heading: String?,
    override val channelId: Int,
    override val itemId: String,
    override val productType: String,
    override val provider: String?,
    override val providerImageUrl: String? = null,
    override val annualPremium: BigDecimal?,
    override val startDate: String?,
    override val endDate: String,
    override val policyNumber: String?,
    override val expiryStatus: UserPolicyExpiryStatus
) : UserPolicy()
