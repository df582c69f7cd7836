/*
 * Opt-in destination for a pending registration submission; both flags must be passed, having no
 * defaults.
 */
package navigation

import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

data class RegistrationOptIn(
  val pendingSubmission: RegistrationPendingSubmission,
  val fromCreditLookup: Boolean,
  val isAppUser: Boolean
) : Screen()
