package app.emailcheck

/** No account was found for the email. */
object AccountNotFoundFailure : LookupResultBase()

/** The lookup service answered with an unexpected error. */
object UnknownFailure : LookupResultBase()
