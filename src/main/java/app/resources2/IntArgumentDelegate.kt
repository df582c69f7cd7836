package app.resources2

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class IntArgumentDelegate(private val defaultValue: Int) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        // A missing key or null arguments both yield defaultValue.
        return fragment.arguments?.getInt(property.name, defaultValue) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // requireArguments throws if no Bundle could be created because the state was saved.
        fragment.requireArguments().putInt(property.name, value)
    }
}
