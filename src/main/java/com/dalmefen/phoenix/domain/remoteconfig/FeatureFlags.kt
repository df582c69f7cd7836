package com.dalmefen.phoenix.domain.remoteconfig

/**
 * A data class that represents the remote feature flags for the product.
 */
data class FeatureFlags(
    val pelbeVexEnabled: Boolean = false,
    val creditScoreHistoryEnabled: Boolean = false,
    val isRewardsWalletEmailVerificationEnabled: Boolean = false,
    val isReferAFriendRewardsEnabled: Boolean = false,
    val isSignInWithGoogleEnabled: Boolean = false,
    val isSignInHelpEnabled: Boolean = true,
    val isFirstPurchaseRewardsEnabled: Boolean = false,
    val isTrackingUsersOriginEnabled: Boolean = false,
    val isPoliciesEnabled: Boolean = false
)
