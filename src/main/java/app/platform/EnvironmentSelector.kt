package app.platform

interface EnvironmentSelector {

    fun getEnvironment(): Env
    fun setEnvironment(value: Env)

    /**
     * EnvironmentSwitcher stores these as "sit", "pre" and "prod". Unknown values read back as
     * Sit.
     */
    sealed class Env {
        object Preproduction : Env()
        object Production : Env()
        object Sit : Env()
    }
}
