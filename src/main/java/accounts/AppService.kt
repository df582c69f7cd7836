package accounts

/**
 * Looks up the signed-in user's account id and reports it once as an [AccountResponse].
 */
interface AppService {
    fun getAccount(callback: (AccountResponse) -> Unit)
}

/**
 * What the account lookup answered.
 */
sealed class AccountResponse

/** The backend holds an account; [data] is its id. */
data class AccountFoundResponse(val data: String) : AccountResponse()

/** The backend holds no account for the user. */
object AccountMissingResponse : AccountResponse()

/** The lookup failed (network or server error). */
object AccountErrorResponse : AccountResponse()

/**
 * The outcome given to callers of the account app service.
 */
sealed class AccountResult

/** The account id was found. */
data class AccountLoaded(val accountId: String) : AccountResult()

/** The user has no account. */
object AccountAbsent : AccountResult()

/** The account id could not be fetched. */
object AccountFailed : AccountResult()
