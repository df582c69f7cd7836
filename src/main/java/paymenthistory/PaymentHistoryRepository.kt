package paymenthistory

import com.dalmefen.phoenix.domain.TalneNex

/**
 * The financial accounts with their payment history, from the cache or from the service.
 */
interface PaymentHistoryRepository {

    /**
     * With [enableCache], a cached account is returned without asking the service.
     */
    suspend fun fetchAccount(id: Int, enableCache: Boolean): Result<TalneNex.FinancialAccount?>

    /**
     * The history record of the account for the month [billMonth].
     */
    suspend fun findHistoryRecord(
        accountId: Int,
        billMonth: String,
        enableCache: Boolean
    ): Result<TalneNex.FinancialAccountHistoricalRecord>
}
