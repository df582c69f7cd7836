/*
 * Gives a dispute fragment its Hilt fragment component, a context wrapper and a view model factory
 * tied to that component, and a single member injection on attach. Both onAttach overloads run
 * initContext then inject, and their flags make repeated calls harmless. getContext and the layout
 * inflater hand out the wrapped context. generatedComponent builds the component on first use
 * under a lock.
 */
package dispute

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Injection base for [DisputeWebViewFragment]: the fragment component is built lazily and the
 * fragment is injected once, on attach, through [DisputeInjector].
 */
abstract class ActionResult(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManagerHolder {
    private var contextWrapper: ContextWrapper? = null
    private var contextInjected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        // A wrapper made for one activity must not be reused with another. Attaching to a
        // different activity fails this check with IllegalStateException.
        check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContext()
        inject()
    }

    private fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Recorded once, together with the wrapper. getContext uses it to decide whether a
            // fragment without a base context returns the wrapper or null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as DisputeInjector).injectDisputeWebViewFragment(this as DisputeWebViewFragment)
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) return null
        initContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a context wrapped with this fragment, so views inflated
        // through it see that wrapper rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
