package app.platform

import app.signin.SecureStorage

class EnvironmentSwitcher(
    private val store: SecureStorage,
    private val restartAppService: AppRestartService,
    private val locked: Boolean,
    private val signOut: () -> Unit,
) : EnvironmentSelector {

    /**
     * When locked, the result is always Production whatever is stored. A missing or unknown stored
     * value falls back to Sit.
     */
    override fun getEnvironment(): EnvironmentSelector.Env = when {
        locked -> EnvironmentSelector.Env.Production
        else -> when (store.getString(environment_key)) {
            "pre" -> EnvironmentSelector.Env.Preproduction
            "prod" -> EnvironmentSelector.Env.Production
            else -> EnvironmentSelector.Env.Sit
        }
    }

    override fun setEnvironment(value: EnvironmentSelector.Env) {
        // When locked, the call does nothing: no write, no sign-out, no restart.
        if (!locked) {
            val environment = when (value) {
                is EnvironmentSelector.Env.Sit -> "sit"
                is EnvironmentSelector.Env.Preproduction -> "pre"
                is EnvironmentSelector.Env.Production -> "prod"
            }
            // The value must be persisted before signing out and restarting, because restartApp
            // kills the process.
            store.putString(environment_key, environment, true)
            signOut()
            restartAppService.restartApp()
        }
    }

    companion object {
        private const val environment_key = "environment_key"
    }
}
