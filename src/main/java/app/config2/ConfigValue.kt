package app.config2

/**
 * Sealed, so every subtype is declared alongside it and is known to exhaustive when.
 */
sealed class ConfigValue
