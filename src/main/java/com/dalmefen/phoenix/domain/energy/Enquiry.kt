/*
 * Wraps a single string id as its own enquiry type.
 */
package com.dalmefen.phoenix.domain.energy

data class Enquiry(
    val id: String
)
