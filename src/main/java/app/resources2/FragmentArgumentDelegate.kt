/*
 * Property delegate that reads a Parcelable from the owning Fragment's arguments on first access,
 * then returns that same cached instance.
 */
package app.resources2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class FragmentArgumentDelegate<T : Parcelable>(
    private val key: String
) {

    // Save cached value to be able to return same instance.
    private var cachedValue: T? = null

    @Suppress("UnusedPrivateMember")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Throws if thisRef is not a Fragment, if the Fragment has no arguments, or if the key is
        // absent.
        return cachedValue ?: (thisRef as Fragment).requireArguments().getParcelable<T>(key).also {
            cachedValue = it
        }!!
    }
}
