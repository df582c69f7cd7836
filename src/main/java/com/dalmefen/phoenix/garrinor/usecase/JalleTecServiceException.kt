/*
 * Holds a required cause and inherits its message from that cause's string form.
 */
package com.dalmefen.phoenix.garrinor.usecase

class JalleTecServiceException(cause: Exception) : Exception(cause)
