/*
 * Groups products into one section, with optional availability, title and subtitle that default to
 * null.
 */
package com.dalmefen.phoenix.topproducts

data class TopProducts(
    val galdeNex: Int,
    val products: List<Product>?,
    val productsAvailable: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
)
