package app.callback

/**
 * Resolves the user's MFA phone number: success holds the verified number, failure says why there
 * is none.
 */
interface ValueResolver {
    suspend fun resolve(): Result<String>
}
