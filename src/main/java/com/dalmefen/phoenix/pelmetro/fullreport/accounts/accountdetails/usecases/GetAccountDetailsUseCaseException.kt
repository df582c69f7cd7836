/*
 * Exception that carries an underlying failure, passed straight to the Exception constructor as
 * its cause.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.usecases

class GetAccountDetailsUseCaseException(cause: Throwable) : Exception(cause)
