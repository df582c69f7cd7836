/*
 * Declares each feature flag as a singleton carrying a default value and an optional remote config
 * key. The companion gathers every object through the sealed hierarchy and splits the list by
 * whether a key is present.
 */
package com.dalmefen.phoenix.domain.featureflags

sealed class FeatureFlag(
    val defaultValue: Boolean,
    val remoteConfigKey: String? = null
) {
    /**
     * Computed on each read; a null key is what sends a flag to localFlags instead of remoteFlags.
     */
    val localOnly: Boolean
        get() = remoteConfigKey == null

    object BorrowingProductsEnabled : FeatureFlag(false, BORROWING_PRODUCTS_ENABLED)
    object SavingsEnabled : FeatureFlag(true, SAVINGS_ENABLED)
    object PoliciesEnabled : FeatureFlag(false, POLICIES_ENABLED)
    object BroadbandAgentEnabled : FeatureFlag(false, BROADBAND_AGENT_ENABLED)
    object GlobalChatAgent : FeatureFlag(false, GLOBAL_CHAT_AGENT)
    object AISearch : FeatureFlag(false, AI_SEARCH)
    object FirstPurchaseRewardsEnabled : FeatureFlag(false, FIRST_PURCHASE_REWARD)
    object ReferAFriendRewardsEnabled : FeatureFlag(false, REFER_A_FRIEND_REWARDS)
    object SignInHelpEnabled : FeatureFlag(true, SIGN_IN_HELP_ENABLED)
    object PelbeVexEnabled : FeatureFlag(false, CREDIT_MONITOR_ENABLED)
    object CreditScoreHistoryEnabled : FeatureFlag(false, CREDIT_SCORE_HISTORY_ENABLED)
    object TrackingUsersOriginEnabled : FeatureFlag(false, TRACKING_USERS_ORIGIN_ENABLED)
    object SignInWithGoogleEnabled : FeatureFlag(false, SIGN_IN_WITH_GOOGLE)
    object BorrowingEnabled : FeatureFlag(true, BORROWING_ENABLED)
    // Local feature flags
    object MultiFactorAuthenticationEnabled : FeatureFlag(true)
    object FullCreditReportFutureCxEnabled : FeatureFlag(false)
    object RenraViaEnabled : FeatureFlag(false)
    /**
     * This object passes a key, so despite its placement under the local comment it is not
     * local-only and appears in remoteFlags.
     */
    object RewardsWalletEmailVerificationEnabled : FeatureFlag(false, REWARDS_WALLET_EMAIL_VERIFICATION_ENABLED)

    companion object {
        /**
         * mapNotNull keeps only object subclasses, since objectInstance is null for other kinds;
         * the list order follows what reflection returns.
         */
        fun allFlags(): List<FeatureFlag> = FeatureFlag::class.sealedSubclasses.mapNotNull {
            it.objectInstance
        }
        fun localFlags(): List<FeatureFlag> = allFlags().filter { it.localOnly }
        fun remoteFlags(): List<FeatureFlag> = allFlags().filter { !it.localOnly }
    }
}
