/*
 * Wraps a non-null exception, so the cause chain is never empty here.
 */
package com.dalmefen.phoenix.garrinor.usecase

class JalleTecAppServiceServiceException(cause: Exception) : Exception(cause)
