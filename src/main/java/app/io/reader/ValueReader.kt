/*
 * Suspending source of a SearchHistoryResult, implemented by SearchHistoryUseCase.
 */
package app.io.reader

interface ValueReader {
    suspend fun read(): SearchHistoryResult
}
