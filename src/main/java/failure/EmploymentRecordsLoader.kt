package failure

/**
 * The payment history use case under the name the report module builds it by.
 */
typealias EmploymentRecordsLoader = PaymentHistoryFetcher
