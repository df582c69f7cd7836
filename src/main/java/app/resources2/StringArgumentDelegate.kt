package app.resources2

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class StringArgumentDelegate(private val defaultValue: String) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        // A missing key, a stored null or null arguments all fall back to defaultValue.
        return fragment.arguments?.getString(property.name) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // requireArguments throws if no Bundle could be created because the state was saved.
        fragment.requireArguments().putString(property.name, value)
    }
}
