/*
 * Extension functions for display text. One turns a Quote's ISO-8601 enquiry instant into a
 * day-month-year, hour-minute string in the device's time zone, and logs and falls back to
 * PhoenixDateFormat if parsing fails. The other puts a Reward's prefix before its value, formatted
 * as GBP.
 */
@file:JvmName("QuoteKt")

package com.dalmefen.phoenix.domain.jalletec

import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import logging.AppLogger

fun Quote.formattedEnquiryDate(): String {
    return try {
        // Instant.parse accepts only an ISO-8601 instant with a zone designator such as a trailing
        // Z; any other text throws into the catch.
        val instant = Instant.parse(this.enquiryDateTime)
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy, HH:mm")
            .withZone(ZoneId.systemDefault())
        formatter.format(instant)
    } catch (e: Exception) {
        AppLogger.instance().log(
            "Quote failed to parse enquiryDateTime: $enquiryDateTime \n$e"
        )
        PhoenixDateFormat.formatNumericalDate(this.enquiryDateTime)
    }
}

fun Reward.formattedRewardText(): String {
    val formattedCurrency = MoneyFormat.formatWithTrailingZeros(
        BigDecimal(value),
        "GBP",
        true
    )
    return "$prefix $formattedCurrency"
}
