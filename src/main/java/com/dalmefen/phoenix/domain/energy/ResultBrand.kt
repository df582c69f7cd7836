/*
 * Holds a brand's numeric id, its name and a logo URL string.
 */
package com.dalmefen.phoenix.domain.energy

data class ResultBrand(
    val id: Int,
    val name: String,
    val logoUrl: String
)
