package authorisation

/**
 * Whether the signed-in user is authorised to use the app in this process. A flow that must finish
 * before the app may be used (the MFA flow, left before its code was verified) de-authorises the
 * user; finishing it re-authorises them. Signing out clears the record.
 */
interface AuthorisationRepository {
    fun isAuthorised(): Boolean
    fun clearAuthorisation()
    fun deAuthorise()
    fun reAuthorise()
}
