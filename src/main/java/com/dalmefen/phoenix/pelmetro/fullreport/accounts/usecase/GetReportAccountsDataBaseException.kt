package com.dalmefen.phoenix.pelmetro.fullreport.accounts.usecase

/**
 * Something went wrong communicating with or saving to the database.
 */
class GetReportAccountsDataBaseException : Exception()
