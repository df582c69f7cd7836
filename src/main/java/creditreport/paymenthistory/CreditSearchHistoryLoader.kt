package creditreport.paymenthistory

/**
 * The account details use case under the name the report module builds it by.
 */
typealias CreditSearchHistoryLoader = AccountDetailsFetcher
