/*
 * Models a credit report as an immutable, parcelable tree that Android components can pass in a
 * Bundle or Intent. CreditReport groups three nested values: a dashboard summary, a detailed
 * report and tooltip texts. Every property has a default, so an empty report can be built with no
 * arguments. Parcelize generates the write and read code from each primary constructor, so adding,
 * removing or reordering a property changes the parcel layout on both sides together.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR that the ParcelCreator lint check looks for, so the warning is
 * suppressed. Every constructor property, nested ones included, must be a type Parcelize can
 * write, or the build fails.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips(),
) : Parcelable {

    /**
     * Only the soft-search, hard-search and credit-score tooltips are public. The private fields
     * are still parcelled and still take part in the generated equals, hashCode and copy. A
     * tooltip that is not supplied falls back to a default Tooltip, never null.
     */
    @Parcelize
    data class Tooltips(
        private val elraNixBankruptciesAndInsolvancies: Tooltip = Tooltip(),
        private val personalPersonalInformation: Tooltip = Tooltip(),
        private val personalOtherNames: Tooltip = Tooltip(),
        private val elraNixMelrodorFlags: Tooltip = Tooltip(),
        val searchHistorySoftSearches: Tooltip = Tooltip(),
        private val elraNixJudgements: Tooltip = Tooltip(),
        val whatIsACreditScore: Tooltip = Tooltip(),
        private val accountsCurrentAccounts: Tooltip = Tooltip(),
        private val accountsTelecommunications: Tooltip = Tooltip(),
        private val personalLinkedAddresses: Tooltip = Tooltip(),
        private val accountsLoans: Tooltip = Tooltip(),
        private val accountsOther: Tooltip = Tooltip(),
        private val personalElectoralRoll: Tooltip = Tooltip(),
        private val accountsCreditCards: Tooltip = Tooltip(),
        private val accountsMortgages: Tooltip = Tooltip(),
        private val accountsUtilities: Tooltip = Tooltip(),
        val searchHistoryHardSearches: Tooltip = Tooltip(),
        private val personalFinancialConnections: Tooltip = Tooltip(),
    ) : Parcelable

    /**
     * Every field is nullable with a null default, so any subset may be supplied. Because the
     * fields are private, their values are only visible through generated members such as
     * toString.
     */
    @Parcelize
    data class Dashboard(
        private val creditScoreTitle: String? = null,
        private val creditScoreValue: String? = null,
        private val creditScoreScoreMax: String? = null,
        private val summaryDate: String? = null,
        private val actionItems: List<ActionItem>? = null,
        private val overView: List<Progress>? = null,
        private val creditHealth: List<Progress>? = null,
    ) : Parcelable

    /**
     * Each section pairs a title with a result, and every field defaults to null, so a report may
     * omit any section. The element types ActionItem, Details, Field, Address, Account and Search
     * must be parcelable too.
     */
    @Parcelize
    data class Report(
        private val externalId: String? = null,
        private val addressDetailsTitle: String? = null,
        private val addressDetailsEligibilityDate: String? = null,
        private val addressDetailsIsCurrent: Boolean? = null,
        private val addressDetailsAdditionalDetails: List<String>? = null,
        private val idScoreTitle: String? = null,
        private val idScoreResult: Details? = null,
        private val idFraudTitle: String? = null,
        private val idFraudResult: Details? = null,
        private val linkedElectoralRollTitle: String? = null,
        private val linkedElectoralRollResult: Details? = null,
        private val linkedPhoneNumbersTitle: String? = null,
        private val linkedPhoneNumbersResult: Details? = null,
        private val linkedCardFraudTitle: String? = null,
        private val linkedCardFraudResult: Details? = null,
        private val personalInformationTitle: String? = null,
        private val personalInformationFields: List<Field>? = null,
        private val elraNixTitle: String? = null,
        private val elraNixResult: Details? = null,
        private val previousAddressesTitle: String? = null,
        private val previousAddresses: List<Address>? = null,
        private val previousNamesTitle: String? = null,
        private val previousNames: List<Field>? = null,
        private val accountSummaryTitle: String? = null,
        private val accountSummaries: List<Account.Summary>? = null,
        private val accountsTitle: String? = null,
        private val accountsResult: List<Account>? = null,
        private val financialConnectionsTitle: String? = null,
        private val financialConnectionsResult: Details? = null,
        private val searchesTitle: String? = null,
        private val searchesResult: List<Search>? = null,
        private val creditScoreTitle: String? = null,
        private val creditScoreScore: String? = null,
        private val creditScoreScoreMax: String? = null,
    ) : Parcelable

    /**
     * content is non-null, so callers can read it without a null check, while title may be null.
     */
    @Parcelize
    data class Tooltip(
        val title: String? = null,
        val content: String = "",
    ) : Parcelable
}
