/*
 * Holds one provider quote with its channel, enquiry and expiry timestamps, links and optional
 * reward, and works out once, at construction, whether the expiry time has already passed.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.dalmefen.phoenix.domain.channel.Channel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Quote(
    val amount: Double? = null,
    val aprAmount: Double? = null,
    val channelId: Channel,
    val enquiryDateTime: String,
    val expiryDateTime: String,
    val imageUrl: String? = null,
    val providerName: String,
    val rate: String? = null,
    val webResultsUrl: String,
    val title: String? = null,
    val subtitle: String? = null,
    val enquiryId: String? = null,
    val quoteType: String? = null,
    val reward: Reward? = null,
    val enquiryUrl: String? = null
) {

    // Evaluated once at construction by comparing against the current UTC time string
    val expired: Boolean = run {
        val currentTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        // This compares the two strings as text, so the result is right only if expiryDateTime
        // uses this same zero-padded UTC layout.
        expiryDateTime < currentTime
    }
}
