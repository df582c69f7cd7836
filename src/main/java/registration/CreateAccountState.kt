package registration

/**
 * Outcome of creating an account: success, a rejected password (with its message), a failure
 * that can be retried, or no connection.
 */
sealed class CreateAccountState
