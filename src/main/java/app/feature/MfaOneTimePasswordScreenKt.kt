/*
 * Renders the one-time-password step of multi-factor sign-in from a state object plus values and
 * callbacks passed in by the caller, and holds no state of its own beyond a focus requester. A
 * failed send or verify request swaps the whole screen for a full-page error view whose retry
 * calls back with a flag. Any other state shows the code entry form with a title, the masked phone
 * hint, any inline code error, and either a loading indicator or the resend control. The private
 * helpers each draw one of those pieces and report taps only through the lambdas they are given.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.LoadingSpinner
import app.ui.composables.NetworkError
import app.ui.composables.ServiceError
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.shape.RoundedCornerShape
import resources.R
import theme.IconButtonColorDefaults
import app.theme2.Typography

/**
 * Chooses between a full-page error view and the entry form by the type of uiState.verifyState,
 * and forwards edits, resend, retry and back taps to the caller without acting on them.
 */
@Composable
fun MfaOneTimePasswordScreen(
    uiState: MfaOneTimePasswordUiState,
    snackBarHostState: SnackbarHostState,
    otpEntry: String,
    timeLeft: Int,
    setEntry: (String) -> Unit,
    onResendTap: () -> Unit,
    onCloseErrorTap: (Boolean) -> Unit,
    onBackTap: () -> Unit,
) {
    // The flag passed to onCloseErrorTap tells the caller which request failed: false for the
    // send-code states and true for the verify-code states.
    when (uiState.verifyState) {
        is VerifyState.SendCodeState.NetworkError -> NetworkError(
            onRetry = { onCloseErrorTap(false) },
        )

        is VerifyState.SendCodeState.SomethingWentWrong -> ServiceError(
            onRetry = { onCloseErrorTap(false) },
        )

        is VerifyState.VerifyCodeState.NetworkError -> NetworkError(
            onRetry = { onCloseErrorTap(true) },
        )

        is VerifyState.VerifyCodeState.SomethingWentWrong -> ServiceError(
            onRetry = { onCloseErrorTap(true) },
        )

        else ->
            Scaffold(
                modifier = Modifier.imePadding(),
                topBar = {
                    AppBar(onBackTap, uiState.isBlocked())
                },
                snackbarHost = {
                    SnackbarHost(snackBarHostState)
                },
                content = { paddingValues ->
                    val focusRequester = remember { FocusRequester() }

                    Column(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.background,
                            )
                            .padding(paddingValues)
                            .padding(
                                horizontal = 16.dp,
                                vertical = 20.dp,
                            )
                            .fillMaxSize()
                            .testTag("column_tag"),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(
                                when {
                                    // The title switches to the phone-verification wording only
                                    // when isPhoneNumberVerified is true; every other case uses
                                    // the default title.
                                    uiState.isPhoneNumberVerified ->
                                        R.string.mfa_one_time_password_screen_title_verify_phone_number

                                    else -> R.string.mfa_one_time_password_screen_title
                                },
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = Typography.headline,
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // Only the last four characters of the phone number reach the string;
                        // takeLast returns the whole value when it is shorter, so "123" passes
                        // "123" and an empty number passes an empty string.
                        Text(
                            text = stringResource(
                                R.string.mfa_one_time_password_screen_description,
                                uiState.phoneNumber.takeLast(4),
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = Typography.caption,
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        MfaOneTimePasswordEntry(
                            modifier = Modifier
                                .widthIn(min = 0.dp, max = 450.dp)
                                .testTag("otp_entry_field_tag")
                                .focusRequester(focusRequester),
                            enabled = uiState.isActionDisabled(),
                            otpEntry = otpEntry,
                            setEntry = setEntry,
                        )

                        // Only these three verify outcomes add a line of error text under the
                        // entry field; all other states add nothing there.
                        when (uiState.verifyState) {
                            is VerifyState.VerifyCodeState.InvalidCode ->
                                ErrorText(
                                    text = stringResource(R.string.submit_otp_field_empty),
                                )

                            is VerifyState.VerifyCodeState.ExpiredCode ->
                                ErrorText(
                                    text = stringResource(R.string.submit_otp_field_expired),
                                )

                            is VerifyState.VerifyCodeState.RetriesExceeded ->
                                ErrorText(
                                    text = stringResource(R.string.submit_otp_field_exceeded),
                                )

                            else -> {
                                // do nothing...
                            }
                        }

                        // In both branches the weighted spacers share the column's leftover
                        // height. While loading, weights 0.5 and 1 place the indicator about a
                        // third of the way down the free space, for example 100dp above and 200dp
                        // below out of 300dp. Otherwise a single weight of 1 pushes the resend
                        // control to the bottom.
                        if (uiState.isLoading()) {
                            Spacer(
                                modifier = Modifier.weight(0.5f),
                            )
                            // The verifying label appears only when verifyState equals
                            // VerifyCodeState.Loading; any other loading state shows the spinner
                            // alone.
                            LoadingIndicator(
                                isVerifying = uiState.verifyState == VerifyState.VerifyCodeState.Loading,
                            )
                            Spacer(
                                modifier = Modifier.weight(1f),
                            )
                        } else {
                            Spacer(
                                modifier = Modifier.weight(1f),
                            )
                            ResendText(timeLeft, onResendTap)
                        }
                    }

                    // Focus the OTP entry field when the content is first shown.
                    LaunchedEffect(Unit) {
                        // The effect runs after the first composition, when the requester is
                        // already attached to the entry field through its modifier. Leaving for an
                        // error screen removes this content, so coming back creates a new
                        // requester and requests focus again.
                        focusRequester.requestFocus()
                    }
                },
            )
    }
}

/**
 * Top bar with an empty title and a small back button; the button is disabled while the state
 * reports itself blocked, so back cannot be tapped then.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(onBackTap: () -> Unit, isBlocked: Boolean) {
    TopAppBar(
        title = MfaOneTimePasswordComposables.emptyLambda(),
        navigationIcon = {
            FilledIconButton(
                onClick = onBackTap,
                modifier = Modifier
                    .padding(12.dp)
                    .size(24.dp),
                enabled = !isBlocked,
                shape = RoundedCornerShape(4.dp),
                colors = IconButtonColorDefaults.colors,
                content = MfaOneTimePasswordComposables.iconLambda(),
            )
        },
    )
}

/**
 * Draws a 4dp gap followed by full-width text in the theme's error colour, so each inline message
 * sits just below the entry field.
 */
@Composable
private fun ErrorText(text: String) {
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = Typography.body.copy(color = MaterialTheme.colorScheme.error),
    )
}

@Composable
private fun ResendText(timeLeft: Int, onResendTap: () -> Unit) {
    // The resend button appears only when timeLeft is exactly zero; any other value, negative ones
    // included, shows the countdown.
    if (timeLeft == 0) {
        TextButton(
            onClick = onResendTap,
            content = MfaOneTimePasswordComposables.textButtonLambda(),
        )
    } else {
        // Countdown shown in place of the resend button, sized like it.
        Box(
            modifier = Modifier
                .padding(ButtonDefaults.TextButtonContentPadding)
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Joins two strings, a fixed countdown prefix and the seconds string formatted with
            // timeLeft, so a value of 30 fills 30 into the second resource.
            Text(
                text = stringResource(R.string.mfa_one_time_password_resend_countdown) +
                    stringResource(R.string.mfa_one_time_password_resend_countdown_seconds, timeLeft),
                style = Typography.caption.copy(color = MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/**
 * Places a 32dp gap above a row that holds a 24dp spinner, with a text label after it when
 * isVerifying is true.
 */
@Composable
private fun LoadingIndicator(isVerifying: Boolean) {
    Spacer(modifier = Modifier.height(32.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingSpinner(
            modifier = Modifier
                .size(24.dp)
                .testTag("otp_loading_spinner"),
        )
        // The 8dp gap is added only together with the label, so the spinner alone has no trailing
        // space.
        if (isVerifying) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.mfa_one_time_password_verifying),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = Typography.label,
            )
        }
    }
}
