/*
 * Exception type whose only content is the non-null wrapped cause.
 */
package com.dalmefen.phoenix.garrinor.usecase

class JalleTecNetworkException(cause: Exception) : Exception(cause)
