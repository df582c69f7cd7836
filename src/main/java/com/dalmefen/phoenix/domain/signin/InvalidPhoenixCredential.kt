/*
 * Failure case of PhoenixCredential; it carries an exception that defaults to a generic
 * RuntimeException.
 */
package com.dalmefen.phoenix.domain.signin

data class InvalidPhoenixCredential(val exception: Exception = RuntimeException("Invalid phoenix credential")) : PhoenixCredential()
