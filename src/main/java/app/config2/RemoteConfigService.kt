package app.config2

/**
 * The remote config service is the [RemoteConfig] the app reads its settings from.
 */
typealias RemoteConfigService = RemoteConfig

/**
 * getString with its default argument: an unknown or empty key gives "".
 */
fun RemoteConfig.getString(configName: String): String =
    RemoteConfig.getStringWithDefaults(this, configName, null, 2, null)
