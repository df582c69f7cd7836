/*
 * Hosts the home screen as Compose content inside a fragment. When that screen reports success,
 * the fragment posts a result under "homeFragmentKey" that asks for the profile to be opened.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import app.resources2.booleanArgument
import app.theme2.MsmAppTheme
import androidx.core.os.bundleOf
import com.dalmefen.phoenix.observeReviewLifecycle
import androidx.fragment.compose.content as composeView

class HomeFragment : HomeBaseFragment() {

    private var inSuperSaveClub: Boolean by booleanArgument(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        observeReviewLifecycle()
        return composeView {
            MsmAppTheme {
                // The broadband agent sheet is always off here, and success is routed to
                // sendHomeResult.
                HomeDestination(
                    showBroadbandAgentSheet = false,
                    onSuccess = ::sendHomeResult
                )
            }
        }
    }

    /**
     * Publishes a fragment result asking for the profile to be opened.
     */
    private fun sendHomeResult() {
        // Listeners registered for "homeFragmentKey" receive a bundle with navigateToProfile set
        // to true.
        setFragmentResult(
            "homeFragmentKey",
            bundleOf("navigateToProfile" to true)
        )
    }

    companion object {
        /**
         * Create a new instance of HomeFragment
         */
        fun create(
            inSuperSaveClub: Boolean,
        ) = HomeFragment().apply {
            // The flag is stored through the booleanArgument delegate before the fragment is used.
            this.inSuperSaveClub = inSuperSaveClub
        }
    }
}
