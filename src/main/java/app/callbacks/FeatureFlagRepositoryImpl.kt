/*
 * Reads and writes feature flags through a ToggleListener store, keying each flag by its class's
 * simple name. A read returns the flag's default when the flag has no key or when nothing is
 * stored for it. An update stores only the values present in the incoming map, and only for flags
 * in the matching local or remote group.
 */
package app.callbacks

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository

class FeatureFlagRepositoryImpl(
    private val store: ToggleListener
) : FeatureFlagRepository {

    /**
     * Builds the map by reading each flag from the store in turn.
     */
    override fun getAllFlags(): Map<FeatureFlag, Boolean> {
        return FeatureFlag.allFlags()
            .associateWith(::isEnabled)
    }

    override fun isEnabled(flag: FeatureFlag): Boolean {
        // An anonymous flag class has no simple name, so that flag always reports its default.
        val key = flag.key() ?: return flag.defaultValue

        return store.onToggleRequested(key, flag.defaultValue)
    }

    override fun updateLocalFlags(localFlags: Map<String, Boolean>) {
        FeatureFlag.localFlags()
            .forEach { flag ->
                val key = flag.key() ?: return@forEach

                // Flags missing from the map keep their stored value, and map keys that match no
                // local flag are ignored.
                localFlags[flag.key()]?.let { store.onToggled(key, it) }
            }
    }

    override fun updateRemoteFlags(remoteFlags: Map<String, Boolean>) {
        FeatureFlag.remoteFlags()
            .forEach { flag ->
                val key = flag.key() ?: return@forEach

                // Works the same way as local updates, but only remote flags take values from this
                // map.
                remoteFlags[flag.key()]?.let { store.onToggled(key, it) }
            }
    }

    // Flags are stored under the simple name of their class
    private fun FeatureFlag.key(): String? = this::class.simpleName
}
