package app.signin

/** The email belongs to an app user. */
internal object AppUserLookupResult : SealedSignInResult()

/** The email belongs to a user who has not used the app yet. */
internal object NonAppUserLookupResult : SealedSignInResult()

/** No account has this email. */
internal object AccountNotFoundResult : SealedSignInResult()

/** The lookup failed. */
internal object LookupErrorResult : SealedSignInResult()
