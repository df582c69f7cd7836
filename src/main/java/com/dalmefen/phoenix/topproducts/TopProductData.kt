/*
 * Describes one top product: a required order number and six optional strings that default to
 * null.
 */
package com.dalmefen.phoenix.topproducts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopProductData(
        val order: Int,
        val sku: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val imageUrl: String? = null,
        val productId: String? = null,
        val goal: String? = null
)
