package app.emailcheck

/** Looks up whether an email belongs to an account. */
interface AccountLookupAppService {

    fun lookupEmail(
        email: String,
        successCallback: (Boolean) -> Unit,
        failureCallback: (LookupResultBase) -> Unit
    )
}
