/*
 * Maps each repository payment-history exception to the matching PaymentHistoryError, and Unknown
 * keeps the cause. The when has no else branch, so a new repository case must be mapped here.
 */
package creditreport.paymenthistory

import com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories.PaymentHistoryRepositoryException

fun PaymentHistoryRepositoryException.toPaymentHistoryError(): PaymentHistoryError = when (this) {
    PaymentHistoryRepositoryException.Network -> PaymentHistoryError.Network
    PaymentHistoryRepositoryException.Service -> PaymentHistoryError.Service
    is PaymentHistoryRepositoryException.Unknown -> PaymentHistoryError.Unknown(this.exception)
}
