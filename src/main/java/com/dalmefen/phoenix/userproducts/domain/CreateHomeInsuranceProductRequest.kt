/*
 * Request body for creating a home insurance product; dateSource and dateType fall back to
 * defaults when the JSON omits them.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateHomeInsuranceProductRequest(
    val keyDate: String,
    val dateSource: String = "USER_SUPPLIED",
    val dateType: String = "POLICY_EXPIRY",
    val productType: String,
    val productData: HomeInsuranceProductData
)
