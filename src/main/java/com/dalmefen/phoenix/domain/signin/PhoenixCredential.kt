/*
 * Sealed credential result, so a when over its subclasses can be exhaustive.
 */
package com.dalmefen.phoenix.domain.signin

sealed class PhoenixCredential
