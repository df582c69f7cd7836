/*
 * Callable contract answering whether a given FeatureFlag is currently on.
 */
package com.dalmefen.phoenix.domain.featureflags

interface IsFeatureEnabledUseCase {
    operator fun invoke(flag: FeatureFlag): Boolean
}
