/*
 * Selects remote config entries whose key is a known override key and whose string value matches a
 * known override value, and reports each one to analytics as a custom property.
 */
package app.config

import analytics.CustomProperty
import analytics.ScreenActions
import app.signin.SecureStorage
import app.config2.RemoteConfig
import app.config2.ConfigValue
import app.config2.RemoteConfigString

class RemoteTestOverrides(
    private val analyticsService: ScreenActions,
    private val remoteConfigService: RemoteConfig,
    private val overridesStore: SecureStorage,
    private val debugEnabled: Boolean
) : NetworkResponse {


    /**
     * Filled only by reload, which clears it first so that keys no longer present remotely do not
     * linger.
     */
    private val currentOverrides = mutableMapOf<String, NetworkResponse.OverrideValue>()

    /**
     * When the listener fires, overrides are mapped and sent to analytics before callback runs;
     * they are not stored here.
     */
    override fun fetchOverrides(callback: () -> Unit) {
        remoteConfigService.addListener {
            mapOverrides(remoteConfigService.all).also {
                pushToAnalytics(it)
            }
            callback()
        }
    }

    override fun reload() {

        currentOverrides.clear()
        mapOverrides(remoteConfigService.all).also {
            pushToAnalytics(it)
            currentOverrides.putAll(it)
        }
    }

    /**
     * A pair is dropped when its key is not an override key or its value does not convert; for
     * example, a known key whose string matches no OverrideValue is left out.
     */
    private fun mapOverrides(all: Map<String, ConfigValue>) =
        all.filterKnownKeys().mapNotNull {
            it.key to (it.value.toOverrideValue() ?: return@mapNotNull null)
        }.toMap()

    // Keeps only the entries whose key is a known override key
    private fun Map<String, ConfigValue>.filterKnownKeys(): Map<String, ConfigValue> =
        this.mapNotNull {
            it.takeIf { entry -> NetworkResponse.OverrideKey.values().map { it.value }.contains(entry.key) }?.toPair()
        }.toMap()

    /**
     * Only string values can match; any other ConfigValue type gives null.
     */
    private fun ConfigValue.toOverrideValue(): NetworkResponse.OverrideValue? =
        when (this) {
            is RemoteConfigString -> NetworkResponse.OverrideValue.values().find { it.value == this.value }
            else -> null
        }

    private fun pushToAnalytics(all: Map<String, NetworkResponse.OverrideValue>) {
        all.entries.forEach {
            val key = it.key
            val value = it.value
            analyticsService.onProperty(CustomProperty(key, value.value))
        }
    }
}
