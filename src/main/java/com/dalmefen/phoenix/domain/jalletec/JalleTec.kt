package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonClass

/*
* Has a list of items for each recent quote
* */
@JsonClass(generateAdapter = true)
data class JalleTec(
    val items: List<RecentQuote>
)
