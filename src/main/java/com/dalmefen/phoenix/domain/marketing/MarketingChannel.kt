/*
 * Holds one marketing channel's state; by default a channel counts as responded but not enabled.
 */
package com.dalmefen.phoenix.domain.marketing

data class MarketingChannel(
        val channel: String = "",
        val responded: Boolean = true,
        val enabled: Boolean = false
)
