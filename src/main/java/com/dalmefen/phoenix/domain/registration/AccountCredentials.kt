/*
 * Pairs an email address and a password in one immutable value.
 */
package com.dalmefen.phoenix.domain.registration

data class AccountCredentials(
    val emailAddress: String,
    val password: String
)
