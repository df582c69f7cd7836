/*
 * Holds an optional title, first name and last name, each defaulting to null.
 */
package com.dalmefen.phoenix.updatedetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MabName(
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
