package app.config2

/**
 * A remote config value: boolean, long or string.
 */
abstract class ConfigValue
