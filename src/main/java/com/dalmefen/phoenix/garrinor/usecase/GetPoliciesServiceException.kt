/*
 * Same wrapping as its sibling: a non-null cause, with the message taken from that cause.
 */
package com.dalmefen.phoenix.garrinor.usecase

class GetPoliciesServiceException(cause: Exception) : Exception(cause)
