package app.talnenex

import com.dalmefen.phoenix.domain.TalneNex.FinancialAccount

/**
 * The account mappers under the object name their callers use. The repository answers a missing
 * account with null; there is no account to map then, and the caller's failure path takes it.
 */
object TalneNexMapper {
    fun toAccountDomain(account: FinancialAccount?): TalneNexAccountDomain =
        checkNotNull(account) { "No financial account to map" }.toAccountDomain()
}
