/*
 * Loads a financial account from the local store first and otherwise from a callback-based
 * service. The service outcome is mapped to a Result and, on success, written back to the local
 * store. findHistoryRecord builds on fetchAccount and picks the history entry whose date matches
 * the bill month. Service failures come back as PaymentHistoryRepositoryException values instead
 * of being thrown.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories

import accountcache.TalneNexRepository
import app.flow.AccountReportListener
import app.flow.AppServiceSuccess
import app.flow.ErrorState
import app.flow.FinancialHelpers
import app.flow.ReadyState
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.TalneNex
import paymenthistory.PaymentHistoryRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PaymentHistoryRepositoryImpl(
    private val paymentHistoryAppService: AccountReportListener,
    private val paymentHistoryLocalDataSource: TalneNexRepository,
    private val dispatcher: CoroutineDispatcher
) : PaymentHistoryRepository {

    override suspend fun fetchAccount(
        id: Int,
        enableCache: Boolean
    ): Result<TalneNex.FinancialAccount?> = withContext(dispatcher) {

        // A cache hit returns early, and a null from loadAccount falls through to the service.
        // With enableCache false the read is skipped, but a successful result is still written
        // back.
        if (enableCache) {
            paymentHistoryLocalDataSource.loadAccount(accountId = id)?.let {
                return@withContext Result.success(it)
            }
        }
        try {
            // Bridges the callback-based app service into a suspending call
            val result = suspendCancellableCoroutine<FinancialHelpers> { continuation ->
                paymentHistoryAppService.handleAccount(
                    CreditReport.FinancialAccount(accountId = id)
                    ) { result ->
                    if (continuation.isActive) {
                        // Resuming only while active means a callback that arrives after
                        // cancellation is dropped rather than resuming a finished continuation.
                        continuation.resume(result)
                    }
                }
            }

            when (result) {
                is AppServiceSuccess -> {
                    // Refreshing the local copy lets later cache-enabled calls return without the
                    // service.
                    paymentHistoryLocalDataSource.updateAccount(id, result.account)
                    Result.success(result.account)
                }

                is ErrorState -> Result.failure(PaymentHistoryRepositoryException.Service)
                is ReadyState -> Result.failure(PaymentHistoryRepositoryException.Network)
            }

        } catch (e: Exception) {
            // Any exception raised while awaiting or mapping the result, cancellation included,
            // becomes Unknown.
            Result.failure(PaymentHistoryRepositoryException.Unknown(e))
        }
    }

    override suspend fun findHistoryRecord(
        accountId: Int,
        billMonth: String,
        enableCache: Boolean
    ): Result<TalneNex.FinancialAccountHistoricalRecord> {
        val account = fetchAccount(accountId, enableCache)
        if (account.isFailure) {
            return Result.failure(
                account.exceptionOrNull() ?: PaymentHistoryRepositoryException.Unknown(null)
            )
        }

        // A null account or history, or no entry whose date equals billMonth exactly, ends as
        // Unknown(null) below.
        val record = account.getOrNull()
            ?.history
            ?.find { it.date == billMonth }

        return record?.let {
            Result.success(record)
        } ?: Result.failure(PaymentHistoryRepositoryException.Unknown(null))
    }
}
