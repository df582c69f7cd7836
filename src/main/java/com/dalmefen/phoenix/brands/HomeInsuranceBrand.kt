/*
 * Immutable brand record holding an id, a name and a logo, all non-null strings.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInsuranceBrand(
    val brandId: String,
    val name: String,
    val brandLogo: String
)
