/*
 * Carries one required status string, which Moshi reads and writes through
 * PolicyExpiryJsonAdapter.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyExpiry(
    val status: String,
)
