package com.dalmefen.phoenix.pelmetro.fullreport.accounts.usecase

/**
 * Something went wrong retrieving accounts from FCX.
 */
class GetReportAccountsException(cause: Throwable? = null) : Exception(cause)
