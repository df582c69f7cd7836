/*
 * Error that wraps any failure from fetching or parsing user attributes.
 */
package com.dalmefen.phoenix.auth.mfa.data

sealed class AuthAttributesRepositoryException : Exception() {
    class Unknown(override val cause: Throwable?) : AuthAttributesRepositoryException()
}
