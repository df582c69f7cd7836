/*
 * Wraps a CreditReportData in a Parcelable holder so it can travel through Android parcels, and
 * nests a Tooltips class that groups eighteen Tooltip values, each tagged with a hyphenated key
 * string through JsonName. Both classes rely on the Parcelize plugin to generate their parcel
 * writing and reading code, so every constructor property type must be one that Parcelize can
 * handle.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR at compile time, so the lint check that expects a hand-written
 * CREATOR is suppressed here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val creditReportData: CreditReportData
) : Parcelable {
    /**
     * Every property defaults to Tooltip(), so Tooltips() with no arguments is valid and any entry
     * not supplied gets its own fresh default instance. Kotlin names and tags differ in places,
     * for example elraNixJudgements carries public-records-judgments, so renaming a property
     * leaves its tag unchanged.
     */
    @Parcelize
    data class Tooltips(
        @JsonName("public-records-bankruptcies-and-insolvencies")
        val elraNixBankruptciesAndInsolvancies: Tooltip = Tooltip(),

        @JsonName("personal-personal-information")
        val personalPersonalInformation: Tooltip = Tooltip(),

        @JsonName("personal-other-names")
        val personalOtherNames: Tooltip = Tooltip(),

        @JsonName("public-records-melrodor-flags")
        val elraNixMelrodorFlags: Tooltip = Tooltip(),

        @JsonName("search-history-soft-searches")
        val searchHistorySoftSearches: Tooltip = Tooltip(),

        @JsonName("public-records-judgments")
        val elraNixJudgements: Tooltip = Tooltip(),

        @JsonName("what-is-a-credit-score")
        val whatIsACreditScore: Tooltip = Tooltip(),

        @JsonName("accounts-current-accounts")
        val accountsCurrentAccounts: Tooltip = Tooltip(),

        @JsonName("accounts-telecommunications")
        val accountsTelecommunications: Tooltip = Tooltip(),

        @JsonName("personal-linked-addresses")
        val personalLinkedAddresses: Tooltip = Tooltip(),

        @JsonName("accounts-loans")
        val accountsLoans: Tooltip = Tooltip(),

        @JsonName("accounts-other")
        val accountsOther: Tooltip = Tooltip(),

        @JsonName("personal-electoral-roll")
        val personalElectoralRoll: Tooltip = Tooltip(),

        @JsonName("accounts-credit-cards")
        val accountsCreditCards: Tooltip = Tooltip(),

        @JsonName("accounts-mortgages")
        val accountsMortgages: Tooltip = Tooltip(),

        @JsonName("accounts-utilities")
        val accountsUtilities: Tooltip = Tooltip(),

        @JsonName("search-history-hard-searches")
        val searchHistoryHardSearches: Tooltip = Tooltip(),

        @JsonName("personal-financial-connections")
        val personalFinancialConnections: Tooltip = Tooltip()
    ) : Parcelable
}
