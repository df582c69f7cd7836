/*
 * Stores the chosen environment as a short string in secure storage; when locked, reads always
 * return Production and writes are ignored.
 */
package app.platform

import app.signin.SecureStorage

class EnvironmentSwitcher(
    private val store: SecureStorage,
    private val restartAppService: AppRestartService,
    private val locked: Boolean,
    private val signOut: () -> Unit,
) : EnvironmentSelector {

    override fun getEnvironment(): EnvironmentSelector.Environment2 = when {
        locked -> EnvironmentSelector.Environment2.Production
        else -> when (store.getString(environment_key)) {
            "pre" -> EnvironmentSelector.Environment2.Preproduction
            "prod" -> EnvironmentSelector.Environment2.Production
            else -> EnvironmentSelector.Environment2.Sit
        }
    }

    override fun setEnvironment(value: EnvironmentSelector.Environment2) {
        if (!locked) {
            val environment = when (value) {
                is EnvironmentSelector.Environment2.Sit -> "sit"
                is EnvironmentSelector.Environment2.Preproduction -> "pre"
                is EnvironmentSelector.Environment2.Production -> "prod"
            }
            // The value is saved before signOut and restartApp run, so it is stored before the
            // restart is requested.
            store.putString(environment_key, environment, true)
            signOut()
            restartAppService.restartApp()
        }
    }

    companion object {
        private const val environment_key = "environment_key"
    }
}
