/*
 * Contract for anything shown as an option: a required title and an optional description.
 */
package com.dalmefen.phoenix.nqa.domain

interface NQADisplayOption {
    val title: String
    /**
     * Implementations may return null when there is no description.
     */
    val description: String?
}
