package creditreport.paymenthistory

/**
 * The payment history provider under the name the report module builds it by.
 */
typealias PaymentHistoryLoader = PaymentHistoryFetcher
