/*
 * Supplies HubFragment's injection: a lazily built FragmentComponentManager provides the
 * component, which on the first onAttach is cast to HomeFragmentInjector and injects this fragment
 * cast to HubFragment. The default view model factory goes through Hilt's fragment factory.
 */
package home2

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Injection base of [HubFragment]: the fragment component is built on first use and injects the
 * hub once, on its first attach, through [HomeFragmentInjector].
 */
abstract class HubBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManagerHolder {

    /**
     * lazy is synchronized by default, so one manager is built even if two threads ask first.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before injecting, so a reattach of the same instance skips injection.
        if (!injected) {
            injected = true
            (generatedComponent() as HomeFragmentInjector).injectHubFragment(this as HubFragment)
        }
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
