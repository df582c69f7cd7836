/*
 * Hosts the forgotten-password screen in a ComposeView and connects it to
 * ForgottenPasswordViewModel. newInstance stores the email and the compromised-password flag in
 * delegated properties. The composition renders the view model's uiState and drains its events
 * channel through SnackbarCollector. The submit callback combines the stored email with the code
 * and new password from the screen, and a snackbar retry repeats that call with the values carried
 * in the error event. A Cancelled event finishes the hosting activity.
 */
package app.passwordreset

import analytics.OnboardingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ResourceStringProvider
import app.resources2.ResourceIds2
import app.resources2.booleanArgument
import app.resources2.stringArgument
import com.dalmefen.phoenix.AppComponent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

class ForgottenPasswordFlowFragment : Fragment() {

    /**
     * Delegated argument holders. The email and isPasswordCompromised properties below read and
     * write through them, with an empty string and false as defaults.
     */
    private val emailState = stringArgument("")
    private val passwordCompromisedState = booleanArgument(false)
    private var email: String by emailState
    private var isPasswordCompromised: Boolean by passwordCompromisedState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the view that hosts it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val snackbarState = remember { SnackbarHostState() }
                // viewModel() returns the instance already stored for the current
                // ViewModelStoreOwner. The factory and its AppComponent lookups are used only when
                // no instance exists yet, and recompositions reuse it.
                val viewModel: ForgottenPasswordViewModel = viewModel(
                    factory = ForgottenPasswordViewModel.createFactory(
                        AppComponent.dialogHost(this@ForgottenPasswordFlowFragment),
                        AppComponent.preferences(this@ForgottenPasswordFlowFragment),
                        AppComponent.customerSupport(this@ForgottenPasswordFlowFragment),
                        ResourceStringProvider(requireContext()),
                        AppComponent.routeGuard(this@ForgottenPasswordFlowFragment),
                    )
                )
                val defaultSnackbarAction =
                    stringResource(ResourceIds2.snackbarActionLabel)
                // The initial value matches the view model's own starting state, idle with no
                // errors. It is shown until the first StateFlow value is collected.
                val state by viewModel.uiState.collectAsState(
                    ForgottenPasswordUiState(
                        passwordChangeState = PasswordChangeState.Idle,
                        confirmationCodeValid = true,
                        newPasswordValid = true,
                        confirmationErrorMessage = "",
                        newPasswordErrorMessage = ""
                    )
                )
                // Keyed on the channel instance, so collection starts once and restarts only if a
                // different channel appears. receiveAsFlow hands each event to a single receiver.
                // The collector suspends while a snackbar is shown, so later events wait until it
                // is dismissed.
                LaunchedEffect(viewModel.events) {
                    viewModel.events.receiveAsFlow().collect(
                        SnackbarCollector(
                            snackbarState,
                            defaultSnackbarAction,
                            viewModel,
                            this@ForgottenPasswordFlowFragment
                        )
                    )
                }
                // The submit lambda reads the email property when it is called, not when it is
                // composed.
                ForgottenPasswordScreen(
                    snackbarState,
                    state,
                    isPasswordCompromised,
                    { confirmationCode, newPassword ->
                        viewModel.resetPassword(
                            email,
                            confirmationCode,
                            newPassword
                        )
                    },
                    viewModel::openInbox,
                    viewModel.canOpenInbox(),
                    viewModel::onComponentClick
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the password-reset onboarding key is passed to the customer-support
        // component's onUrl.
        AppComponent.customerSupport(this).apply {
            onUrl(OnboardingKeys.instance.passwordReset)
        }
    }

    companion object {
        /**
         * Sets both delegated properties on a fresh fragment before it is attached, so they are in
         * place when onCreateView reads them.
         */
        fun newInstance(email: String, isPasswordCompromised: Boolean) =
            ForgottenPasswordFlowFragment().apply {
                this.email = email
                this.isPasswordCompromised = isPasswordCompromised
            }
    }

    /**
     * Turns view-model events into UI actions. It holds the fragment so it can finish the activity
     * and read the current email for retries.
     */
    private class SnackbarCollector(
        private val snackbarState: SnackbarHostState,
        private val defaultSnackbarAction: String,
        private val viewModel: ForgottenPasswordViewModel,
        private val fragment: ForgottenPasswordFlowFragment
    ) : FlowCollector<PasswordChangeResult> {
        override suspend fun emit(value: PasswordChangeResult) {
            handleEvent(value)
        }

        private suspend fun handleEvent(event: PasswordChangeResult) {
            when (event) {
                PasswordChangeResult.Cancelled -> fragment.run {
                    requireActivity().finish()
                }

                is PasswordChangeResult.PasswordChangeError -> {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // tapped. Only an action tap retries, using the code and password from the
                    // event; a timeout or swipe drops the error.
                    val result = snackbarState.showSnackbar(
                        message = event.message,
                        actionLabel = defaultSnackbarAction,
                        duration = SnackbarDuration.Short
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        viewModel.resetPassword(
                            fragment.email,
                            event.confirmationCode,
                            event.newPassword
                        )
                    }
                }
            }
        }
    }
}
