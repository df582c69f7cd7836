/*
 * Converts a financial account and its historical records into serializable domain objects, with
 * records bucketed by year and the buckets ordered by year string. toAccountDomain calls
 * groupRecordsByYear, which calls toRecordDomain on each record.
 */
package app.talnenex

import com.dalmefen.phoenix.domain.TalneNex.FinancialAccount
import com.dalmefen.phoenix.domain.TalneNex.FinancialAccountHistoricalRecord

fun FinancialAccount.toAccountDomain(): TalneNexAccountDomain =
    TalneNexAccountDomain(
        lenderName = lenderName,
        currencyCode = currencyCode,
        history = history.groupRecordsByYear(),
    )

/**
 * Records keep their input order within each group, and years are compared as strings, so a date
 * shorter than four characters becomes its own key; an empty date gives "", which sorts before
 * "2023".
 */
fun List<FinancialAccountHistoricalRecord>.groupRecordsByYear(): List<TalneNexYearGroupDomain> {
    // Records are grouped by the first four characters (the year) of their date
    return this
        .groupBy { it.date.take(4) }
        .map { (year, records) ->
            TalneNexYearGroupDomain(
                year = year,
                records = records.map { it.toRecordDomain() },
            )
        }
        .sortedBy { it.year }
}

/**
 * Copies the nested value fields onto the record and keeps the date as it is.
 */
fun FinancialAccountHistoricalRecord.toRecordDomain(): TalneNexAccountRecordDomain =
    TalneNexAccountRecordDomain(
        date = date,
        limit = value.limit,
        balance = value.balance,
        paymentAmount = value.paymentAmount,
        statementBalance = value.statementBalance,
        numberOfCashAdvances = value.numberOfCashAdvances,
        valueOfCashAdvances = value.valueOfCashAdvances,
        paymentStatus = value.paymentStatus,
        paymentStatusDescription = value.paymentStatusDescription,
        accountStatus = value.accountStatus,
        accountDescription = value.accountDescription,
    )
