/*
 * Runs a one-time-code screen: it requests a code, counts down before a resend, verifies a
 * six-digit entry, records a step-up and then posts a success result. The three flows uiState,
 * phoneNumber and phoneNumberVerified are merged into screenState for the UI, while the entered
 * digits live in Compose state. Order matters: a successful sendOtpCode stores the returned
 * tokenId in submittedPhoneNumber, and verifyOtp passes that value on. Both success paths end in
 * setOtpStepUp, which sends MfaSuccess on events.
 */
package app.feature

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import analytics.OnboardingKeys
import analytics.ResendCodeButton
import analytics.SimpleInteraction
import app.logging.ErrorLogger
import app.mfa.otp.MfaSuccessCredentialsRefresher
import app.mfa.otp.RefreshCredentialsAfterMfaSuccessUseCase
import app.mfa.otp.RefreshCredentialsUseCase
import app.mfa.otp.StepUpResult
import app.mfa.otp.StepUpUpdater
import app.mfa.otp.TimerFactory
import com.dalmefen.phoenix.auth.elleza.usecase.MfaAuthUseCase
import com.dalmefen.phoenix.auth.elleza.usecase.MfaSendOtpUseCaseException
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MfaOtpViewModel(
    private val mfaSendOneTimePasswordUseCase: MfaAuthUseCase,
    private val mfaVerifyOneTimePasscodeUseCase: MfaSuccessCredentialsRefresher,
    private val setMfaOtpStepUpUseCase: StepUpUpdater,
    private val analyticsService: AnalyticsService,
    private val errorLoggingProvider: ErrorLogger,
    private val refreshCredentialsUseCase: RefreshCredentialsAfterMfaSuccessUseCase,
    private val signOutUseCase: RefreshCredentialsUseCase,
    private val dpopRepository: DpopBondsmithRepository,
    timerFactory: TimerFactory,
) : ViewModel() {

    /**
     * Capacity 1 lets one MfaSuccess wait for a collector; a second send suspends until the first
     * is received.
     */
    val events = Channel<MfaResult>(1)

    /**
     * The timer runs in viewModelScope, so it stops when the ViewModel is cleared, and it is
     * restarted only after a successful send.
     */
    private val countdownTimer = timerFactory.createTimer(60, viewModelScope)
    private val uiState = MutableStateFlow<VerifyState>(VerifyState.Entry)
    private val phoneNumber = MutableStateFlow("")
    private val phoneNumberVerified = MutableStateFlow(false)
    /**
     * Emits a new combined state whenever any of the three flows changes; all three are
     * StateFlows, so there is a value from the start.
     */
    private val combinedState = combine(uiState, phoneNumber, phoneNumberVerified) { uiState, phoneNumber, isPhoneNumberVerified ->
        MfaOneTimePasswordUiState(uiState, phoneNumber, isPhoneNumberVerified)
    }
    /**
     * The upstream stays active for 5000 ms after the last collector leaves, so a brief loss of
     * collectors does not restart it; until it emits, readers see the default
     * MfaOneTimePasswordUiState().
     */
    val screenState = combinedState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        MfaOneTimePasswordUiState()
    )

    private val errorMessageState = mutableStateOf("")
    /**
     * A null timeRemaining maps to 0, so the UI always gets a number.
     */
    var remainingSeconds = countdownTimer
        .stateFlow
        .map { it.timeRemaining ?: 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
        private set

    private val submittedPhoneNumberState = mutableStateOf("")
    /**
     * Despite its name, this holds the tokenId from the last successful send, or an empty string
     * before that or while a send is running; verifyOtp passes it as the second argument.
     */
    private var submittedPhoneNumber: String
        get() = submittedPhoneNumberState.value
        set(phoneNumber) {
            submittedPhoneNumberState.value = phoneNumber
        }

    // Digits of the one-time code entered so far.
    var errorMessage: String
        get() = errorMessageState.value
        /**
         * Only this class can write the value; it is backed by mutableStateOf, so composables that
         * read errorMessage recompose on each change.
         */
        private set(message) {
            errorMessageState.value = message
        }

    /**
     * Only Exception instances are logged, so a null cause or an Error is skipped; the entered
     * digits are cleared before the new state is set.
     */
    private fun resetStateAfterError(state: VerifyState, exception: Throwable? = null) {
        if (exception is Exception) {
            errorLoggingProvider.logError(exception)
        }

        errorMessage = ""
        uiState.update { state }
    }

    private fun logAnalyticsEvent() {
        analyticsService.onNavigate(
            SimpleInteraction(
                component = ResendCodeButton
            )
        )
    }

    private fun verifyOtp(otpCode: String) {
        uiState.update { VerifyState.VerifyCodeState.Loading }
        viewModelScope.launch {
            // The public JWK is fetched again on every verification; of the error results, only
            // ExpiredCode, InvalidCode and RetriesExceeded pass their cause along for logging.
            when (val result = mfaVerifyOneTimePasscodeUseCase.execute(otpCode, submittedPhoneNumber, dpopRepository.getPublicJwk())) {
                is MfaSuccessCredentialsRefresher.VerifyOtpState.ExpiredCode -> {
                    resetStateAfterError(state = VerifyState.VerifyCodeState.ExpiredCode(result.cause), exception = result.cause)
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.InvalidCode -> {
                    resetStateAfterError(state = VerifyState.VerifyCodeState.InvalidCode(result.cause), exception = result.cause)
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.RetriesExceeded -> {
                    resetStateAfterError(state = VerifyState.VerifyCodeState.RetriesExceeded(result.cause), exception = result.cause)
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.NetworkError -> {
                    resetStateAfterError(state = VerifyState.VerifyCodeState.NetworkError(result.cause))
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.Unknown -> {
                    resetStateAfterError(state = VerifyState.VerifyCodeState.SomethingWentWrong(result.cause))
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.Verified -> {
                    // Success is shown before the step-up finishes, because setOtpStepUp starts
                    // its own coroutine.
                    uiState.update { VerifyState.VerifyCodeState.Success }
                    setOtpStepUp()
                }
                is MfaSuccessCredentialsRefresher.VerifyOtpState.Unverified -> {
                    // Unlike the error branches, this one keeps the entered digits;
                    // refreshAndCheckVerification can retry from here.
                    uiState.update { VerifyState.VerifyCodeState.FailedToRefreshMFAState }
                }
            }
        }
    }

    private fun setOtpStepUp() {
        viewModelScope.launch {
            // A failed step-up is only logged; MfaSuccess is still sent, so the flow goes on.
            val setStepUp = setMfaOtpStepUpUseCase.updateStepUp(true)
            if (setStepUp is StepUpUpdater.StepUpUpdateResult.Failure) {
                errorLoggingProvider.logError(IllegalStateException("Failed to record MFA OTP step-up preference", setStepUp.error))
            }
            events.send(element = MfaResult.MfaSuccess)
        }
    }

    fun signOut() {
        viewModelScope.launch {
            val signOut = signOutUseCase.execute()
            // Only a failure is acted on, and only by logging; this does not change uiState.
            if (signOut is StepUpResult.Failure) {
                errorLoggingProvider.logError(signOut.error)
            }
        }
    }

    fun resetToPhoneEntry() {
        // Sets the send-code error-closed state.
        uiState.update { VerifyState.SendCodeState.ErrorClosed }
    }

    fun showIdleState() {
        // Sets the verify-code error-closed state.
        uiState.update { VerifyState.VerifyCodeState.ErrorClosed }
    }

    fun resendOtpCode() {
        // Clears the entered digits first; the analytics event is logged right after the send
        // starts, whatever its result.
        errorMessage = ""
        sendOtpCode()

        logAnalyticsEvent()
    }

    fun refreshAndCheckVerification() {
        uiState.update { VerifyState.VerifyCodeState.Loading }
        viewModelScope.launch {
            // A true result follows the same path as a Verified result from verifyOtp.
            if (refreshCredentialsUseCase.execute()) {
                uiState.update { VerifyState.VerifyCodeState.Success }
                setOtpStepUp()
            } else {
                uiState.update { VerifyState.VerifyCodeState.FailedToRefreshMFAState }
            }
        }
    }

    fun sendOtpCode() {
        // Cleared before the request, so a verification started during the send passes an empty
        // token, not the previous one.
        submittedPhoneNumber = ""
        uiState.update { VerifyState.SendCodeState.Loading }
        viewModelScope.launch {
            // The phone number is sent only while it is unverified; otherwise phone is null.
            when (val result = mfaSendOneTimePasswordUseCase.sendOtp(phone = phoneNumberIfUnverified)) {
                is MfaAuthUseCase.SendOtpOutcome.Success -> {
                    submittedPhoneNumber = result.tokenId
                    uiState.update { VerifyState.SendCodeState.Success }

                    // Only a successful send restarts the countdown; every failure leaves the
                    // timer as it was.
                    countdownTimer.restart()
                }
                is MfaAuthUseCase.SendOtpOutcome.Failure -> {
                    val exception = result.cause
                    // Only the two phone-number exceptions are logged; every other cause reaches
                    // the UI through SomethingWentWrong without being logged.
                    when (exception) {
                        is MfaSendOtpUseCaseException.MissingPhoneNumber,
                        is MfaSendOtpUseCaseException.PhoneNumberCheckFailure -> {
                            errorLoggingProvider.logError(exception)
                        }
                        else -> {
                        }
                    }
                    uiState.update { VerifyState.SendCodeState.SomethingWentWrong(exception) }
                }
                is MfaAuthUseCase.SendOtpOutcome.RateLimited -> {
                    uiState.update { VerifyState.SendCodeState.TooManyRequests(result.cause) }
                }
                is MfaAuthUseCase.SendOtpOutcome.NetworkFailure -> {
                    uiState.update { VerifyState.SendCodeState.NetworkError(result.cause) }
                }
            }
        }
    }

    // A complete six-digit code is verified as soon as it is entered.
    fun onOtpDigitsEntered(entry: String) {
        // Longer entries are dropped: "1234567" is neither stored nor verified, so the last
        // six-digit value stays on screen.
        if (entry.length <= 6) {
            errorMessage = entry
        }

        // Each call with exactly six characters starts a new verification, even for a code that
        // was already sent.
        if (entry.length == 6) {
            verifyOtp(entry)
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber
    }

    fun setPhoneNumberVerified(verified: Boolean) {
        phoneNumberVerified.value = verified
    }

    fun trackOtpCompletion() {
        // A verified phone maps to the authentication key; an unverified one maps to the enrolment
        // key.
        analyticsService.onUrl(
            when (phoneNumberVerified.value) {
                true -> OnboardingKeys.AccountPhoneKeys.instance.smsOtpAuthentication
                else -> OnboardingKeys.AccountPhoneKeys.instance.smsOtpEnrolment
            }
        )
    }

    // Only an unverified phone number is sent along with the OTP request.
    private val phoneNumberIfUnverified: String?
        get() = when (phoneNumberVerified.value) {
            // For example, an unverified "5551234" is passed to sendOtp as is, while a verified
            // number sends null.
            false -> phoneNumber.value
            true -> null
        }
}
