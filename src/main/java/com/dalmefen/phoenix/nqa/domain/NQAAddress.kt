/*
 * Holds an address's text and description with an optional context value of a type the caller
 * chooses.
 */
package com.dalmefen.phoenix.nqa.domain

/**
 * addressContext defaults to null, so callers may omit it.
 */
data class NQAAddress<T>(
        val text: String,
        val description: String,
        val addressContext : T? = null
)
