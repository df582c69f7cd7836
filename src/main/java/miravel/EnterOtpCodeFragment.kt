package miravel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.OnboardingKeys
import app.resources2.booleanArgument
import app.resources2.intArgument
import app.resources2.stringArgument
import auth.sms.SmsRetrieverContract
import com.dalmefen.phoenix.AppComponent
import androidx.compose.material3.MaterialTheme

/**
 * Hosts the OTP entry screen as a Compose view, and passes its arguments and services into the
 * view model.
 */
internal class EnterOtpCodeFragment : Fragment() {

    private lateinit var smsAutofillService: SmsRetrieverContract

    /**
     * Holds -1 when no attempt count was given; newInstance maps null to the same value.
     */
    private var sendOtpAttemptsLeft: Int by intArgument(-1)

    private var mobilePhoneEnding: String by stringArgument("")

    private var fromIdentify: Boolean by booleanArgument(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, before any view exists, because ViewModelFactory reads this field
        // during composition.
        smsAutofillService = AppComponent.fragmentHelper(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ViewModelHost() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another view.
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.MobileKeys.instance.getOneTimePasscode())
    }

    @Composable
    private fun ViewModelHost() {
        // viewModel returns the existing instance for the owner, so the factory reads the
        // arguments only on first creation.
        val viewModel: MiraVelViewModel = viewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = ViewModelFactory(this)
        )

        MaterialTheme {
            ScreenContent(viewModel)
        }
    }

    @Composable
    private fun ScreenContent(viewModel: MiraVelViewModel) {
        EnterOtpCode(viewModel, mobilePhoneEnding)
    }

    companion object {
        internal fun newInstance(fromIdentify: Boolean, sendOtpAttemptsLeft: Int?, mobilePhoneEnding: String) =
            EnterOtpCodeFragment().apply {
                // A null count becomes -1, the same value as the argument default.
                this.sendOtpAttemptsLeft = sendOtpAttemptsLeft ?: -1
                this.mobilePhoneEnding = mobilePhoneEnding
                this.fromIdentify = fromIdentify
            }
    }

    class ViewModelFactory(
        private val fragment: EnterOtpCodeFragment,
    ) : ViewModelProvider.Factory {

        /**
         * Always builds MiraVelViewModel whatever modelClass asks for; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return with(AppComponent) {
                MiraVelViewModel(
                    attemptsRemaining = fragment.sendOtpAttemptsLeft,
                    autoResendEnabled = fragment.fromIdentify,
                    dispatcher = routeGuard(fragment),
                    otpAppService = remoteConfig(fragment),
                    analyticsService = customerSupport(fragment),
                    navigationService = networkClient(fragment),
                    smsAutofillAppService = fragment.smsAutofillService,
                    creditReportAppService = surveyService(fragment),
                    timerService = notifier(fragment)
                )
            } as T
        }
    }
}
