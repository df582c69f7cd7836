/*
 * Contract for reading flag states and replacing local or remote values supplied as string-keyed
 * maps.
 */
package com.dalmefen.phoenix.domain.featureflags

interface FeatureFlagRepository {
    fun isEnabled(flag: FeatureFlag): Boolean
    fun updateLocalFlags(localFlags: Map<String, Boolean>)
    fun updateRemoteFlags(remoteFlags: Map<String, Boolean>)
    fun getAllFlags(): Map<FeatureFlag, Boolean>
}
