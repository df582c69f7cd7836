/*
 * Registration destination; name, dob and postcode are nullable, and fromOnboarding defaults to
 * false.
 */
package navigation

import com.dalmefen.phoenix.domain.registration.RegistrationNameModel

data class Registration(
  val name: RegistrationNameModel?,
  val dob: String?,
  val postcode: String?,
  val fromOnboarding: Boolean = false
) : Screen()
