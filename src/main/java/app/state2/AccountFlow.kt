/*
 * Turns one account lookup into a cold flow: each collection runs fetchAccount on the given
 * dispatcher via flowOn and emits a Success, or an Error for a null result or a thrown exception.
 */
package app.state2

import com.dalmefen.phoenix.account.AccountAppService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountFlow (
    private val accountAppService: AccountAppService,
    private val dispatcher: CoroutineDispatcher
) {

    fun observeAccount(): Flow<AccountIdUseCase> = flow {
        try {
            val result = accountAppService.fetchAccount()
            if (result != null) {
                emit(AccountIdUseCase.Success(result))
            } else {
                // A missing account is reported as an error
                emit(AccountIdUseCase.Error(AccountAppService.AccountIdException("No account id")))
            }
        } catch (throwable: Throwable) {
            // Thrown errors are emitted to the collector, not rethrown.
            emit(AccountIdUseCase.Error(throwable))
        }
    }.flowOn(dispatcher)
}
