/*
 * Details of an existing policy; every field is optional and defaults to null.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProductCurrentPolicy(
    val brandId: String? = null,
    val paymentFrequency: String? = null,
    val annualCost: Double? = null
)
