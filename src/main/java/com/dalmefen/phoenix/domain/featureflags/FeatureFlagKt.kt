/*
 * Holds the remote config key strings that FeatureFlag objects pass as remoteConfigKey; JvmName
 * fixes the generated Java facade class name as FeatureFlagKt.
 */
@file:JvmName("FeatureFlagKt")

package com.dalmefen.phoenix.domain.featureflags

const val BORROWING_PRODUCTS_ENABLED = "ff_borrowingProducts"
const val SAVINGS_ENABLED = "ff_savings"
const val POLICIES_ENABLED = "ff_policies"
const val BROADBAND_AGENT_ENABLED = "ff_broadbandAgent"
const val GLOBAL_CHAT_AGENT = "ff_globalChatAgent"
const val AI_SEARCH = "ff_aiSearch"
const val FIRST_PURCHASE_REWARD = "ff_firstPurchaseRewards"
const val REFER_A_FRIEND_REWARDS = "ff_referAFriendRewards"
/**
 * Despite its constant name, this value is the credit score key, and PelbeVexEnabled is the flag
 * that uses it.
 */
const val CREDIT_MONITOR_ENABLED = "ff_creditScoreEnabled"
const val CREDIT_SCORE_HISTORY_ENABLED = "ff_creditScoreHistory"
const val SIGN_IN_HELP_ENABLED = "ff_signInHelpEnabled"
const val SIGN_IN_WITH_GOOGLE = "ff_signInWithGoogle"
const val TRACKING_USERS_ORIGIN_ENABLED = "ff_enableTrackingUsersOrigin"
/**
 * Distinct from BORROWING_PRODUCTS_ENABLED; each key backs a separate flag object.
 */
const val BORROWING_ENABLED = "ff_borrowing"
const val REWARDS_WALLET_EMAIL_VERIFICATION_ENABLED = "ff_rewardsWalletEmailVerification"
