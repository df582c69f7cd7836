/*
 * Collects the sign-in password and hands it to the host through the onSubmit callback once
 * PasswordValidator accepts it. Continue, the keyboard action, a password pushed through the
 * preferences state flow and a retry event from the view model all end in validatePassword, so the
 * same check runs on every path. Text watchers clear old errors and turn Continue on or off as the
 * user types. The host assigns the callbacks and can call the public error and retry methods,
 * which do nothing unless the fragment is added.
 */
package app.signin

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.platform.PasswordEvent
import app.resources2.EmailTextWatcher
import app.resources2.R
import app.state.ClosedState
import app.state.LoadingState
import app.state.PasswordValidator
import app.error.ErrorSnackbars
import app.ui2.ViewInsets
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragSigninPasswordBinding
import com.dalmefen.phoenix.errorResetListener
import com.dalmefen.phoenix.hideKeyboard
import analytics.LinkButtonWithValue
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import analytics.ForgotPasswordScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SigninPasswordFragment : InjectableFragmentCompat(R.layout.signin_password_layout) {

    private val binding by viewBinding(FragSigninPasswordBinding::bind)

    private val viewModel by viewModels<EventViewModel2>()

    /**
     * Starts as a no-op, so nothing is submitted until the host assigns it. It receives the raw
     * field text only after the validator returns LoadingState.
     */
    var onSubmit: (String) -> Unit = { }

    var onForgotten: () -> Unit = { }

    private fun showError(validationErrorText: String) {
        binding.signinPasswordTextLayout.error = validationErrorText
    }

    private fun validatePassword() {
        val text = binding.signinPasswordEdittextPassword.text.toString()
        // Only two outcomes act. LoadingState submits the text and ClosedState shows the
        // required-password error. Any other result leaves the field as it is.
        when (PasswordValidator.check(text)) {
            is LoadingState -> onSubmit.invoke(text)
            is ClosedState -> showError(requireContext().getString(R.string.passwordRequired))
            else -> {}
        }
    }

    private fun updateContinueEnabled(password: String?) {
        // Null and "" both give false, so Continue is off for an empty field. A single character
        // such as "a" turns it on.
        val enabled = !password.isNullOrEmpty()
        binding.signinPasswordContinueButton.isEnabled = enabled
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent ?
    ): Boolean {
        // A keyboard action with no key event validates. So does a hardware key event whose action
        // is not ACTION_UP. The key-up half of a press is skipped, so one press of Enter validates
        // once, not twice.
        if (event == null || event.action != KeyEvent.ACTION_UP) {
            validatePassword()
            hideKeyboard(requireView())
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs after validation.
        return false
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val event = SimpleInteraction(NextButton)
        AppComponent.analyticsOf(this).onNavigate(event)

        validatePassword()
        hideKeyboard(requireView())
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onForgottenClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val event = SimpleInteraction(LinkButtonWithValue(ForgotPasswordScreen))
        AppComponent.analyticsOf(this).onNavigate(event)

        onForgotten.invoke()
    }

    fun showGenericError() {
        // The isAdded check keeps host calls that arrive after detach from touching the binding or
        // context.
        if(isAdded) {
            binding.signinPasswordTextLayout.error = context?.getText(R.string.genericError)
        }
    }

    fun bindRetryOnTextChange() {
        if(isAdded) {
            // The snackbar's action calls viewModel::onTriggerRetryLogin. When the view model
            // emits RetryLogin, the second collector below validates again, and that can resubmit.
            ErrorSnackbars.showRetryableError(binding.signinPasswordEdittextPassword, viewModel::onTriggerRetryLogin)
        }
    }

    fun bindRetryOnEditorAction() {
        if(isAdded) {
            ErrorSnackbars.showRetryableOffline(binding.signinPasswordEdittextPassword, viewModel::onTriggerRetryLogin)
        }
    }

    override fun onResume() {
        super.onResume()
        AppComponent.analyticsOf(this).onUrl(OnboardingKeys.instance.passwordEnter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle ?) {
        super.onViewCreated(view, savedInstanceState)

        ViewInsets.setOneShotClickListener(binding.signinPasswordContinueButton, ::onContinueClicked)
        ViewInsets.setOneShotClickListener(binding.signinPasswordBack, ::onBackClicked)

        ViewInsets.installTopMargin(binding.signinPasswordBack)
        ViewInsets.installTopMargin(binding.signinPasswordTitle)

        // Watchers also fire on programmatic setText, so a password pushed from the state flow
        // clears the error and updates Continue as well.
        binding.signinPasswordEdittextPassword.addTextChangedListener(errorResetListener(binding.signinPasswordTextLayout))
        binding.signinPasswordEdittextPassword.addTextChangedListener(EmailTextWatcher(::updateContinueEnabled))
        binding.signinPasswordEdittextPassword.setOnEditorActionListener(::onEditorAction)
        ViewInsets.setOneShotClickListener(binding.signinPasswordForgotten, ::onForgottenClicked)

        // repeatOnLifecycle collects only while the view is RESUMED. It cancels on pause and
        // starts again on resume, so no binding access happens while the fragment is paused.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppComponent.preferences(this@SigninPasswordFragment).stateFlow.collectLatest { event ->
                    when (event) {
                        is PasswordEvent.PasswordChanged -> {
                            // Setting the text and validating straight away means a pushed
                            // password can reach onSubmit with no tap from the user.
                            binding.signinPasswordEdittextPassword.setText(event.newPassword)
                            validatePassword()
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels the handling of an earlier event when a newer one arrives.
                // Null events are ignored.
                viewModel.eventFlow.collectLatest { event ->
                    when (event) {
                        LoginAction.ForgotPassword -> {
                            onForgotten()
                        }
                        LoginAction.RetryLogin -> {
                            validatePassword()
                        }
                        null -> {}
                    }
                }
            }
        }
    }
}
