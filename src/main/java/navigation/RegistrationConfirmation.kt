/*
 * Confirmation destination for a pending registration submission, where showBack defaults to
 * false.
 */
package navigation

import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

data class RegistrationConfirmation(
  val registrationPendingSubmission: RegistrationPendingSubmission,
  val showBack: Boolean = false
) : Screen()
