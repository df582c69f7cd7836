/*
 * Wraps the marketing channels; by default the channel array is empty.
 */
package com.dalmefen.phoenix.domain.marketing

data class MarketingResponse(
        val channels: Array<MarketingChannel> = arrayOf()
)
