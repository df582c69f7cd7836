package app.config2

import app.config.AppConfigStore
import app.signin.SecureStorage
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig
import java.io.StringReader

/**
 * Implementation of [AppConfigStore] which persists the [RemoteAppConfig] as JSON in the persistent store
 * and loads it back, falling back to the default config.
 */
class RemoteAppConfigStore(private val persistentStore: SecureStorage) : AppConfigStore {

    companion object {
        /**
         * Changing this key leaves earlier saved config unread, so load() returns the default
         * until the next save.
         */
        private const val REMOTE_CONFIG_PREFS_KEY = "remoteconfig"
    }

    /**
     * Always overwrites the previously stored config under the same key. The last save wins.
     */
    override fun save(remoteAppConfig: RemoteAppConfig) {
        persistConfig(remoteAppConfig)
    }

    private fun persistConfig(remoteAppConfig: RemoteAppConfig) {
        val json = Klaxon().toJsonString(remoteAppConfig)
        persistentStore.putString(REMOTE_CONFIG_PREFS_KEY, json, false)
    }

    /**
     * Never returns null. A missing or unparseable stored config yields a default RemoteAppConfig.
     */
    override fun load(): RemoteAppConfig {
        return loadPersistedConfig() ?: RemoteAppConfig()
    }

    private fun loadPersistedConfig(): RemoteAppConfig? {
        val json = persistentStore.getString(REMOTE_CONFIG_PREFS_KEY)
        // A missing key gives null here, which skips parsing and falls through to the default.
        json?.run {
            try {
                val klaxon = Klaxon()
                return klaxon.fromJsonObject(
                    klaxon.parser(RemoteAppConfig::class).parse(StringReader(json)) as JsonObject,
                    RemoteAppConfig::class.java, RemoteAppConfig::class
                ) as RemoteAppConfig?
            } catch (e: KlaxonException) {
                // If the config can't be loaded (e.g. the file has been corrupted) then null is
                // returned which will result in the default config being used
            }
        }
        return null
    }


}
