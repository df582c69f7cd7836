/*
 * Answers app status and website config from the remote config, caching the latest one. Each fetch
 * stores the config in lastConfig, passes it to every registered feature listener, then to the
 * caller; observeAppStatus and withConfig reuse lastConfig and fetch only while it is null,
 * whereas refreshAppStatus and observeConfig fetch each time. Status is derived per call, so
 * connectivity is checked even for a cached config.
 */
package app.config

import com.dalmefen.phoenix.domain.remoteconfig.AppEvdeRio
import com.dalmefen.phoenix.domain.remoteconfig.AppForceUpgrade
import com.dalmefen.phoenix.domain.remoteconfig.AppHasNoNetwork
import com.dalmefen.phoenix.domain.remoteconfig.AppStatus
import com.dalmefen.phoenix.domain.remoteconfig.AppUpAndRunning
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig
import app.platform.ConnectivityProvider

/**
 * [ConfigAppService] over the remote config web service. [websiteBaseUrl] gives the secure base
 * URL of the website for the current environment.
 */
class ConfigAppServiceImpl(
    private val configWebService: IncludedPanelBinding,
    private val websiteBaseUrl: () -> String,
    private val connectivity: ConnectivityProvider,
) : ConfigAppService {

    /**
     * Volatile so a config stored from a fetch callback is seen on other threads; null until the
     * first fetch answers.
     */
    @Volatile
    private var lastConfig: RemoteAppConfig? = null

    private val featureConfigListeners: MutableList<(RemoteAppConfig) -> Unit> = ArrayList()

    private fun fetch(callback: (RemoteAppConfig) -> Unit) {
        configWebService.getConfig { config ->
            lastConfig = config
            // The snapshot is taken under the lock and the listeners are called outside it, so a
            // listener can add or remove listeners while being notified.
            val listeners = synchronized(featureConfigListeners) { featureConfigListeners.toList() }
            listeners.forEach { it(config) }
            callback(config)
        }
    }

    private fun current(callback: (RemoteAppConfig) -> Unit) {
        val config = lastConfig
        if (config != null) callback(config) else fetch(callback)
    }

    private fun statusOf(config: RemoteAppConfig, versionCode: Long): AppStatus =
        when {
            // No network to load the status: the loading screen (LoadingScreen)
            !connectivity.isNetworkValidated() -> AppHasNoNetwork
            // Maintenance wins over a forced upgrade
            config.evdeRio.isEvdeRio -> AppEvdeRio(config.evdeRio.evdeRioPromptUrl)
            // Strictly below the minimum: with network and no maintenance, versionCode 41 against
            // a minimum of 42 gives AppForceUpgrade, and 42 gives AppUpAndRunning.
            versionCode < config.forceUpgrade.minimumVersionCode ->
                AppForceUpgrade(config.forceUpgrade.forceUpgradePromptUrl)
            else -> AppUpAndRunning
        }

    private fun websiteConfigOf(config: RemoteAppConfig) =
        WebsiteConfig(websiteBaseUrl(), config.evdeRio.evdeRioPromptUrl)

    override fun observeAppStatus(versionCode: Long, callback: (AppStatus) -> Unit) {
        current { callback(statusOf(it, versionCode)) }
    }

    override fun refreshAppStatus(versionCode: Long, callback: (AppStatus) -> Unit) {
        fetch { callback(statusOf(it, versionCode)) }
    }

    override fun addFeatureConfigListener(listener: (RemoteAppConfig) -> Unit) {
        synchronized(featureConfigListeners) { featureConfigListeners.add(listener) }
        // A listener added after a config is known gets it at once; otherwise it first hears from
        // the next fetch.
        lastConfig?.let(listener)
    }

    override fun removeFeatureConfigListener(listener: (RemoteAppConfig) -> Unit) {
        synchronized(featureConfigListeners) { featureConfigListeners.remove(listener) }
    }

    override fun observeConfig(callback: (WebsiteConfig) -> Unit) {
        fetch { callback(websiteConfigOf(it)) }
    }

    override fun withConfig(block: (WebsiteConfig) -> Unit) {
        current { block(websiteConfigOf(it)) }
    }
}
