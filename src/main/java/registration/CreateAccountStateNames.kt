package registration

/** Creating the account failed; the request may be sent again. */
typealias RetryableError = CreateAccountFailure

/** Creating the account failed for want of a connection. */
typealias OfflineError = CreateAccountInitial
