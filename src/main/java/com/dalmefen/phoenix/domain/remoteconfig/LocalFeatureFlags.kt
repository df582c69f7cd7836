package com.dalmefen.phoenix.domain.remoteconfig

/**
 * A data class for storing locally defined feature flags.
 */
data class LocalFeatureFlags(
    val isRenraViaEnabled: Boolean = false,
    val isFullCreditReportFutureCxEnabled: Boolean = false,
    val isMultiFactorAuthenticationEnabled: Boolean = false
)
