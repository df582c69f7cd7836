/*
 * Caches financial accounts in memory by integer id, running each write and read on the injected
 * dispatcher.
 */
package accountcache

import com.dalmefen.phoenix.domain.TalneNex
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountCacheImpl(private val dispatcher: CoroutineDispatcher) : TalneNexRepository {
    private val cache = ConcurrentHashMap<Int, TalneNex.FinancialAccount>()

    override suspend fun updateAccount(id: Int, account: TalneNex.FinancialAccount) {
        withContext(dispatcher) { cache[id] = account }
    }

    /**
     * Returns null for an id that was never stored.
     */
    override suspend fun loadAccount(id: Int) =
        withContext(dispatcher) { cache[id] }
}
