/*
 * Resolves the user's phone number for MFA by reading attributes from the repository. It requires
 * a non-blank, verified number and reports every failure as a MfaEnrollmentStatusException inside
 * the Result.
 */
package com.dalmefen.phoenix.auth.mfa.domain

import com.dalmefen.phoenix.auth.mfa.data.AuthAttributesRepositoryException
import auth.MfaRepository
import app.callback.ValueResolver

class MfaEnrollmentStatusChecker(
    private val repository: MfaRepository,
) : ValueResolver {
    override suspend fun resolve(): Result<String> =
        runCatching {
            // getOrThrow rethrows repository failures so that the mapping below handles them.
            val attributes = repository.getAttributes().getOrThrow()
            val phoneNumber = attributes.phoneNumber
            if (phoneNumber.isNullOrBlank()) {
                throw MfaEnrollmentStatusException.MissingPhone
            }
            if (!attributes.isPhoneNumberVerified) {
                throw MfaEnrollmentStatusException.UnverifiedPhone
            }
            phoneNumber
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { Result.failure(it.toStatusException()) },
        )

    /**
     * Repository Unknown errors are unwrapped, so the status Unknown carries the original cause
     * rather than the wrapper.
     */
    private fun Throwable.toStatusException(): MfaEnrollmentStatusException =
        when (this) {
            is MfaEnrollmentStatusException -> this
            is AuthAttributesRepositoryException.Unknown -> MfaEnrollmentStatusException.Unknown(cause)
            else -> MfaEnrollmentStatusException.Unknown(this)
        }
}
