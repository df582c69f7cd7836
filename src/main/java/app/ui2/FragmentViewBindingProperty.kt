package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An implementation of [ReadOnlyProperty] that caches a [ViewBinding]'s for the
 * lifetime of the [Fragment]'s view.
 *
 * @param viewBindingFactory used to bind a view to a view binding.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Holds the cached binding. It is null until the first read and again after the view's
     * lifecycle is destroyed.
     */
    private var binding: T? = null

    init {
        // Attach the lifecycle observer from the main thread.
        Handler(Looper.getMainLooper()).post {
            // This runs on a later pass of the main loop, so a getValue before then has no destroy
            // observer clearing it.
            attachLifecycleObserver()
        }
    }

    private fun attachLifecycleObserver() {
        fragment.lifecycle.addObserver(ViewLifecycleObserver(this))
    }

    private fun setBinding(value: T?) {
        binding = value
    }

    val fragmentProperty: Fragment
        get() = fragment

    /**
     * Uses a [DefaultLifecycleObserver] to attach an observer to the fragment view lifecycle.
     *
     * When the Fragment's View is created, [observeFragmentView] is called which attaches a
     * handler to clear [binding] when the view's lifecycle is destroyed. This allows the
     * fragment to disregard any binding when its view is destroyed and recreate
     * a new binding when [getValue] is called.
     */
    private class ViewLifecycleObserver(
        private val viewProperty: FragmentViewBindingProperty<*>
    ) : DefaultLifecycleObserver {

        /**
         * Kept in a field so the same observer instance is registered with observeForever.
         */
        private val ownerObserver: Observer<LifecycleOwner?> = Observer<LifecycleOwner?> {
            observeFragmentView(it)
        }

        /**
         * A null owner means the fragment has no view, so there is nothing to observe. Each new
         * view gets its own destroy observer.
         */
        private fun observeFragmentView(owner: LifecycleOwner?) {
            owner?.lifecycle?.run {
                addObserver(ViewDestroyObserver(viewProperty))
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            // observeForever delivers the current view owner at once if one exists, then every
            // later change.
            viewProperty.fragmentProperty.viewLifecycleOwnerLiveData.observeForever(ownerObserver)
        }

        private class ViewDestroyObserver(
            private val viewProperty: FragmentViewBindingProperty<*>
        ) : DefaultLifecycleObserver {
            /**
             * Clearing the cache makes the next getValue bind the recreated view instead of
             * returning a binding to the old one.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                viewProperty.setBinding(null)
            }
        }
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {

        binding?.let {
            return it
        }

        // viewLifecycleOwner throws when the fragment has no view, before this state check is
        // reached.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.INITIALIZED
            )
        ) {
            error("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        val newBinding = viewBindingFactory(thisRef.requireView())
        binding = newBinding

        return newBinding
    }
}
