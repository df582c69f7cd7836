/*
 * Wraps a required exception as its cause; the message becomes the cause's string form.
 */
package com.dalmefen.phoenix.garrinor.usecase

class GetPoliciesNetworkException(cause: Exception) : Exception(cause)
