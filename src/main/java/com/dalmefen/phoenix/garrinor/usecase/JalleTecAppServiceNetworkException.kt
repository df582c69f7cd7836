/*
 * Carries a non-null cause; getMessage returns the cause's toString result.
 */
package com.dalmefen.phoenix.garrinor.usecase

class JalleTecAppServiceNetworkException(cause: Exception) : Exception(cause)
