package app.resources2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class ParcelableArgumentDelegate<T : Parcelable>(private val defaultValue: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        val arguments = fragment.arguments
        // A missing key or null arguments fall back to defaultValue. Arguments can stay null when
        // the state was already saved.
        return arguments?.getParcelable<T>(property.name) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // requireArguments throws if no Bundle could be created because the state was saved.
        fragment.requireArguments().putParcelable(property.name, value)
    }
}
