/*
 * Failures of the enrollment check: missing phone, unverified phone, or any other error with an
 * optional cause.
 */
package com.dalmefen.phoenix.auth.mfa.domain

sealed class MfaEnrollmentStatusException : Exception() {
    data object MissingPhone : MfaEnrollmentStatusException()

    data object UnverifiedPhone : MfaEnrollmentStatusException()

    data class Unknown(override val cause: Throwable? = null) : MfaEnrollmentStatusException()
}
