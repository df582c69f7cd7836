package app.resources2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegate for a [Fragment] property that will be automatically persisted as an argument of
 * the Fragment.
 */
class ListArgumentDelegate<T : Parcelable>(private val defaultValue: List<T>) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        val fragment = thisRef as Fragment
        fragment.ensureArgumentsSafely()
        // A missing key or null arguments yield defaultValue. A stored empty list is returned as
        // empty, not replaced by the default.
        return fragment.arguments?.getParcelableArrayList<T>(property.name)
            ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        val fragment = thisRef as Fragment
        fragment.ensureArguments()
        // Bundle stores Parcelable lists only as ArrayList, so the list is copied into one.
        fragment.requireArguments()
            .putParcelableArrayList(property.name, ArrayList(value))
    }
}
