/*
 * An integer id paired with a string value, mapped to JSON through the adapter that @JsonClass
 * asks Moshi for.
 */
package com.dalmefen.phoenix.domain.referencedata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferenceDataTitle(
    val id: Int,
    val value: String
)
