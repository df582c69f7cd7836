package app.platform

/**
 * Holds the back-press listeners of the screens that are showing. The host activity asks it first
 * on every back press; the most recently added listener decides whether the press is consumed.
 */
interface ListenerRegistry {

    /**
     * Runs the deciding listener and tells whether it consumed the back press.
     */
    val isActive: Boolean

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /**
     * The same as [isActive]: true when a listener consumed the back press.
     */
    fun isBackBlocked(): Boolean = isActive

    fun register(listener: BackListener) = addListener(BackListenerAdapter(listener))

    /**
     * Removes the listener given to [register]; adapters of the same listener are equal.
     */
    fun unregister(listener: BackListener) = removeListener(BackListenerAdapter(listener))

    /**
     * A back-press listener. [handleOnBackPressed] returns true when it consumed the press.
     */
    abstract class Listener {

        abstract fun handleOnBackPressed(): Boolean

        /**
         * Reading it hands the back press to this listener.
         */
        val isActive: Boolean
            get() = handleOnBackPressed()
    }

    abstract class BackPressListener : Listener()

    /**
     * A back-press listener as a single function; returns true when it consumed the press.
     */
    fun interface BackListener {
        fun onBackPressed(): Boolean
    }

    data class BackListenerAdapter(val listener: BackListener) : Listener() {
        override fun handleOnBackPressed() = listener.onBackPressed()
    }
}
