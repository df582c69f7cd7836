package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the fragment's view with [viewBindingFactory] (usually `SomeBinding::bind`) on first read
 * and keeps the binding until the fragment's view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
): FragmentViewBindingProperty<T> = FragmentViewBindingProperty(this, viewBindingFactory)

/**
 * Same delegate as [viewBinding], under the name some fragments use.
 */
fun <T : ViewBinding> Fragment.bind(
    viewBindingFactory: (View) -> T
): FragmentViewBindingProperty<T> = viewBinding(viewBindingFactory)

/**
 * The view binding delegate for callers that pass the fragment explicitly.
 */
object ViewBindingDelegates {

    fun <T : ViewBinding> viewBinding(
        fragment: Fragment,
        viewBindingFactory: (View) -> T
    ): FragmentViewBindingProperty<T> = FragmentViewBindingProperty(fragment, viewBindingFactory)
}
