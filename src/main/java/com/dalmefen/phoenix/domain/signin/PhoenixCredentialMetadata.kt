/*
 * Like ValidPhoenixCredential, but accountId is required and it has no PhoenixCredential parent.
 */
package com.dalmefen.phoenix.domain.signin

data class PhoenixCredentialMetadata(
	val accountId: String,
	val hasLoggedInBefore: Boolean? = null,
	val refreshCount: Int = 0
)
