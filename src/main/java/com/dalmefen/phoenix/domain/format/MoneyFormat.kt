/*
 * Formats money amounts, APRs and percentages as UK-style strings with comma grouping. Known
 * currency codes become a symbol; any other code is written out followed by a space. Every method
 * formats through fixed-pattern DecimalFormat instances held by this object.
 */
package com.dalmefen.phoenix.domain.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object MoneyFormat {

    private val currencyMap = mapOf(
        "GBP" to "£",
        "USD" to "$"
    )
    private val HUNDRED = BigDecimal("100")
    private val TENTH = BigDecimal("0.1")

    private val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.UK))
    private val decimalFormatWithDecimals = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.UK))
    /**
     * DOWN truncates rather than rounds, so an APR of 19.99 shows as "19.9%", not "20.0%".
     */
    private val aprDecimalFormatWithOneDecimal = DecimalFormat("#,##0.0", DecimalFormatSymbols(Locale.UK)).apply {
        roundingMode = RoundingMode.DOWN
    }
    /**
     * Drops zero decimals, so 12.50 shows as "12.5%" and 12 as "12%".
     */
    private val decimalFormatWithMaxTwoDecimals =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.UK))

    fun format(amount: Int, currency: String): String {
        // Example: "GBP" with 1000 gives "£1,000", and "EUR" gives "EUR 1,000".
        val currencySymbol = currencyMap[currency] ?: "$currency "
        val stringAmount = decimalFormat.format(amount)
        return "$currencySymbol$stringAmount"
    }

    fun format(amountInCurrency: BigDecimal, currency: String): String {
        // Fractional amounts are rounded to two places half-up, so 10.005 becomes 10.01.
        val amount = if (amountInCurrency.scale() > 0) {
            amountInCurrency.setScale(2, RoundingMode.HALF_UP)
        } else {
            amountInCurrency
        }
        // Whole values print without decimals: 10.00 strips to scale -1, giving "£10". By
        // contrast, 10.50 keeps scale 1 and prints "£10.50".
        val format = if (amount.stripTrailingZeros().scale() > 0) {
            decimalFormatWithDecimals
        } else {
            decimalFormat
        }
        val currencySymbol = currencyMap[currency] ?: "$currency "
        val stringAmount = format.format(amount)
        return "$currencySymbol$stringAmount"
    }

    fun formatApr(apr: Double): String =
        "${aprDecimalFormatWithOneDecimal.format(apr)}%"

    fun formatPercent(percent: BigDecimal): String =
        "${decimalFormatWithMaxTwoDecimals.format(percent)}%"

    fun formatPercentTo1dpPlusNonZeroDecimals(value: Double): String {
        // The input is a fraction: 0.1234 × 100 = 12.34, rounded to 12.3, shown as "12.3%". An
        // input of 0.25 gives 25.0, which strips to "25%".
        val percentage = BigDecimal.valueOf(value).multiply(HUNDRED).setScale(1, RoundingMode.HALF_UP)
        // At one decimal place only ±0.1 reaches the else branch. A tiny value such as 0.0004
        // rounds to 0.0 and prints "0%".
        return if (percentage.abs() > TENTH || percentage.compareTo(BigDecimal.ZERO) == 0) {
            "${percentage.stripTrailingZeros().toPlainString()}%"
        } else {
            val formatted = "0.1%"
            if (percentage.signum() < 0) "-$formatted" else formatted
        }
    }

    fun formatWithTrailingZeros(
        amountInCurrency: BigDecimal,
        currency: String,
        stripZeroDecimals: Boolean = false
    ): String {
        if (stripZeroDecimals) {
            return format(amountInCurrency, currency)
        }
        // Amounts with scale 0 or more are rounded to two places. Negative-scale values such as
        // 1E+3 pass through unchanged, but the pattern still prints "£1,000.00".
        val amount = if (amountInCurrency.scale() >= 0) {
            amountInCurrency.setScale(2, RoundingMode.HALF_UP)
        } else {
            amountInCurrency
        }
        val currencySymbol = currencyMap[currency] ?: "$currency "
        val stringAmount = decimalFormatWithDecimals.format(amount)
        return "$currencySymbol$stringAmount"
    }
}
