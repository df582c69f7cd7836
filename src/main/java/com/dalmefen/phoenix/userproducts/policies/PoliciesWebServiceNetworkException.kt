/*
 * A plain Exception subclass that optionally wraps a cause.
 */
package com.dalmefen.phoenix.userproducts.policies

class PoliciesWebServiceNetworkException(cause: Exception? = null) : Exception(cause)
