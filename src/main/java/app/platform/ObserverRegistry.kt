/*
 * Singleton listener set; isActive reflects only the last-inserted listener, or false when the set
 * is empty.
 */
package app.platform

object ObserverRegistry : ListenerRegistry {

    override val isActive: Boolean
        get() = listeners.lastOrNull()?.isActive ?: false

    /**
     * Insertion-ordered; re-adding a listener keeps its original place.
     */
    private val listeners = mutableSetOf<ListenerRegistry.Listener>()

    override fun addListener(listener: ListenerRegistry.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: ListenerRegistry.Listener) {
        listeners -= listener
    }
}
