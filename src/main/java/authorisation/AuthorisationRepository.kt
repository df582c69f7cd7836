package authorisation

/**
 * Whether the user has unlocked the app (with the passcode or biometrics) in this process. While
 * not authorised, a signed-in user with a passcode is asked to unlock again.
 */
interface AuthorisationRepository {
    fun isAuthorised(): Boolean

    /** Marks the app unlocked. */
    fun authorise()

    /** Locks the app again (sign-out). */
    fun clearAuthorisation()
}

/**
 * The process-wide authorisation: a new process starts locked.
 */
object AuthorisationRepositoryImpl : AuthorisationRepository {
    @Volatile
    private var authorised = false

    override fun isAuthorised(): Boolean = authorised

    override fun authorise() {
        authorised = true
    }

    override fun clearAuthorisation() {
        authorised = false
    }
}
