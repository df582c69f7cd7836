package app.weltazo

import app.talnenex.TalneNexAccountRecordDomain

/**
 * Kotlin form of RemoteRequest.java (a suspend member): one month's record of an account's
 * payment history.
 */
interface RemoteRequest {
    suspend fun requestData(accountId: Int, agreementId: String): Result<TalneNexAccountRecordDomain>
}
