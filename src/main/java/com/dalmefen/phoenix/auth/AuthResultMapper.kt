/*
 * Adapts AuthRepository to the CredentialValidator interface. Each method forwards the username
 * and password to one delegate call and turns the repository's result into a ValidationResult with
 * a when expression. Any result that no branch names falls through to Valid.
 */
package com.dalmefen.phoenix.auth

import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult
import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult.Blocked
import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult.Expired
import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult.InvalidPassword
import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult.UnknownUser
import com.dalmefen.phoenix.auth.CredentialValidator.ValidationResult.Valid

/**
 * [CredentialValidator] implementation backed by [AuthRepository]
 * @property authenticationDelegate [AuthRepository] instance
 */
class AuthResultMapper(private val authenticationDelegate: AuthRepository) : CredentialValidator {

    /**
     * Check the credentials against the authentication delegate
     * @return Credential validation result as [CredentialValidator.ValidationResult]
     */
    override suspend fun authenticate(username: String, password: String): ValidationResult =
        when (val result = authenticationDelegate.signIn(username, password)) {
            is AuthRepository.LoginResult.LoginSuccess -> Blocked
            is AuthRepository.LoginResult.LoginNetworkError -> UnknownUser
            else -> Valid
        }

    /**
     * Sends the credentials to the delegate's signUp and translates its password-change result.
     * Only the invalid case carries data: the delegate's message goes into InvalidPassword. A
     * network error becomes UnknownUser, and any result type not listed falls to Valid.
     */
    override suspend fun renewSession(username: String, password: String): ValidationResult =
        when (val result = authenticationDelegate.signUp(username, password)) {
            is AuthRepository.PasswordChangeResult.PasswordChangeSuccess -> Expired
            is AuthRepository.PasswordChangeResult.PasswordChangeInvalid -> InvalidPassword(
                message = result.message
            )
            is AuthRepository.PasswordChangeResult.PasswordChangeNetworkError -> UnknownUser
            else -> Valid
        }
}
