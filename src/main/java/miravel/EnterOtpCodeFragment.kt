/*
 * Hosts the one-time-passcode entry screen. The fragment reads its arguments, builds the view
 * model through a factory that looks its collaborators up on AppComponent, and renders a Compose
 * UI. The composables keep no screen data of their own. EnterOtpCodeState draws one
 * EnterOtpCodeState snapshot and turns taps, keyboard actions and lifecycle start and stop into
 * OtpEvent values, which EnterOtpCode routes to view model calls. The uiState field picks the
 * status messages, the loader overlay and the error snackbar, while resendOtpUiState and
 * sendLimitExceeded drive the resend link. onCreate must assign the SMS service before the
 * composition first asks the factory for the view model.
 */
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dalmefen.phoenix.animation.SuccessFailAnimationView
import app.ui.composables.AgentState
import app.ui.composables.OnStartEffect
import app.ui.composables.OnStopEffect
import app.ui.composables.linkButton
import app.ui.composables.networkErrorSnackbar
import app.ui.composables.primaryButton
import app.ui.composables.serviceErrorSnackbar
import app.resources2.R
import kotlinx.coroutines.delay
import app.theme2.AppColors
import app.theme2.MsmAppTheme
import analytics.NextButton
import analytics.ResendCodeButtonAlt
import analytics.SimpleInteraction

/**
 * Lifecycle order the class relies on: onCreate fills smsAutofillService, onCreateView returns a
 * ComposeView whose first composition creates the view model, and onResume reports the passcode
 * screen key each time the fragment returns to the foreground.
 */
internal class EnterOtpCodeFragment : Fragment() {

    /**
     * lateinit, so reading it before onCreate has run throws UninitializedPropertyAccessException;
     * the factory reads it when it creates the view model.
     */
    private lateinit var smsAutofillService: SmsRetrieverContract

    /**
     * Handed to the view model as attemptsRemaining; newInstance stores -1 here when the caller
     * passes null, the same value as this delegate's default.
     */
    private var sendOtpAttemptsLeft: Int by intArgument(-1)

    /**
     * Only used to format the description text and its accessibility label; it is passed through
     * without any check.
     */
    private var mobilePhoneEnding: String by stringArgument("")

