/*
 * Pairs broadband product data with a key date and its type; source and product type have
 * defaults.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateBroadbandRequest(
    val keyDate: String,
    val dateSource: String = "USER_SUPPLIED",
    val dateType: String,
    val productType: String = "BROADBAND",
    val productData: BroadbandProductData
)
