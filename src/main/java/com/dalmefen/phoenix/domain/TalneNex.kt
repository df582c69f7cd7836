/*
 * Models an account as a list of dated records, each wrapping one snapshot of nullable amounts and
 * status strings. Moshi generates JSON adapters for all three classes, and Parcelize lets them
 * pass through Android bundles.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates each CREATOR, so the lint check for a missing one is silenced.
 */
@SuppressLint("ParcelCreator")
object TalneNex {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class FinancialAccount(
        val lenderName: String = "",
        val currencyCode: String = "",
        val history: List<FinancialAccountHistoricalRecord> = emptyList()
    ) : Parcelable

    /**
     * value has no default, so JSON missing it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class FinancialAccountHistoricalRecord(
        val date: String = "",
        val value: FinancialAccountHistoricalSnapshot
    ) : Parcelable

    /**
     * Every field defaults to null, so absent keys still parse.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class FinancialAccountHistoricalSnapshot(
        val limit: Int? = null,
        val balance: Int? = null,
        val paymentAmount: Int? = null,
        val statementBalance: Int? = null,
        val numberOfCashAdvances: Int? = null,
        val valueOfCashAdvances: Int? = null,
        val paymentStatus: String? = null,
        val paymentStatusDescription: String? = null,
        val accountStatus: String? = null,
        val accountDescription: String? = null
    ) : Parcelable
}
