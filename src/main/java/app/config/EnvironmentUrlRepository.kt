package app.config

import app.platform.EnvironmentSelector
import java.util.Properties

/**
 * Gives the base URLs and the API key of the environment that [environmentSelector] holds now
 * (sit, pre or prod). The hosts are settings, not code; for environment `<env>` each value is read
 * from, in order:
 * 1. the Java system property `phoenix.<env>.<name>`,
 * 2. the Java system property `phoenix.<name>` (one value for every environment),
 * 3. `app/config/environments.properties` on the class path, key `phoenix.<env>.<name>`,
 * where `<name>` is `baseUrl`, `apiKey` or `secureBaseUrl`. An unset `secureBaseUrl` is the
 * `baseUrl`.
 */
class EnvironmentUrlRepository(
    private val environmentSelector: EnvironmentSelector
) : UrlRepository {

    override val baseUrl: String
        get() = setting("baseUrl")

    override val apiKey: String
        get() = setting("apiKey")

    override fun baseUrl(): String = baseUrl

    override fun secureBaseUrl(): String = settingOrNull("secureBaseUrl") ?: baseUrl

    private fun environmentName(): String = when (environmentSelector.getEnvironment()) {
        is EnvironmentSelector.Environment2.Sit -> "sit"
        is EnvironmentSelector.Environment2.Preproduction -> "pre"
        is EnvironmentSelector.Environment2.Production -> "prod"
    }

    private fun setting(name: String): String = settingOrNull(name)
        ?: throw IllegalStateException(
            "No setting phoenix.${environmentName()}.$name: set the system property or add it to $DEFAULTS_FILE"
        )

    private fun settingOrNull(name: String): String? {
        val key = "phoenix.${environmentName()}.$name"
        return System.getProperty(key)
            ?: System.getProperty("phoenix.$name")
            ?: defaults.getProperty(key)
    }

    companion object {
        private const val DEFAULTS_FILE = "/app/config/environments.properties"

        private val defaults: Properties by lazy {
            Properties().apply {
                EnvironmentUrlRepository::class.java.getResourceAsStream(DEFAULTS_FILE)?.use { load(it) }
            }
        }
    }
}
