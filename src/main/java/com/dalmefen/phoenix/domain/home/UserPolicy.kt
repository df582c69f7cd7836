package com.dalmefen.phoenix.domain.home

import java.math.BigDecimal

/**
 * Sealed, so a `when` over it needs no else branch; endDate is the only required date.
 */
sealed class UserPolicy {
    abstract val channelId: Int
    abstract val itemId: String
    abstract val productType: String
    abstract val provider: String?
    abstract val providerImageUrl: String?
    abstract val annualPremium: BigDecimal?
    abstract val startDate: String?
    abstract val endDate: String
    abstract val policyNumber: String?
    abstract val expiryStatus: UserPolicyExpiryStatus
}
