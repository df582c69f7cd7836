package app.config

import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig

/**
 * Keeps the last good [RemoteAppConfig] between runs.
 */
interface AppConfigStore {
    fun save(remoteAppConfig: RemoteAppConfig)

    /** The saved config, or the default one when none was saved. */
    fun load(): RemoteAppConfig
}
