package app.weltazo

/**
 * Kotlin form of RemoteRequest.java (a suspend member): the payment history details of one
 * account's record.
 */
interface RemoteRequest {
    suspend fun requestData(accountId: Int, agreementId: String): Result<Any>
}
