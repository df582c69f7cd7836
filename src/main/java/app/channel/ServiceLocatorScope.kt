/*
 * Runs a block with ServiceLocator as its receiver, so its fields can be assigned without
 * qualification.
 */
package app.channel

abstract class ServiceLocatorScope {
    companion object {
        fun withServiceLocator(action: ServiceLocator.() -> Unit) {
            action.invoke(ServiceLocator)
        }
    }
}
