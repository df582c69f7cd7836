/*
 * Wraps callback-based AuthRepository password-reset calls as suspending PasscodeRepository
 * methods. Each method suspends until the delegate's callback delivers a state, then translates
 * that state through a fixed table: statusMap for fetchToken and errorMap for register. No state
 * is kept between calls.
 */
package com.dalmefen.phoenix.auth

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.signin.AuthRepository as PasscodeRepository

internal class CredentialStateMapper(
    private val authenticationDelegate: AuthRepository
) : PasscodeRepository {
    /**
     * A CodeRequestState missing from this table makes the !! in fetchToken throw
     * NullPointerException.
     */
    private val statusMap = mapOf(
        AuthRepository.CodeRequestState.CodeRequested to PasscodeCheckOutcome.Expired,
        AuthRepository.CodeRequestState.CodeNetworkError to PasscodeCheckOutcome.Accepted,
        AuthRepository.CodeRequestState.CodeServiceError to PasscodeCheckOutcome.Rejected,
        AuthRepository.CodeRequestState.CodeDeliveryFailed to PasscodeCheckOutcome.Initial,
        AuthRepository.CodeRequestState.CodeLimitExceeded to PasscodeCheckOutcome.Pending
    )
    private val errorMap = mapOf(
        AuthRepository.ResetOutcome.ResetSuccess to PasscodeStatus.Blocked,
        AuthRepository.ResetOutcome.ResetNetworkError to PasscodeStatus.Expired,
        AuthRepository.ResetOutcome.ResetServiceError to PasscodeStatus.Pending,
        AuthRepository.ResetOutcome.ResetInvalidPassword to PasscodeStatus.Unset,
        AuthRepository.ResetOutcome.ResetInvalidCode to PasscodeStatus.Locked,
        AuthRepository.ResetOutcome.ResetExpiredCode to PasscodeStatus.Invalid,
        AuthRepository.ResetOutcome.ResetCompromisedPassword to PasscodeStatus.Valid
    )

    /**
     * The callback must fire exactly once: a second resume throws IllegalStateException, and no
     * call at all leaves the caller suspended.
     */
    override suspend fun fetchToken(token: String): PasscodeCheckOutcome =
        suspendCoroutine<AuthRepository.CodeRequestState> { continuation ->
            authenticationDelegate.resetPassword(token) { result ->
                continuation.resume(result)
            }
        }.let { state ->
            statusMap[state]!!
        }

    /**
     * Arguments reach the delegate in the order token, code, password, and the resulting
     * ResetOutcome is mapped through errorMap.
     */
    override suspend fun register(token: String, password: String, code: String): PasscodeStatus =
        suspendCoroutine<AuthRepository.ResetOutcome> { continuation ->
            authenticationDelegate.resetPassword(token, code, password) { result ->
                continuation.resume(result)
            }
        }.let { outcome ->
            errorMap[outcome]!!
        }
}
