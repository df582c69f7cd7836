/*
 * Declares suspending sign-in and session-renewal checks that report one of a closed, sealed set
 * of outcomes, so callers can match them exhaustively with when.
 */
package com.dalmefen.phoenix.auth

interface CredentialValidator {

    sealed class ValidationResult {
        object Valid : ValidationResult()
        /**
         * This is the only outcome that carries detail, and its message may be null.
         */
        data class InvalidPassword(val message: String?) : ValidationResult()
        object UnknownUser : ValidationResult()
        object Blocked : ValidationResult()
        object Expired : ValidationResult()
    }

    suspend fun authenticate(
        username: String,
        password: String
    ): ValidationResult

    suspend fun renewSession(
        username: String,
        password: String
    ): ValidationResult
}
