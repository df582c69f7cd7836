/*
 * Defines each outcome a sign-in attempt can report to the UI, with Complete carrying the app-user
 * flag.
 */
package com.dalmefen.phoenix.auth

sealed class SignInResult {

    data class Complete(val isAppUser: Boolean) : SignInResult()

    data object CredentialMismatch : SignInResult()

    data object NetworkError : SignInResult()

    data object ServiceError : SignInResult()

    data object CompromisedPassword : SignInResult()
}
