package evderio

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The base of the maintenance web screen: a fragment with its layout whose fragment component
 * injects it once, on its first attach, through [MaintenanceInjector].
 */
abstract class BaseEvdeRioFragment(layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as MaintenanceInjector).injectEvdeRioFragment(this as EvdeRioFragment)
        }
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
