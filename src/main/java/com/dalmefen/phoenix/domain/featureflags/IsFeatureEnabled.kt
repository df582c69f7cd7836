/*
 * Declares a callable check that reports whether a given feature flag is on.
 */
package com.dalmefen.phoenix.domain.featureflags

interface IsFeatureEnabled {
    operator fun invoke(flag: FeatureFlag): Boolean
}
