package app.resources2

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class BooleanArgumentDelegate(private val defaultValue: Boolean) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        // Arguments can still be null if the state was already saved; the default is then used. It
        // is also used when the key is missing.
        return fragment.arguments?.getBoolean(property.name, defaultValue) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // If no Bundle exists and the state is saved, requireArguments throws
        // IllegalStateException.
        fragment.requireArguments().putBoolean(property.name, value)
    }
}
