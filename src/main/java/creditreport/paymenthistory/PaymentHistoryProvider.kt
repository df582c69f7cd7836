package creditreport.paymenthistory

/** Loads (and stores) the payment history of one account; success is `true`. */
interface PaymentHistoryProvider {
    suspend fun fetchPaymentHistory(accountId: Int): Result<Boolean>

    suspend fun fetch(accountId: Int): Result<Boolean> = fetchPaymentHistory(accountId)
}
