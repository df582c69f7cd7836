package app.weltazo

/**
 * The payment history record request under the name the report module builds it by.
 */
typealias AppliedAccountsLoader = TalneNexService
