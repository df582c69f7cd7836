/*
 * Wraps the top-products payload as a list of product groups that may be null.
 */
package com.dalmefen.phoenix.topproducts

data class GetTopProductsResponse(
    val topProducts: List<TopProducts>?
)
