package app.resources2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class NullableParcelableArgumentDelegate<T : Parcelable?>(private val defaultValue: T?) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        val arguments = fragment.arguments
        // A stored null reads back as defaultValue. Setting null therefore cannot override a
        // non-null default.
        return arguments?.getParcelable<T?>(property.name) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // A null value is stored under the key rather than removing the key.
        fragment.requireArguments().putParcelable(property.name, value)
    }
}
