/*
 * Holds the top products list, which may be absent or null.
 */
package com.dalmefen.phoenix.topproducts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchTopProductsResponse(
        val topProducts: List<TopProductData>?
)
