package app.state2

/**
 * Outcome of one account read: the account id on success, or the failure cause.
 */
sealed class AccountIdUseCase {
    data class Success(val accountId: String) : AccountIdUseCase()
    data class Error(val throwable: Throwable) : AccountIdUseCase()
}
