/*
 * Maps domain history into UI year groups one for one, putting the account's lender name on every
 * group and its currency code on every record, with an English month name and a status decoded
 * from each record.
 */
package talnenex.ui

import app.talnenex.TalneNexAccountDomain
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Domain → UI: converts domain account data (grouped by year) into UI models.
 */
fun TalneNexAccountDomain.toYearGroups(): List<TalneNexYearGroupUi> {
    return history.map { yearGroup ->
        TalneNexYearGroupUi(
            year = yearGroup.year,
            lenderName = lenderName,
            records = yearGroup.records.map { record ->
                TalneNexAccountRecordUi(
                    date = record.date,
                    month = formatMonthName(record.date),
                    status = record.paymentStatus.toPaymentStatus(),
                    currencyCode = currencyCode,
                    payment = record.paymentAmount,
                    balance = record.balance,
                    statement = record.statementBalance
                )
            }
        )
    }
}

/**
 * LocalDate.parse needs ISO text such as "2024-03-15", giving "March", and throws on any other
 * format, failing the whole mapping.
 */
private fun formatMonthName(dateIso: String): String =
    LocalDate.parse(dateIso).month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

private fun String?.toPaymentStatus(): PaymentHistoryStatus = when {
    // Any positive number counts as late, e.g. "2" gives LATE; null, negative and unknown codes
    // fall through to NO_UPDATE.
    this?.toIntOrNull()?.let { it > 0 } == true -> PaymentHistoryStatus.LATE
    this == "0" -> PaymentHistoryStatus.UP_TO_DATE
    this == "D" -> PaymentHistoryStatus.DEFAULTED
    else -> PaymentHistoryStatus.NO_UPDATE
}
