/*
 * Hosts the one-time-password step of multi-factor sign-in as a navigation destination, connecting
 * a phone-number view model shared with the parent graph and an OTP view model to a stateless
 * screen. The phone number flows from the shared model into the OTP model, which sends the code.
 * The OTP model's screen state drives back handling, a rate-limit snackbar and a refresh-failure
 * dialog. Only success events from its channel trigger the completion callback.
 */
package app.feature

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.resources2.ResourceIds2
import app.settings.MfaNavRoutes
import app.ui.composables.OnResume
import app.ui.composables.showAlertDialog
import kotlinx.coroutines.flow.receiveAsFlow
import elleza.PhoneNumberViewModel
import auth.mfa.di.mfaViewModel

/**
 * When phoneNumber is non-blank, it seeds the shared model only if that model has no number yet;
 * otherwise the number already held in the shared model is used.
 */
@Composable
fun MfaOneTimePasswordScreen(
    sharedViewModel: PhoneNumberViewModel,
    viewModel: MfaOtpViewModel = mfaViewModel { it.otpViewModel() },
    onBackTap: () -> Unit,
    onCompleteVerify: () -> Unit,
    phoneNumber: String
) {
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val events = viewModel.events

    LaunchedEffect(events) {
        // receiveAsFlow consumes the channel, so each event reaches only one collector, and the
        // collector ignores every result except success.
        events.receiveAsFlow().collect(OneTimePasswordCollector(onCompleteVerify))
    }

    // Back is ignored while blocked; failed states step back within the flow first
    BackHandler {
        if (!screenState.value.isBlocked()) {
            when {
                // A failed send returns to phone entry and a failed verification returns to idle
                // code entry; only in other states does back leave the screen.
                screenState.value.isSendCodeFailed() -> viewModel.resetToPhoneEntry()
                screenState.value.isVerifyCodeFailed() -> viewModel.showIdleState()
                else -> onBackTap()
            }
        }
    }

    // Reruns whenever the number or the submitted flag changes, and sends a code only when the
    // number is non-blank and marked submitted.
    LaunchedEffect(sharedViewModel.phoneNumber, sharedViewModel.isSubmitted) {
        if (sharedViewModel.phoneNumber.isNotBlank() && sharedViewModel.isSubmitted) {
            viewModel.setPhoneNumber(sharedViewModel.phoneNumber)
            viewModel.sendOtpCode()
        }
    }

    // Runs once for each distinct argument value, and leaves a shared model that already holds a
    // number untouched.
    LaunchedEffect(phoneNumber) {
        if (phoneNumber.isNotBlank() && sharedViewModel.phoneNumber.isBlank()) {
            sharedViewModel.submitPhoneNumber(phoneNumber)
            viewModel.setPhoneNumberVerified(true)
        }
    }

    OnResume {
        viewModel.trackOtpCompletion()
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on verifyState, so the snackbar shows once each time the state becomes TooManyRequests
    // rather than on every recomposition.
    LaunchedEffect(screenState.value.verifyState) {
        val verifyState = screenState.value.verifyState
        if (verifyState is VerifyState.SendCodeState.TooManyRequests) {
            snackbarHostState.showSnackbar(
                message = context.getString(ResourceIds2.tooManyRequestsMessage),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Dismissing the dialog signs out, while confirming retries the refresh and then the
    // verification check.
    if (screenState.value.isRefreshFailed()) {
        showAlertDialog(
            onDismiss = { viewModel.signOut() },
            onConfirm = { viewModel.refreshAndCheckVerification() },
            title = stringResource(ResourceIds2.refreshFailedTitle),
            text = stringResource(ResourceIds2.refreshFailedText),
            confirmText = stringResource(ResourceIds2.refreshFailedConfirmText),
            dismissText = stringResource(ResourceIds2.refreshFailedDismissText)
        )
    }

    val remainingSeconds = viewModel.remainingSeconds.collectAsStateWithLifecycle()

    // Passes drawing to the stateless overload; the close-error flag picks between returning to
    // idle code entry and going back to phone entry.
    MfaOneTimePasswordScreen(
        uiState = screenState.value,
        snackBarHostState = snackbarHostState,
        otpEntry = viewModel.errorMessage,
        timeLeft = remainingSeconds.value,
        setEntry = { viewModel.onOtpDigitsEntered(it) },
        onResendTap = { viewModel.resendOtpCode() },
        onCloseErrorTap = { enabled ->
            if (enabled) {
                viewModel.showIdleState()
            } else {
                viewModel.resetToPhoneEntry()
            }
        },
        onBackTap = onBackTap
    )
}

// Uses the view model scoped to the parent entry, or the local owner's one when there is none
@Composable
private fun fetchSharedViewModel(entry: NavBackStackEntry?): PhoneNumberViewModel =
    entry?.let { viewModel<PhoneNumberViewModel>(it) } ?: viewModel()

fun NavGraphBuilder.addMfaOneTimePasswordRoute(
    retrieveParentBackStackEntry: () -> NavBackStackEntry?,
    onBackTap: () -> Unit,
    onCompleteVerify: () -> Unit,
    phoneNumber: String
) {
    // The parent entry is looked up each time this destination composes, so the shared view model
    // is scoped to that entry when one exists.
    composable<MfaNavRoutes.MfaOneTimePassword> {
        MfaOneTimePasswordScreen(
            sharedViewModel = fetchSharedViewModel(retrieveParentBackStackEntry()),
            onBackTap = onBackTap,
            onCompleteVerify = onCompleteVerify,
            phoneNumber = phoneNumber
        )
    }
}
