package com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.usecases

/**
 * Something went wrong communicating with or saving to the database.
 */
class GetAccountDetailsUseCaseDatabaseException : Exception()
