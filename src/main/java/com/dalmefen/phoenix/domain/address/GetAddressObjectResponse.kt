/*
 * Wraps a required list of Address items for Moshi.
 */
package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressObjectResponse(
        val items: List<Address>
)
