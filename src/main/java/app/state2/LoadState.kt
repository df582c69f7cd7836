package app.state2

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag

/**
 * Outcome of one feature flag read: every flag with its value, or the failure cause.
 */
sealed class LoadState {
    data class Loaded(val flags: Map<FeatureFlag, Boolean>) : LoadState()
    data class Error(val throwable: Throwable) : LoadState()
}
