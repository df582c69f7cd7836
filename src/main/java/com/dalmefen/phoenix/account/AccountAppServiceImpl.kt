/*
 * Adapts the callback-based AppService account lookup into two forms: a suspending call that
 * yields the account data or null, and a callback that receives AccountLoaded, AccountAbsent or
 * AccountFailed. Both paths log an AccountIdException through the ErrorLogger only for error
 * responses, so a missing account is never logged.
 */
package com.dalmefen.phoenix.account

import accounts.AccountAbsent
import accounts.AccountErrorResponse
import accounts.AccountFailed
import accounts.AccountFoundResponse
import accounts.AccountLoaded
import accounts.AccountMissingResponse
import accounts.AccountResponse
import accounts.AppService
import app.logging.ErrorLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AccountAppServiceImpl(
    private val service: AppService,
    private val errorLoggingProvider: ErrorLogger
) : AccountAppService {

    /**
     * Suspends until the service callback fires; a found response resolves to its data, while
     * missing and error responses both resolve to null, so callers cannot tell them apart.
     */
    override suspend fun fetchAccount(): String? =
        suspendCoroutine { continuation ->
            service.getAccount { response ->
                if (response is AccountFoundResponse) {
                    continuation.resume(response.data)
                } else {
                    if (response is AccountErrorResponse) {
                        errorLoggingProvider.logError(
                            AccountAppService.AccountIdException("Login account")
                        )
                    }
                    continuation.resume(null)
                }
            }
        }

    override fun getAccount(callback: (Any) -> Unit) {
        service.getAccount { response ->
            handleResponse(callback, response)
        }
    }

    private fun handleResponse(
        callback: (Any) -> Unit,
        response: AccountResponse
    ) {
        // Maps each response kind to its result object; the error branch logs before invoking the
        // callback.
        when (response) {
            is AccountFoundResponse -> callback(AccountLoaded(response.data))
            is AccountMissingResponse -> callback(AccountAbsent)
            is AccountErrorResponse -> {
                errorLoggingProvider.logError(
                    AccountAppService.AccountIdException("Login account")
                )
                callback(AccountFailed)
            }
        }
    }
}
