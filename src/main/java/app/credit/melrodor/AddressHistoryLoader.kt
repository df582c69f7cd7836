package app.credit.melrodor

/**
 * The melrodor case details use case under the name the report module builds it by.
 */
typealias AddressHistoryLoader = ZenviRiaProvider
