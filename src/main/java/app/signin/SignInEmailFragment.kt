/*
 * Collects an email address for sign-in, checks it with EmailValidator and hands the trimmed
 * address to a host-supplied callback. The host must assign every lateinit callback and
 * analyticsService before the fragment resumes, because onResume and the listeners call them.
 * Submission starts from the continue button, the keyboard action or view-model events. The error
 * methods show snackbars whose retry actions go to the view model. Its SubmitEmailEvent and
 * SocialSignInRequested events are collected only while resumed, and they rerun submitEmail or
 * onSocialSignInRequested.
 */
package app.signin

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsService
import analytics.NextButton
import analytics.OnboardingKeys
import analytics.SimpleInteraction
import app.error.ErrorSnackbars
import app.resources2.EmailTextWatcher
import app.resources2.R
import app.state.EmailValidator
import app.ui2.hide
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.databinding.FragSigninEmailBinding
import com.dalmefen.phoenix.errorResetListener
import com.dalmefen.phoenix.hideKeyboard
import com.dalmefen.phoenix.setLinkClickHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SignInEmailFragment : InjectableFragment(R.layout.frag_signin_email) {

    private val viewModel: EventViewModel by viewModels()
    private val binding by viewBinding(FragSigninEmailBinding::bind)

    /**
     * Reading any of these before the host assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var emailLookupCallback: (email: String) -> Unit
    lateinit var onSocialSignInRequested: () -> Unit
    lateinit var onFragmentResumed: () -> Unit
    lateinit var showTermsAndConditions: () -> Unit
    lateinit var showPrivacyPolicy: () -> Unit
    lateinit var onSocialSignUpLinkPressed: () -> Unit
    lateinit var analyticsService: AnalyticsService
    /**
     * Read only in onResume, so a change shows on the next resume. When false, both the social
     * sign-in button and the first section are removed from layout.
     */
    var showSections = false
    var showFirstLabel = true

    override fun onResume() {
        super.onResume()
        analyticsService.onUrl(OnboardingKeys.instance.email)
        hideKeyboard(requireView())
        if (showSections) {
            binding.signinEmailSocialSignin.visibility = View.VISIBLE
            binding.firstSection.visibility = View.VISIBLE
        } else {
            binding.signinEmailSocialSignin.visibility = View.GONE
            binding.firstSection.visibility = View.GONE
        }

        if (showFirstLabel) {
            binding.signinEmailSocialLink.visibility = View.VISIBLE
        } else {
            binding.signinEmailSocialLink.visibility = View.GONE
        }
        // Runs after the visibility flags are applied, so the host sees the final layout.
        onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The match is exact and case-sensitive after trimming. Any other link text, such as
        // "Privacy Policy", opens the terms instead.
        binding.signinEmailTandcsPrivacy.setLinkClickHandler { text, _ ->
            if (text.trim() == "privacy policy") {
                showPrivacyPolicy()
            } else {
                showTermsAndConditions()
            }
        }
        // Without a link movement method, the spans in this text would not receive clicks.
        binding.signinEmailTandcsPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.signinEmailEdittextEmail.addTextChangedListener(errorResetListener(binding.signinEmailTextLayout))
        // The button tracks only emptiness. Whitespace-only text such as "  " enables it, and
        // submitEmail then trims it and rejects it as invalid.
        binding.signinEmailEdittextEmail.addTextChangedListener(EmailTextWatcher { text ->
            binding.signinEmailContinueButton.isEnabled = !text.isNullOrEmpty()
        })

        binding.signinEmailContinueButton.setOneShotClickListener { submitEmail() }
        // Soft-keyboard actions arrive with a null event. A hardware Enter produces DOWN and UP
        // events, and only the non-UP event submits, so one press submits once.
        binding.signinEmailEdittextEmail.setOnEditorActionListener { _, _, event ->
            if (event == null || event.action != KeyEvent.ACTION_UP) {
                submitEmail()
            }
            // Returning true consumes every editor action, including the skipped UP event.
            return@setOnEditorActionListener true
        }
        // Setting empty text fires the watcher above, which disables the continue button.
        binding.signinEmailClearEmail.setOneShotClickListener { binding.signinEmailEdittextEmail.setText("") }
        binding.signinEmailSocialLink.setOneShotClickListener { onSocialSignUpLinkPressed() }
        binding.signinEmailSocialSignin.setOneShotClickListener { onSocialSignInRequested() }

        // envUI
        hideEnvironmentLabel()

        // Collection stops when the view is destroyed and restarts on each resume. Events are not
        // collected by this block while the fragment is paused.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collectLatest { event ->
                    when (event) {
                        SignInEvent.SocialSignInRequested -> onSocialSignInRequested()
                        SignInEvent.SubmitEmailEvent -> submitEmail()
                    }
                }
            }
        }
    }

    fun showEmailRetryableError() {
        // Returning early when detached avoids touching the binding of a fragment with no host.
        if (!isAdded) return
        ErrorSnackbars.showRetryableError(binding.signinEmailEdittextEmail) {
            viewModel.onTriggerSubmitEmail()
        }
    }

    fun showEmailOfflineError() {
        if (!isAdded) return
        ErrorSnackbars.showRetryableOffline(binding.signinEmailEdittextEmail) {
            viewModel.onTriggerSubmitEmail()
        }
    }

    fun showSocialRetryableError() {
        if (!isAdded) return
        ErrorSnackbars.showRetryableError(binding.signinEmailEdittextEmail) {
            viewModel.onTriggerSocialSignInRequested()
        }
    }

    fun showSocialOfflineError() {
        if (!isAdded) return
        ErrorSnackbars.showRetryableOffline(binding.signinEmailEdittextEmail) {
            viewModel.onTriggerSocialSignInRequested()
        }
    }

    private fun hideEnvironmentLabel() {
        binding.environmentLabel.hide()
    }

    private fun submitEmail() {
        val email = binding.signinEmailEdittextEmail.text.toString().trim()
        if (EmailValidator.isValid(email)) {
            analyticsService.onNavigate(SimpleInteraction(NextButton))
            emailLookupCallback(email)
        } else {
            // When detached, context is null, so the error is set to null and any shown error is
            // cleared.
            binding.signinEmailTextLayout.error = context?.getText(R.string.signin_email_invalid_error)
        }
    }
}
