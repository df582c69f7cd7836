package talnenex.ui

/**
 * The payment history status under the name the payment history composables use.
 */
typealias UpdateStatus = PaymentHistoryStatus
