package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An implementation of [ReadOnlyProperty] that caches a [ViewBinding] for a View.
 *
 * @param viewBindingInflater used to bind a view to a view binding.
 */
class ViewGroupBindingProperty<T : ViewBinding>(
    private val viewGroup: ViewGroup,
    private val viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T
) : ReadOnlyProperty<View, T> {

    /**
     * Takes an [inflation.BindingInflater]; the binding's type is the type of the property this
     * delegate backs.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(viewGroup: ViewGroup, bindingInflater: inflation.BindingInflater) :
        this(viewGroup, { inflater, parent, attach -> bindingInflater(inflater, parent, attach) as T })

    private var binding: T? = null

    override fun getValue(
        thisRef: View,
        property: KProperty<*>
    ): T {

        // The binding is created on the first read and kept for the life of this delegate. It is
        // never cleared.
        binding?.let {
            return it
        }

        // The inflater takes viewGroup's context, not the context of thisRef.
        val inflater = LayoutInflater.from(viewGroup.context)
        val newBinding = viewBindingInflater(inflater, viewGroup, true)
        binding = newBinding

        return newBinding
    }
}
