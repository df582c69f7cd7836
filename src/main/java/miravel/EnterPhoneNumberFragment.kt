/*
 * Shows a Compose phone-number entry screen inside a Fragment and passes the submitted number to a
 * callback that the caller assigns. onCreateView builds a ComposeView that wraps EnterPhoneNumber
 * in MaterialTheme, with a view model from the Compose viewModel() helper. On submit it reports
 * SimpleInteraction(NextButton) through AppComponent.customerSupport, then forwards the number.
 */
package miravel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.OnboardingKeys
import analytics.NextButton
import analytics.SimpleInteraction
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalmefen.phoenix.AppComponent

class EnterPhoneNumberFragment : Fragment() {

    /**
     * Must be assigned before the user submits, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onSubmitPhoneNumber: (String) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    EnterPhoneNumber(
                        viewModel = viewModel(),
                        onSubmitPhoneNumber = { phoneNumber ->
                            AppComponent.customerSupport(this@EnterPhoneNumberFragment)
                                .onNavigate(SimpleInteraction(NextButton))
                            onSubmitPhoneNumber(phoneNumber)
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this screen reports the mobile-number key each time the user
        // comes back to it.
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.MobileKeys.instance.getMobileNumber())
    }

    companion object
}
