package navigation

/**
 * Multi factor auth
 */
data class ElleZa(
  val phoneNumber: String,
  val shouldCreateProfile: Boolean = false,
  val isAppUser: Boolean = false,
  val fromReAuthActivity: Boolean = false
) : Screen()