    /**
     * Passed to the view model as autoResendEnabled; the delegate default is true.
     */
    private var fromIdentify: Boolean by booleanArgument(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen here, before onCreateView, because the view model factory reads this field
        // during the first composition.
        smsAutofillService = AppComponent.fragmentHelper(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        // The composition is created lazily; nothing in setContent runs until the view is attached
        // and composed.
        return ComposeView(context).apply {
            // Ties the composition to the fragment's view tree lifecycle rather than to window
            // detachment, so when the view is destroyed, for example while the fragment sits on
            // the back stack, the composition and its effects are disposed and then rebuilt with
            // the next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The view model lookup happens inside composition, so it runs on the first
            // composition, after onCreate has set the SMS service.
            setContent { ViewModelHost() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from another screen reports the
        // one-time passcode key again.
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.MobileKeys.instance.getOneTimePasscode())
    }

    @Composable
    private fun ViewModelHost() {
        // viewModel() returns the instance already stored for this owner when one exists. The
        // factory, and the argument values it reads, is used only when none is stored yet.
        // checkNotNull throws IllegalStateException with the given message if the composition
        // provides no owner.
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
        // Only mobilePhoneEnding is passed down directly; the other arguments reach the screen
        // through the view model built by the factory.
        EnterOtpCode(viewModel, mobilePhoneEnding)
    }

    companion object {
        /**
         * Sets the three argument properties on a new fragment; read back later by the factory and
         * the screen.
         */
        internal fun newInstance(fromIdentify: Boolean, sendOtpAttemptsLeft: Int?, mobilePhoneEnding: String) =
            EnterOtpCodeFragment().apply {
                // A null attempts count becomes -1, so null and the delegate default look the same
                // to the view model.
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
            // with(AppComponent) lets each lookup below be written as a bare call, each scoped to
            // the fragment.
            return with(AppComponent) {
                // The fragment's argument properties are read once, when the view model is
                // created; later changes to them do not reach an existing instance.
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

/**
 * Enter OTP Code screen composable - Entry point with ViewModel connection.
 */
@Composable
internal fun EnterOtpCode(enterOtpViewModel: MiraVelViewModel, mobilePhoneEnding: String) {
    // onEvent is the single path from the UI to the view model; the state is read fresh on each
    // composition of this function.
    EnterOtpCodeState(
        state = enterOtpViewModel.getState(),
        onEvent = { otpEvent ->
            with(enterOtpViewModel) {
                when (otpEvent) {
                    is OtpEvent.CodeUpdated -> onCodeChanged(otpEvent.code)
                    // Each button tap is tracked with its analytics key before the matching view
                    // model call runs.
                    OtpEvent.ResendRequested -> {
                        trackEvent(SimpleInteraction(ResendCodeButtonAlt))
                        requestOtp()
                    }
                    OtpEvent.Submitted -> {
                        trackEvent(SimpleInteraction(NextButton))
                        submitCode()
                    }
                    OtpEvent.Loading -> {
                        // Because OtpEvent.Loading comes from the start effect, these three calls
                        // repeat every time the screen returns from the background, not only on
                        // first display.
                        startSmsListener()
                        onResendClicked()
                        trackCodeScreenShown()
                    }
                    OtpEvent.Closed -> {
                        cancelTimer()
                        stopSmsListener()
                    }
                    // Failed is sent only from the action button of a network or service error
                    // snackbar below, so this retry follows an error state.
                    OtpEvent.Failed -> onRetryClicked()
                    // Dismissed and TimedOut both return to idle; TimedOut is sent three seconds
                    // after an Expired error appears.
                    OtpEvent.Dismissed -> setIdle()
                    // Cancelled and Completed both leave the screen through navigateBack;
                    // Completed is sent when the result animation's callback fires.
                    OtpEvent.Cancelled -> navigateBack()
                    OtpEvent.Completed -> navigateBack()
                    OtpEvent.TimedOut -> setIdle()
                }
            }
        },
        mobilePhoneEnding = mobilePhoneEnding
    )
}

/**
 * Screen content: owns the snackbar host state, forwards lifecycle start/stop
 * and renders the OTP form, the loader overlay and the error snackbars.
 */
@Composable
internal fun EnterOtpCodeState(
    state: EnterOtpCodeState,
    onEvent: (OtpEvent) -> Unit = {},
    mobilePhoneEnding: String = ""
) {
    // remember keeps one host across recompositions, so a snackbar queued in one pass is still
    // shown after the next.
    val snackbarHostState = remember { SnackbarHostState() }
    // Null when no keyboard controller is available, so the hide() calls below use ?. and then do
    // nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Loading and Closed are a pair. Loading begins the SMS listener and resend timer, and
    // Closed cancels both, so neither keeps running while the screen is stopped.
    OnStartEffect { onEvent(OtpEvent.Loading) }
    OnStopEffect { onEvent(OtpEvent.Closed) }

    MsmAppTheme {
        Surface {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .systemBarsPadding()
            ) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { EnterOtpCodeTopBar() },
                    snackbarHost = {
                        SnackbarHost(snackbarHostState, Modifier.systemBarsPadding())
                    },
                    containerColor = Color.White,
                ) { paddingValues ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.enter_otp_code_title),
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            modifier = Modifier
                                .testTag("enter_otp_code_text")
                                .semantics {
                                    // The semantics block is not a composable context, so
                                    // stringResource cannot be used here and the accessibility
                                    // string is read through the Context, formatted with the same
                                    // mobilePhoneEnding.
                                    contentDescription = context.getString(
                                        R.string.enter_otp_code_description_accessibility,
                                        mobilePhoneEnding
                                    )
                                },
                            text = stringResource(R.string.enter_otp_code_description, mobilePhoneEnding),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                        // The field shows state.code exactly as the state holds it; what a change
                        // keeps or drops is decided by the view model's onCodeChanged.
                        OtpCodeTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("enter_otp_code_field"),
                            value = state.code,
                            onDone = {
                                if (state.buttonEnabled) {
                                    // Only reached while buttonEnabled is true, so the keyboard
                                    // Done key follows the same rule as the confirm button; when
                                    // the button is disabled, Done does nothing.
                                    keyboardController?.hide()
                                    onEvent(OtpEvent.Submitted)
                                }
                            },
                            label = { OtpCodeLabel() },
                            onValueChange = { onEvent(OtpEvent.CodeUpdated(it)) },
                        )

                        // Each status area matches a single uiState: equality for Resending and
                        // Idle, a type check for Expired.
                        AnimatedVisibility(visible = state.uiState == VerificationState.Resending) {
                            CodeSentMessage()
                        }
                        AnimatedVisibility(visible = state.uiState == VerificationState.Idle) {
                            CodeResentMessage()
                        }
                        AnimatedVisibility(visible = state.uiState is VerificationState.Expired) {
                            // Clears the error again three seconds after it is shown
                            LaunchedEffect(state.uiState) {
                                // Keyed on the uiState value, so a new Expired value restarts the
                                // three-second wait. If the content leaves composition first, the
                                // pending delay is cancelled and TimedOut is not sent.
                                delay(3000)
                                onEvent(OtpEvent.TimedOut)
                            }

                            Text(
                                text = stringResource(R.string.enter_otp_code_error),
                                modifier = Modifier
                                    .padding(horizontal = 14.dp)
                                    .padding(top = 8.dp),
                                color = colorResource(R.color.otp_error_text),
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        linkButton(
                            modifier = Modifier.testTag("enter_otp_code_resend_button"),
                            text = when {
                                // Checked first, so the limit text wins even during a countdown.
                                // For example, a Timeout of 30 seconds shows the limit text when
                                // sendLimitExceeded is true, and otherwise shows the countdown
                                // string formatted with 30.
                                state.sendLimitExceeded -> stringResource(R.string.enter_otp_code_resend_limit)
                                // The else branch is reached only when resendOtpUiState is a Timeout,
                                // so the explicit cast below cannot fail.
                                state.resendOtpUiState !is OtpRequestState.Timeout ->
                                    stringResource(R.string.enter_otp_code_resend)
                                else -> stringResource(
                                    R.string.enter_otp_code_resend_countdown,
                                    (state.resendOtpUiState as OtpRequestState.Timeout).timeoutSeconds
                                )
                            },
                            uiState = state.resendButtonState(),
                            onClick = {
                                onEvent(OtpEvent.ResendRequested)
                            }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Enabled by the same buttonEnabled flag that gates the keyboard Done
                        // action, so both submit paths hide the keyboard and send Submitted under
                        // one rule.
                        primaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("enter_otp_code_confirm_button"),
                            text = stringResource(R.string.enter_otp_code_confirm),
                            enabled = state.buttonEnabled,
                            onClick = {
                                keyboardController?.hide()
                                onEvent(OtpEvent.Submitted)
                            }
                        )
                    }

                    // Loading animation overlay using SuccessFailAnimationView
                    AnimatedVisibility(
                        visible = state.uiState == VerificationState.Loading ||
                            state.uiState == VerificationState.Submitting ||
                            state.uiState == VerificationState.Cancelled ||
                            state.uiState is VerificationState.OtpVerificationComplete,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Fills the whole area with the loader background while the overlay is
                        // visible, and fades in and out with it.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("enter_opt_loader")
                                .background(colorResource(R.color.otp_loader_background))
                        ) {
                            // factory runs once per created view and sets the start text; update
                            // then applies the current uiState to that same view. Inflating with a
                            // null parent ignores the XML root's layout params, so sizing comes
                            // from the modifier, and the root must be a SuccessFailAnimationView
                            // or the cast throws ClassCastException.
                            AndroidView(
                                factory = { context ->
                                    val layout = LayoutInflater.from(context)
                                        .inflate(R.layout.view_success_fail_animation, null)
                                    val successFailAnimationView = layout as SuccessFailAnimationView
                                    successFailAnimationView.showStartText(R.string.otp_loader_text)
                                    successFailAnimationView
                                },
                                modifier = Modifier.fillMaxSize(),
                                update = { view ->
                                    when (val currentState = state.uiState) {
                                        is VerificationState.OtpVerificationComplete -> {
                                            // Success and failure differ only in the animation
                                            // direction and text; both send Completed, which
                                            // navigates back, once the animation's callback runs.
                                            if (currentState.success) {
                                                view.showResult(positive = true, transitionText = R.string.otp_success_text) {
                                                    onEvent(OtpEvent.Completed)
                                                }
                                            } else {
                                                view.showResult(positive = false, transitionText = R.string.otp_failure_text) {
                                                    onEvent(OtpEvent.Completed)
                                                }
                                            }
                                        }
                                        VerificationState.Loading -> {
                                            view.showResult(positive = false, transitionText = R.string.otp_failure_text) {
                                                onEvent(OtpEvent.Cancelled)
                                            }
                                        }
                                        VerificationState.Submitting -> {
                                            view.showResult(positive = false, transitionText = R.string.otp_failure_text) {
                                                onEvent(OtpEvent.Dismissed)
                                            }
                                        }
                                        else -> {
                                            // No animation for other states
                                        }
                                    }
                                }
                            )
                        }
                    }

                    // Show error snackbars based on UI state
                    when (state.uiState) {
                        is VerificationState.VerificationError.NetworkError -> {
                            // Only a press on the snackbar's action sends Failed; a dismissal
                            // without the action leaves the state as it is.
                            networkErrorSnackbar(state.uiState, snackbarHostState) { result ->
                                if (result == SnackbarResult.ActionPerformed) {
                                    onEvent(OtpEvent.Failed)
                                }
                            }
                        }
                        is VerificationState.VerificationError.ServiceError -> {
                            // Same handling as the network error: only the action result triggers
                            // the retry.
                            serviceErrorSnackbar(state.uiState, snackbarHostState) { result ->
                                if (result == SnackbarResult.ActionPerformed) {
                                    onEvent(OtpEvent.Failed)
                                }
                            }
                        }
                        else -> {
                            // No snackbar for other states
                        }
                    }
                }
            }
        }
    }
}

/**
 * Converts the OTP resend state to the generic AgentState used by the resend button.
 *
 * State mapping:
 * - sendLimitExceeded -> Disabled
 * - resendOtpUiState Sending -> Idle (clickable)
 * - resendOtpUiState Verifying -> Loading (spinner)
 * - anything else -> Disabled
 */
private fun EnterOtpCodeState.resendButtonState(): AgentState = when {
    // The limit check runs first, so a Sending state with sendLimitExceeded true still gives
    // Disabled.
    this.sendLimitExceeded -> AgentState.Disabled
    this.resendOtpUiState is OtpRequestState.Sending -> AgentState.Idle
    this.resendOtpUiState is OtpRequestState.Verifying -> AgentState.Loading
    else -> AgentState.Disabled
}

/**
 * OTP code text field component - single line numeric input that reports the Done IME action.
 */
@Composable
private fun OtpCodeTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onDone: () -> Unit = {},
    label: (@Composable () -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // KeyboardType.Number only chooses the on-screen keyboard; pasted or hardware-typed text is
    // not filtered here and reaches onValueChange unchanged.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.textPrimary,
            backgroundColor = Color.White,
            cursorColor = AppColors.textPrimary,
            focusedIndicatorColor = AppColors.accent,
            unfocusedIndicatorColor = AppColors.accent,
            focusedLabelColor = Color.Gray,
            unfocusedLabelColor = Color.Gray
        )
    )
}
