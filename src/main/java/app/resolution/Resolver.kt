package app.resolution

import kotlinx.coroutines.flow.Flow

/**
 * Kotlin form of Resolver.java (a suspend member): the personal part of the credit report, as a
 * flow of results.
 */
interface Resolver {
    suspend fun resolve(): Flow<PersonalReportResult>
}
