/*
 * Groups the results with their products, brands and product variants; every field is required,
 * and none of the three lists has a default.
 */
package com.dalmefen.phoenix.energy

import com.dalmefen.phoenix.domain.energy.ProductVariant
import com.dalmefen.phoenix.domain.energy.ResultBrand
import com.dalmefen.phoenix.domain.energy.ResultProduct
import com.dalmefen.phoenix.domain.energy.Results

data class ResultsResponse(
    val results: Results,
    val products: List<ResultProduct>,
    val brands: List<ResultBrand>,
    val productVariants: List<ProductVariant>
)
