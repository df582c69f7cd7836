package app.emailcheck

/** Asks the backend whether an email is registered. */
interface EmailLookupService {

    suspend fun lookupEmail(email: String): LookupResult
}
