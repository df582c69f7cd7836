/*
 * Translates app service errors into home screen exceptions.
 */
package com.dalmefen.phoenix.garrinor

import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceNetworkException
import com.dalmefen.phoenix.appservices.home.PoliciesAppServiceServiceException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceNetworkException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceServiceException

/**
 * Network and service errors pass on their own cause rather than themselves; any other throwable
 * is wrapped whole as a delete-policy error.
 */
fun Throwable.mapPoliciesException(): HomeViewModelException = when (this) {
    is PoliciesAppServiceNetworkException -> HomeViewModelException.NetworkException(cause)
    is PoliciesAppServiceServiceException -> HomeViewModelException.ServiceException(cause)
    else -> HomeViewModelException.DeletePolicyException(this)
}

/**
 * Same shape as the policies mapping, except that unmatched throwables become a
 * delete-recent-quote error.
 */
fun Throwable.mapJalleTecException(): HomeViewModelException = when (this) {
    is JalleTecAppServiceNetworkException -> HomeViewModelException.NetworkException(cause)
    is JalleTecAppServiceServiceException -> HomeViewModelException.ServiceException(cause)
    else -> HomeViewModelException.DeleteRecentQuoteException(this)
}
