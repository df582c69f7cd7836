/*
 * Turns one account record into a single summary line: the labelled payment amount, then the
 * labelled current balance or, failing that, the statement balance, joined by " • ", with null or
 * blank parts dropped.
 */
package talnenex.ui

import android.content.Context
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.isNotBlankText

fun TalneNexAccountRecordUi.formatAccountSummary(
    context: Context,
): String {
    val labelPaymentAmount = context.getString(ResourceIds2.paymentAmountLabel)
    val labelCurrentBalance = context.getString(ResourceIds2.currentBalanceLabel)

    val paymentString = formatAmount(labelPaymentAmount, payment, currencyCode)
    // The statement balance is only shown when there is no current balance.
    val finalBalanceString = formatAmount(labelCurrentBalance, balance, currencyCode)
        ?: formatAmount(context.getString(ResourceIds2.statementBalanceLabel), statement, currencyCode)

    return listOfNotNull(paymentString, finalBalanceString)
        .filter { it.isNotBlankText() }
        .joinToString(" • ")
}

/**
 * A null amount gives null rather than a bare label, which is what triggers the statement fallback
 * and drops the payment part.
 */
fun formatAmount(start: String, amount: Int?, currencyCode: String): String? =
    amount?.let { "$start ${MoneyFormat.format(it, currencyCode)}" }
