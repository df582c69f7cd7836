/*
 * Declares account lookup as a suspending call or callback-based call.
 */
package com.dalmefen.phoenix.account

interface AccountAppService {
    class AccountIdException(message: String) : Exception(message)

    suspend fun fetchAccount(): String?
    fun getAccount(callback: (Any) -> Unit)
}
