package authorisation

/**
 * One authorisation record for the whole process. A user is authorised unless something
 * de-authorised them since the last re-authorisation or sign-out.
 */
object AuthorisationRepositoryImpl : AuthorisationRepository {

    @Volatile
    private var deAuthorised = false

    override fun isAuthorised(): Boolean = !deAuthorised

    override fun clearAuthorisation() {
        deAuthorised = false
    }

    override fun deAuthorise() {
        deAuthorised = true
    }

    override fun reAuthorise() {
        deAuthorised = false
    }
}
