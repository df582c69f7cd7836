/*
 * Declares a sealed base type that has no members of its own.
 */
package com.dalmefen.phoenix.domain

sealed class IdentificationOutcome
