package app.config2

/**
 * A remote config value read as a string.
 */
data class RemoteConfigString(val value: String) : ConfigValue()
