package app.domain.coroutine

import com.dalmefen.phoenix.fcxsavings.SavingsStatus

/**
 * Loads the savings status as a Result (restates CoroutineSource.java, whose load takes its
 * continuation by hand, as a suspend function for its Kotlin callers and implementers).
 */
interface CoroutineSource {
    suspend fun load(): Result<SavingsStatus>
}
