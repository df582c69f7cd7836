package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonClass

/**
 * The list of items returned by a postcode lookup.
 */

@JsonClass(generateAdapter = true)
data class PostcodeResponse(val items:List<PostcodeLookupItem>)
