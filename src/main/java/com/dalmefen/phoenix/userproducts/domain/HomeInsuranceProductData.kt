/*
 * Home insurance product payload: a required property and an optional current policy defaulting to
 * null.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInsuranceProductData(
    val currentPolicy: UserProductCurrentPolicy? = null,
    val property: UserProductProperty
)
