/*
 * Hosts the SignInSocialSignOn composable in a ComposeView whose composition is disposed when the
 * view tree's lifecycle is destroyed. The fragment also reports the social signup screen to the
 * tracker each time it resumes.
 */
package app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import analytics.OnboardingKeys
import com.dalmefen.phoenix.AppComponent

class SignInSocialSignOnFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The composable's callback runs the activity's back handling, so leaving from the UI
            // behaves like the system back button.
            setContent { SignInSocialSignOn { requireActivity().onBackPressed() } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one records the visit
        // again.
        AppComponent.trackerFor(this).onUrl(OnboardingKeys.instance.socialSignup)
    }

    companion object
}
