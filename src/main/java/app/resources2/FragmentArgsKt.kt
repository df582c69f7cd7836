package app.resources2

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Guarantees the [Fragment] has at least an empty [Bundle] created via [Fragment.setArguments].
 *
 * Does nothing once the [Fragment] is added and its state has already been saved.
 */
fun Fragment.ensureArguments() {
    // Reads go through ensureArgumentsSafely instead, so that only writes can throw here.
    ensureArgumentsNow()
}

/**
 * Same as [ensureArguments], but an [IllegalStateException] thrown while setting the arguments
 * is ignored.
 */
fun Fragment.ensureArgumentsSafely() {
    ensureArgumentsIgnoringState()
}

private fun Fragment.ensureArgumentsNow() {
    // Fragment.setArguments throws IllegalStateException once the fragment is attached and its
    // state is saved, so the arguments are left untouched then.
    if (isAdded && isStateSaved) {
        // Do not modify the arguments since they cannot be safely persisted.
        return
    }
    // An existing Bundle is kept, so values stored earlier stay in place.
    arguments = arguments ?: Bundle()
}

/**
 * Used by getters, so reading a delegated property never throws from this step.
 */
private fun Fragment.ensureArgumentsIgnoringState() {
    try {
        ensureArgumentsNow()
    } catch (ignore: IllegalStateException) {
        // The Fragment may not be in a state that allows modifying the arguments.
    }
}

/**
 * Each delegate stores its value under the Kotlin property's name as the Bundle key.
 */
fun booleanArgument(defaultValue: Boolean) = BooleanArgumentDelegate(defaultValue)

fun intArgument(defaultValue: Int) = IntArgumentDelegate(defaultValue)

fun <T : Parcelable> listArgument(defaultValue: List<T>) =
    ListArgumentDelegate(defaultValue)

fun stringArgument(defaultValue: String) = StringArgumentDelegate(defaultValue)

fun <T : Parcelable> parcelableArgument(defaultValue: T) =
    ParcelableArgumentDelegate(defaultValue)

fun <T : Parcelable?> nullableParcelableArgument(defaultValue: T?) =
    NullableParcelableArgumentDelegate(defaultValue)

fun <T : Parcelable> argumentByName(name: String) = FragmentArgumentDelegate<T>(name)
