/*
 * Shows a loading indicator drawn with Compose and swallows every touch, so views underneath can't
 * be pressed while it is visible. The companion helpers work on a parent fragment's
 * childFragmentManager. Adding and replacing first check that no LoaderFragment is already among
 * the parent's children, so these helpers never stack a second one. Removal finds an existing
 * loader and runs a callback once the removal transaction commits.
 */
package app.ui2

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme2.AppTheme
import app.ui.composables.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import bindings.ComposeBinding

/**
 * Fragment that displays a loader.
 *
 * Ensures all touches are consumed by this fragment.
 *
 * Provides static helper functions to add, remove, and replace the loader in a parent fragment.
 */
class LoaderFragment : Fragment(MenuIds.menuRes6) {

    private val binding: ComposeBinding by viewBinding(ComposeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consumeTouches(view)
        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
        // with the fragment's view rather than the fragment.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            // The progress indicator, in the theme's onSurface colour, wrapped in the app theme.
            AppTheme {
                LoadingIndicator(color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }

    private fun consumeTouches(view: View) {
        // Returning true marks each touch as handled, so it never reaches views below.
        view.setOnTouchListener { v, event -> true }
    }

    companion object {

        fun addLoader(fragment: Fragment, @IdRes containerId: Int, addToBackStack: Boolean): Boolean {
            with(fragment) {
                // If a loader already exists nothing is committed, and the caller learns this from
                // the false return.
                if (hasNoLoader(this)) {
                    childFragmentManager.beginTransaction()
                        .add(containerId, LoaderFragment())
                        .run { if (addToBackStack) this.addToBackStack("") else this }
                        .commit()
                    return true
                }
            }
            return false
        }

        fun replaceLoader(fragment: Fragment, @IdRes containerId: Int) {
            with(fragment) {
                // Unlike addLoader, this reports no outcome and never uses the back stack.
                if (hasNoLoader(this)) {
                    childFragmentManager.beginTransaction()
                        .replace(containerId, LoaderFragment())
                        .commit()
                }
            }
        }

        fun removeLoader(fragment: Fragment, doOnRemoved: () -> Unit): Boolean {
            return findLoader(fragment)
                ?.let { loader ->
                    fragment.childFragmentManager.beginTransaction()
                        .runOnCommit(doOnRemoved)
                        .remove(loader)
                        .commit()
                    true
                } ?: false
        }

        private fun findLoader(fragment: Fragment): LoaderFragment? {
            // Only the first loader found is returned.
            return fragment.childFragmentManager.fragments.find { it is LoaderFragment } as? LoaderFragment
        }

        private fun hasNoLoader(fragment: Fragment): Boolean {
            return fragment.childFragmentManager.fragments.filterIsInstance<LoaderFragment>().isEmpty()
        }
    }
}
