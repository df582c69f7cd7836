/*
 * Password-entry screen that creates an account for an email supplied through newInstance. The
 * Continue button and the keyboard action both call submitCreateAccount. It checks the password
 * with StateResolver and then either shows a length message or calls the registration service in a
 * coroutine. The result is handled only if the fragment is still added and has a view. Success
 * passes the password to onSuccess, and retryable or offline failures show error UIs whose retry
 * re-runs the submission.
 */
package com.dalmefen.phoenix.auth

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import app.error.showRetryableError
import app.error.showRetryableOffline
import app.resources2.EmailTextWatcher
import app.resources2.R
import app.resources2.stringArgument
import app.state.ClosedState
import app.state.LoadingState
import app.state.OpenState
import app.state.StateResolver
import app.ui2.installTopMargin
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragSigninCreateAccountBinding
import com.dalmefen.phoenix.domain.registration.AccountCredentials
import com.dalmefen.phoenix.errorResetListener
import kotlinx.coroutines.launch
import registration.CreateAccountInvalidPassword
import registration.OfflineError
import registration.RetryableError
import registration.CreateAccountSuccess

class SignInCreateAccountFragment :
  Fragment(R.layout.frag_signin_create_account) {

  /**
   * Set only through newInstance and read when building AccountCredentials.
   */
  private var email by stringArgument("")
  private val binding by viewBinding(FragSigninCreateAccountBinding::bind)
  /**
   * Receives the submitted password after success; the default no-op means nothing happens unless
   * the caller assigns it.
   */
  var onSuccess: (String) -> Unit = {}

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to this screen from the back stack logs the page again.
    AppComponent.accessors.getAnalyticsService(this).onUrl(OnboardingKeys.instance.passwordCreate)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Logs the NextButton interaction before submitting, so it is recorded even when validation
    // fails.
    binding.signinCreateAccountContinueButton.setOneShotClickListener{
      AppComponent.accessors.getAnalyticsService(this@SignInCreateAccountFragment).onNavigate(SimpleInteraction(NextButton))
      submitCreateAccount()
    }

    binding.signinCreateAccountBack.setOneShotClickListener{
      parentFragmentManager.popBackStack()
    }

    binding.signinCreateAccountBack.installTopMargin()

    val titleText = binding.signinCreateAccountTitle
    titleText.installTopMargin()

    binding.signinCreateAccountPassword.let { passwordField ->
      val textLayout = binding.signinCreateAccountTextLayout
      passwordField.addTextChangedListener(errorResetListener(textLayout))
    }

    // Continue is enabled only while the password text is non-empty.
    binding.signinCreateAccountPassword.addTextChangedListener(
      EmailTextWatcher { text ->
        val isEnabled = !text.isNullOrEmpty()
        binding.signinCreateAccountContinueButton.isEnabled = isEnabled
      }
    )

    // A soft-keyboard action has a null event, and a hardware Enter sends DOWN then UP. So only
    // one submission happens per press. Returning false keeps default editor handling. This path
    // bypasses the button's enabled state, so an empty password can reach StateResolver.
    binding.signinCreateAccountPassword.setOnEditorActionListener { _, _, event ->
      if (event?.action != KeyEvent.ACTION_UP) {
        submitCreateAccount()
      }
      false
    }
  }

  private fun showValidationError(validationError: String) {
    binding.signinCreateAccountTextLayout.error = validationError
  }

  private fun submitCreateAccount() {
    val password = binding.signinCreateAccountPassword.text.toString()
    // Only LoadingState calls the service. ClosedState and OpenState put a length message on the
    // text layout instead.
    when (val state = StateResolver.resolve(password)) {
      is LoadingState -> {
        binding.signinCreateAccountContinueButton.showProgress()
        // Tied to the view lifecycle, so the call is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
          val result = AppComponent.accessors.getRegistrationService(this@SignInCreateAccountFragment)
            .createAccount(AccountCredentials(email, password))
          // Prevents touching the binding after the fragment or its view has gone while the
          // request was running.
          if (isAdded && this@SignInCreateAccountFragment.view != null) {
            binding.signinCreateAccountContinueButton.hideProgress()
            when (result) {
              CreateAccountSuccess -> {
                onSuccess(password)
              }
              is CreateAccountInvalidPassword ->
                showValidationError(result.message ?: getString(R.string.internal_error))
              is RetryableError -> attachPasswordSubmit()
              is OfflineError -> detachPasswordSubmit()
            }
          }
        }
      }
      is ClosedState -> showValidationError(requireContext().getString(R.string.password_map_too_short))
      is OpenState -> showValidationError(requireContext().getString(R.string.password_too_long))
    }
  }

  fun attachPasswordSubmit() {
    // The retry action calls submitCreateAccount again and re-reads whatever password is in the
    // field at that moment.
    showRetryableError(binding.signinCreateAccountPassword) { submitCreateAccount() }
  }

  fun detachPasswordSubmit() {
    showRetryableOffline(binding.signinCreateAccountPassword) { submitCreateAccount() }
  }

  companion object {
    /**
     * Only sets email; onSuccess must still be assigned by the caller.
     */
    fun newInstance(email: String): SignInCreateAccountFragment =
    SignInCreateAccountFragment().apply {
        this.email = email
      }
  }
}
