package navigation

/**
 * isAppUser defaults to true here, unlike ElleZa where it is false.
 */
data class SetPasscode(
  val shouldCreateProfile: Boolean = false,
  val isAppUser: Boolean = true
) : Screen()
