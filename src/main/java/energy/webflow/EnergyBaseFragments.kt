package energy.webflow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The base of the energy web screen: a fragment with its layout whose fragment component injects
 * it once, on its first attach, through [WebflowInjector].
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as WebflowInjector).injectEnergyWebFragment(this as EnergyWebFragment)
        }
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

/**
 * The base of the energy enquiry flow screen: injected once, on its first attach, through
 * [ProductUrlService]; its view models come from the view-model component.
 */
abstract class CookieStore(layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ProductUrlService).injectEnergyWebFlowFragment(this as EnergyWebFlowFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
