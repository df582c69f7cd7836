/*
 * Formats amounts as pound-sterling text using UK separators.
 */
package app.rewards

import app.channel.NumberFormatter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal object MoneyFormatter : NumberFormatter {

    private val amountFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.UK))

    /**
     * The amount always has two decimals, so ".00" can only be the ending. For example, 1200
     * becomes "1,200.00" and then "£1,200", while 1234.5 stays "£1,234.50".
     */
    override fun formatCurrency(value: BigDecimal) = with(amountFormat.format(value)) {
        if (contains(".00")) {
            "£${dropLast(3)}"
        } else {
            "£${this}"
        }
    }

    override fun formatCount(value: Int) = "£$value"

    override fun formatPercentage(value: BigDecimal) = "£${amountFormat.format(value)}"
}
