/*
 * Describes one product variant by numeric ids and a term in months, plus its list of termination
 * fees.
 */
package com.dalmefen.phoenix.domain.energy

data class ProductVariant(
    val id: Int,
    val productId: Int,
    val rateTypeId: Int,
    val termMonths: Int,
    val tariffVariantTypeId: Int,
    val terminationFees: List<TerminationFee>
)
