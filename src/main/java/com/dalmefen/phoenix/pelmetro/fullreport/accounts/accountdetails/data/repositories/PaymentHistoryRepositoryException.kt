/*
 * Sealed set of repository failure values returned inside Result.failure; only Unknown carries a
 * cause, which may be null.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.accounts.accountdetails.data.repositories

sealed class PaymentHistoryRepositoryException : Exception() {

    data object Service : PaymentHistoryRepositoryException()

    data object Network : PaymentHistoryRepositoryException()

    data class Unknown(
        val exception: Throwable?
    ) : PaymentHistoryRepositoryException()

}
