/*
 * Drives the email verification screen in two steps. verifyEmail fetches the profile email and
 * requests verification, which moves the stage from Verifying to Confirming.
 * checkVerificationStatus then asks whether the membership is verified and, if so, runs the
 * caller's callback. Both methods set loading first, run their use case on the injected dispatcher
 * inside viewModelScope, and replace the whole state in one StateFlow with a copied value. The
 * Factory builds the view model from ServiceLocator entries.
 */
package app.emailverify

import analytics.ScreenActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.channel.ServiceLocator
import app.channel.StringResources
import app.share.EmailVerificationComplete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VerifyEmailViewModel(
  private val verifyEmailAddressUseCase: VerifyEmailAddressUseCase,
  private val checkEmailAddressVerificationUseCase: CheckClubMembershipUseCase,
  private val getEmailAddressUseCase: GetEmailAddressUseCase,
  private val analyticsService: ScreenActions,
  private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {

  /**
   * The screen starts in the Verifying stage, not loading, with an empty email and no errors.
   */
  private val mutableUiState = MutableStateFlow(
    VerifyEmailFlowUiState(
      loading = false,
      email = "",
      verificationStage = VerificationStage.Verifying,
      verificationError = null,
      confirmationError = null,
    )
  )

  val uiState: StateFlow<VerifyEmailFlowUiState> = mutableUiState

  fun checkVerificationStatus(emailVerified: () -> Unit) {
    // Loading is set synchronously before the coroutine starts, so progress shows at once.
    mutableUiState.value = mutableUiState.value.copy(loading = true)

    viewModelScope.launch(coroutineDispatcher) {
      mutableUiState.value =
        when (checkEmailAddressVerificationUseCase.checkMembership()) {
          MembershipResult.NetworkError -> mutableUiState.value.copy(
            loading = false,
            confirmationError = StringResources.networkErrorMessage,
          )
          MembershipResult.ServiceError -> mutableUiState.value.copy(
            loading = false,
            confirmationError = StringResources.serviceErrorMessage,
          )
          MembershipResult.NotVerified -> mutableUiState.value.copy(
            loading = false,
            confirmationError = StringResources.emailNotVerifiedMessage,
          )
          MembershipResult.Success -> {
            // The completion event is logged only on this branch, once per successful check.
            analyticsService.onPolicy(EmailVerificationComplete)
            // The callback is started as its own coroutine on a separate dispatcher
            launch(Dispatchers.Main) {
              emailVerified()
            }
            // launch returns at once, so this state is assigned before emailVerified necessarily
            // runs.
            mutableUiState.value.copy(loading = false)
          }
        }
    }
  }

  fun verifyEmail() {
    mutableUiState.value = mutableUiState.value.copy(loading = true)

    viewModelScope.launch(coroutineDispatcher) {
      // Any result other than Found, Missing included, leaves email null.
      val email = (getEmailAddressUseCase.fetchEmailAddress() as? EmailAddressResult.Found)?.email

      if (email == null) {
        mutableUiState.value =
          mutableUiState.value.copy(loading = false, verificationError = StringResources.serviceErrorMessage)
        // This return means no verification is requested when there is no email address.
        return@launch
      }

      mutableUiState.value =
        when (verifyEmailAddressUseCase.verifyEmail()) {
          VerifyEmailResult.NetworkError ->
            mutableUiState.value.copy(loading = false, verificationError = StringResources.networkErrorMessage)
          VerifyEmailResult.ServiceError ->
            mutableUiState.value.copy(loading = false, verificationError = StringResources.serviceErrorMessage)
          // Only this branch stores the fetched email and advances the stage to Confirming.
          VerifyEmailResult.Success ->
            uiState.value.copy(loading = false, email = email, verificationStage = VerificationStage.Confirming)
        }
    }
  }

  companion object Factory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because a VerifyEmailViewModel is returned whatever modelClass asks
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return VerifyEmailViewModel(
        verifyEmailAddressUseCase = ServiceLocator.verifyEmailAddressUseCase,
        checkEmailAddressVerificationUseCase = ServiceLocator.checkEmailAddressVerificationUseCase,
        getEmailAddressUseCase = ServiceLocator.getEmailAddressUseCase,
        analyticsService = ServiceLocator.analyticsService,
        coroutineDispatcher = ServiceLocator.rewardsStore,
      ) as T
    }
  }
}
