package app.core

/**
 * The platform context as a JSON text, for example {"platform":"android"}.
 */
class FingerprintRepository(val json: String) : Defaults()
