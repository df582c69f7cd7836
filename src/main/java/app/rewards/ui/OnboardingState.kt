/*
 * Defines a closed set of onboarding outcomes: six singleton objects whose toString returns their
 * own name, and one data class carrying product lists, so a when over these states can be
 * exhaustive.
 */
package app.rewards.ui

sealed class OnboardingState {
    object Onboarded : OnboardingState() {
        override fun toString(): String { return "Onboarded" }
    }

    object Nothing: OnboardingState() {
        override fun toString(): String { return "Nothing" }
    }

    object AutoOnboardError: OnboardingState() {
        override fun toString(): String { return "AutoOnboardError" }
    }

    object ServiceError: OnboardingState() {
        override fun toString(): String { return "ServiceError" }
    }

    object NetworkError: OnboardingState() {
        override fun toString(): String { return "NetworkError" }
    }

    object SSCIntro: OnboardingState() {
        override fun toString(): String { return "SSCIntro" }
    }

    /**
     * The only variant that carries data; the non-purchasable list may be null, the purchasable
     * one may not.
     */
    data class IneligibleForClub(
        val eligiblePurchasableProducts : List<Any>,
        val eligibleNonPurchasableProducts : List<Any>?
    ) : OnboardingState()
}
