/*
 * Success case of PhoenixCredential; accountId may be null and refreshCount defaults to zero.
 */
package com.dalmefen.phoenix.domain.signin

data class ValidPhoenixCredential(
	val accountId: String?,
	val hasLoggedInBefore: Boolean? = null,
	val refreshCount: Int = 0
) : PhoenixCredential()
