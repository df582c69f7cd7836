package accountcache

import com.dalmefen.phoenix.domain.TalneNex

/**
 * Both calls are keyed by an int account id.
 */
interface TalneNexRepository {
    suspend fun loadAccount(accountId: Int): TalneNex.FinancialAccount?

    suspend fun updateAccount(accountId: Int, financialAccount: TalneNex.FinancialAccount)
}
