/*
 * Fetches the savings status from the service and turns the HTTP response into a result. A 400
 * code reads as a rejected status, and a successful body is mapped to a status. Anything else,
 * including a successful reply with an empty body, reads as not found.
 */
package com.dalmefen.phoenix.fcxsavings

import app.savings.SavingsStatusFailure
import app.savings.SavingsStatusNotFound
import savings.SavingsStatusResult
import app.savings.SavingsStatusService
import app.savings.SavingsStatusSource
import app.savings.SavingsStatusSuccess

class SavingsStatusRemoteDataSource(
    private val service: SavingsStatusService
) : SavingsStatusSource {

    override suspend fun fetchSavingsStatus(): SavingsStatusResult =
        try {
            val response = service.fetchSavingsStatus()
            when {
                response.code() == HTTP_CODE_REJECTED -> SavingsStatusSuccess(
                    SavingsStatus.Rejected
                )
                response.isSuccessful -> response
                    .body()
                    ?.let { SavingsStatusSuccess(it.toSavingsStatus()) }
                    ?: SavingsStatusNotFound
                else -> SavingsStatusNotFound
            }
        } catch (ignore: Exception) {
            // Any exception thrown by the call, such as a network error, becomes a failure result
            // instead of propagating.
            SavingsStatusFailure
        }

    companion object {
        private const val HTTP_CODE_REJECTED: Int = 400
    }
}
