package app.creditreport.insolvency

/**
 * The insolvency details use case under the name the report module builds it by.
 */
typealias AccountSummariesLoader = BravoToProvider
