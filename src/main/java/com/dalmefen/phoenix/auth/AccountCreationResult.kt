/*
 * Closed set of account-creation outcomes: one success and four failure kinds, each a stateless
 * singleton object.
 */
package com.dalmefen.phoenix.auth

sealed class AccountCreationResult {
  data object Success : AccountCreationResult()
  data object ServiceError : AccountCreationResult()
  data object NetworkError : AccountCreationResult()
  data object CompromisedPassword : AccountCreationResult()
  data object CredentialsMismatch : AccountCreationResult()
}
