/*
 * Contract for reading and changing the backend environment, chosen from three fixed sealed cases.
 */
package app.platform

interface EnvironmentSelector {

    fun getEnvironment(): Environment2
    fun setEnvironment(value: Environment2)

    sealed class Environment2 {
        object Preproduction : Environment2()
        object Production : Environment2()
        object Sit : Environment2()
    }
}
