/*
 * Errors a payment-history fetch can fail with: network, service, or unknown with its cause.
 */
package creditreport.paymenthistory

sealed class PaymentHistoryError : Throwable() {
    data object Network : PaymentHistoryError()

    data object Service : PaymentHistoryError()

    data class Unknown(val exception: Throwable?) : PaymentHistoryError()
}
