/*
 * Closed family of exceptions for the home screen, each variant wrapping an optional underlying
 * throwable as its cause.
 */
package com.dalmefen.phoenix.garrinor

sealed class HomeViewModelException(cause: Throwable?) : Exception(cause) {
    class NetworkException(cause: Throwable?) : HomeViewModelException(cause)
    class ServiceException(cause: Throwable?) : HomeViewModelException(cause)
    class DeletePolicyException(cause: Throwable?) : HomeViewModelException(cause)
    class DeleteRecentQuoteException(cause: Throwable?) : HomeViewModelException(cause)
}
