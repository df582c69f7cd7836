/*
 * Exception type that wraps a network failure for the policies app service.
 */
package com.dalmefen.phoenix.appservices.home

class PoliciesAppServiceNetworkException(cause: Exception) : Exception(cause)
