/*
 * Drives the OTP code screen through one Compose MutableState of EnterOtpCodeState, which every
 * change replaces with a copy of the current value. requestOtp sends a code, stores the send time
 * on success, and then either flags the send limit or calls checkResend. checkResend compares that
 * time against a 30-second gap and runs a one-second countdown through timerService. submitCode
 * collects verifyOtp and maps each CreditProfileState to a VerificationState, handing any credit
 * report to creditReportAppService. The SMS listener feeds the first six-digit run of a message
 * into onCodeChanged.
 */
package miravel

import analytics.AnalyticsEvent
import analytics.ResendCodeLimitExceededButton
import analytics.ScreenActions
import analytics.SiteImpressionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.creditreport.CreditReportProvider
import app.creditreport.ReportDeclined
import app.creditreport.ReportQueued
import app.media.PlatformCallbacks
import app.platform.NavigationService
import auth.sms.SmsRetrieverContract
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.Hub

internal class MiraVelViewModel(
    attemptsRemaining: Int?,
    private val autoResendEnabled: Boolean,
    private val dispatcher: CoroutineDispatcher,
    private val otpAppService: OtpAppService,
    private val analyticsService: ScreenActions,
    private val navigationService: NavigationService,
    private val smsAutofillAppService: SmsRetrieverContract,
    private val creditReportAppService: CreditReportProvider,
    private val timerService: PlatformCallbacks,
) : ViewModel() {

    /**
     * If attemptsRemaining is 0, the screen opens with sendLimitExceeded set and resend Idle; null
     * or any other count opens with resend in the Sending state.
     */
    private val state: MutableState<EnterOtpCodeState> = mutableStateOf(
        EnterOtpCodeState(
            resendOtpUiState = if (attemptsRemaining == 0) OtpRequestState.Idle else OtpRequestState.Sending,
            uiState = VerificationState.Resending,
            sendLimitExceeded = attemptsRemaining == 0
        )
    )

    private fun setState(newState: EnterOtpCodeState) {
        state.value = newState
    }

    private fun getResendStatus(): ResendWaitState {
        val current: Long = System.currentTimeMillis()
        val lastResendTime: Long = otpAppService.loadTimestamp()

        // toSeconds truncates, so 12,900 ms elapsed counts as 12 s and yields Yes(18); a timestamp
        // of 0 gives a huge elapsed value and therefore Ready.
        val timeElapsed: Long = TimeUnit.MILLISECONDS.toSeconds(current - lastResendTime)
        // Minimum number of seconds between two code sends
        val resendInterval = 30L

        return if (timeElapsed >= resendInterval) {
            ResendWaitState.Ready
        } else {
            ResendWaitState.Yes(resendInterval - timeElapsed)
        }
    }

    /**
     * resendOtpUiState is set to Timeout(seconds) before scheduling so the full count shows at
     * once; each tick then subtracts one and the finish callback switches back to Sending.
     */
    private fun startResendTimer(idleAfterTimer: Boolean, seconds: Long) {
        val uiState = if (idleAfterTimer) VerificationState.Idle else VerificationState.Resending
        setState(
            getState().copy(
                resendOtpUiState = OtpRequestState.Timeout(seconds),
                uiState = uiState
            )
        )

        timerService.schedule(
            millisInFuture = TimeUnit.SECONDS.toMillis(seconds),
            countDownInterval = TimeUnit.SECONDS.toMillis(1),
            onTickCallback = ::onTimerTick,
            onFinishCallback = ::onTimerFinished
        )
    }

    private fun onTimerTick() {
        // Decrements only while the state is still Timeout, for example Timeout(18) becomes
        // Timeout(17), so ticks arriving after another branch has set Idle or Verifying are
        // ignored.
        when (val resendState = getState().resendOtpUiState) {
            is OtpRequestState.Timeout -> {
                setState(
                    getState().copy(
                        resendOtpUiState = OtpRequestState.Timeout(
                            timeoutSeconds = resendState.timeoutSeconds - 1
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Changes only resendOtpUiState and leaves uiState as it was.
     */
    private fun onTimerFinished() {
        setState(
            getState().copy(
                resendOtpUiState = OtpRequestState.Sending
            )
        )
    }

    /**
     * A pending wait starts the timer; Ready ends the countdown, as one a stop cancelled.
     */
    private fun checkResend(resend: Boolean) {
        // resend is passed through as idleAfterTimer, so it picks whether uiState becomes Idle or
        // Resending during the wait.
        when (val timer = getResendStatus()) {
            is ResendWaitState.Yes -> startResendTimer(resend, timer.timeRemaining)
            else -> onTimerFinished()
        }
    }

    /**
     * A stored value of 0 counts as no earlier send.
     */
    private fun hasResendTimestamp() = otpAppService.loadTimestamp() != 0L

    private fun onSmsReceived(message: String?) {
        // Takes the first six-digit sequence of the SMS as the code
        message?.let {
            // Within a longer digit run such as 1234567 this takes 123456; if there is no match or
            // the message is null, the code stays unchanged.
            Regex("[0-9]{6}").find(it)?.groupValues?.firstOrNull()?.let(::TextFieldValue)?.also(::onCodeChanged)
        }
        // The listener stops after the first message, whether or not it held a code.
        stopSmsListener()
    }

    fun cancelTimer() {
        timerService.cancel()
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsService.onNavigate(event)
    }

    fun trackCodeScreenShown() {
        if (getState().sendLimitExceeded) {
            analyticsService.onNavigate(
                SiteImpressionEvent(ResendCodeLimitExceededButton)
            )
        }
    }

    fun stopSmsListener() {
        smsAutofillAppService.stop()
    }

    /**
     * Non-digits are dropped and the text is cut to six characters, so "12a34 567" becomes
     * "123456" and enables the button, while "12-3" becomes "123" and leaves it disabled; copy
     * keeps newCode's other fields.
     */
    fun onCodeChanged(newCode: TextFieldValue) {
        newCode.text
            .filter { it.isDigit() }
            .let { digits -> digits.slice(0 until minOf(6, digits.length)) }
            .let {
                newCode.copy(
                    text = it
                )
            }.let { code ->
                setState(
                    getState().copy(
                        code = code,
                        buttonEnabled = code.text.length == 6
                    )
                )
            }
    }

    fun submitCode() {
        // uiState changes before the launch so the screen reacts immediately; the code is read
        // from state when the coroutine runs.
        setState(getState().copy(uiState = VerificationState.Cancelled))

        viewModelScope.launch {
            otpAppService.verifyOtp(getState().code.text)
                .flowOn(dispatcher)
                .collectLatest { verifyState ->
                    setState(
                        when (verifyState) {
                            is CreditProfileState.Unavailable -> getState().copy(
                                uiState =
                                VerificationState.VerificationError.ServiceError(isOtpResendError = false)
                            )

                            is CreditProfileState.Error -> getState().copy(
                                uiState =
                                VerificationState.VerificationError.NetworkError(isOtpResendError = false)
                            )

                            is CreditProfileState.Expired -> getState().copy(
                                uiState = VerificationState.Expired
                            )

                            is CreditProfileState.Loading -> getState().copy(
                                uiState = VerificationState.Submitting
                            )

                            is CreditProfileState.CreditProfile -> verifyState.run {
                                // A successful verification sends two analytics calls, queues the
                                // report, and then completes with true.
                                analyticsService.onPolicy(analytics.PelbeVexRegisteredEvent)
                                analyticsService.onName(
                                    verifyState.creditReport.dashboard.creditBand.value.value
                                )
                                creditReportAppService.provideCreditReport(
                                    ReportQueued,
                                    verifyState.creditReport
                                )
                                getState().copy(uiState = VerificationState.OtpVerificationComplete(true))
                            }

                            is CreditProfileState.Empty -> {
                                // No profile is reported as ReportDeclined and completes with
                                // false.
                                creditReportAppService.provideCreditReport(ReportDeclined)
                                getState().copy(uiState = VerificationState.OtpVerificationComplete(false))
                            }
                        }
                    )
                }
        }
    }

    fun navigateBack() {
        navigationService.navigate(Hub(tabSelection = 1))
    }

    fun setLoading() {
        setState(getState().copy(uiState = VerificationState.Loading))
    }

    /**
     * Every writer copies from this snapshot, so fields it does not name keep their current
     * values.
     */
    fun getState(): EnterOtpCodeState = state.value

    fun setIdle() {
        setState(getState().copy(uiState = VerificationState.Resending))
    }

    fun setSuccess() {
        setState(getState().copy(uiState = VerificationState.Pending))
    }

    fun onResendClicked() {
        // Order matters: the limit check wins, then a stored send time only starts or clears the
        // countdown and never sends. Only with no stored time and autoResendEnabled does it send;
        // otherwise nothing happens.
        when {
            getState().sendLimitExceeded -> {
                setState(getState().copy(resendOtpUiState = OtpRequestState.Idle))
            }
            hasResendTimestamp() -> {
                checkResend(false)
            }
            autoResendEnabled -> {
                requestOtp(false)
            }
        }
    }

    fun startSmsListener() {
        smsAutofillAppService.start(::onSmsReceived)
    }

    fun onRetryClicked() {
        when (getState().uiState) {
            is VerificationState.VerificationError -> {
                // Errors from sending carry isOtpResendError = true and retry the send;
                // verification errors carry false and resubmit the code.
                when ((getState().uiState as VerificationState.VerificationError).isOtpResendError) {
                    true -> requestOtp()
                    false -> submitCode()
                }
            }
            else -> Unit
        }
    }

    /**
     * resend defaults to true for retries and other callers; onResendClicked passes false. The
     * value decides whether uiState becomes Idle or Resending after a successful send.
     */
    fun requestOtp(resend: Boolean = true) {
        viewModelScope.launch {
            setState(
                getState().copy(
                    resendOtpUiState = OtpRequestState.Verifying,
                    uiState = VerificationState.Resending
                )
            )

            otpAppService.sendOtp()
                .flowOn(dispatcher)
                .collectLatest {
                    when (it) {
                        // Failure and Locked return resend to Sending and flag the error as a send
                        // error, so onRetryClicked calls requestOtp again.
                        OtpVerifyState.Failure -> setState(
                            getState().copy(
                                resendOtpUiState = OtpRequestState.Sending,
                                uiState = VerificationState.VerificationError.NetworkError(isOtpResendError = true)
                            )
                        )
                        OtpVerifyState.Locked -> setState(
                            getState().copy(
                                resendOtpUiState = OtpRequestState.Sending,
                                uiState = VerificationState.VerificationError.ServiceError(isOtpResendError = true)
                            )
                        )
                        is OtpVerifyState.Success -> {
                            // The time is saved before checkResend runs, so elapsed is about 0 and
                            // the countdown usually starts at Yes(30).
                            otpAppService.saveTimestamp(System.currentTimeMillis())

                            when (it.attemptsRemaining) {
                                // No attempts left: resend goes Idle, the limit flag is set and
                                // the impression is reported, with no countdown.
                                0 -> {
                                    val uiState = if (resend) VerificationState.Idle else VerificationState.Resending

                                    setState(
                                        getState().copy(
                                            resendOtpUiState = OtpRequestState.Idle,
                                            uiState = uiState,
                                            sendLimitExceeded = true
                                        )
                                    )
                                    trackCodeScreenShown()
                                }
                                else -> {
                                    checkResend(resend)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Yes carries the seconds still to wait; Ready means at least 30 seconds have passed since the
     * stored send.
     */
    sealed class ResendWaitState {
        data class Yes(val timeRemaining: Long) : ResendWaitState()
        object Ready : ResendWaitState()
    }

}
