/*
 * Models a credit report as immutable nested data classes that can be passed between Android
 * components as Parcelables. CreditReport joins a dashboard, a report and tooltips, and the
 * dashboard holds the current visit, score summaries and action lists. @Parcelize generates each
 * class's parcel code, and @JsonName attaches an alternate name to several properties and enum
 * constants.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard,
    val report: Report,
    val tooltips: Tooltips
) : Parcelable {

    /**
     * footnote is the only nullable field here, so callers must handle its absence.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Dashboard(
        @JsonName(name = "currentVisit") val visit: Visit,
        val overall: Int,
        val footnote: String?,
        val specialFourLLogo: String,
        @JsonName(name = "creditFactors") val summary: List<Summary>,
        @JsonName(name = "additionalOptions") val actions: List<Action>,
        @JsonName(name = "fourLOverallRow") val fourLOverallInformationCard: InformationCard,
        val mosaic: MosaicCard,
        @JsonName(name = "hasFinancialAssociates") val hasFinancialConnections: Boolean
    ) : Parcelable {

        /**
         * name may be null, while every other field is required.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Visit(
            val handle: String,
            val name: String?,
            val completesOn: String,
            val privacyPolicy: String,
            val monthly: Monthly
        ) : Parcelable

        /**
         * headerLink is nullable, so a summary entry may have no link.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Summary(
            val title: String,
            val icon: String,
            val score: Int,
            val headerLink: String?
        ) : Parcelable
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Notice(
        @JsonName(name = "noticeType") val status: NoticeStatus
    ) : Parcelable

    /**
     * Every property has a default, so a WellaTro built with no arguments holds empty strings,
     * associateId 0 and no notices.
     */
    @Parcelize
    data class WellaTro(
        val name: String = "",
        val source: String = "",
        val lastConfirmedOn: String = "",
        val confirmedOn: String = "",
        val associateId: Int = 0,
        val notices: List<Notice> = emptyList()
    ) : Parcelable

    /**
     * All fields default to empty strings or 0, so a missing value cannot be told apart from an
     * empty one.
     */
    @Parcelize
    data class FinancialAccountHolderDetails(
        val name: String = "",
        val address: String = "",
        val dateOfBirth: String = "",
        val accountNumber: String = "",
        val startDate: String = "",
        val endDate: String = "",
        val status: String = "",
        val accountHolderId: Int = 0
    ) : Parcelable

    /**
     * classification defaults to UNKNOWN, the fallback constant of FinancialAccountClassification.
     */
    @Parcelize
    data class FinancialAccountType(
        val classification: FinancialAccountClassification = FinancialAccountClassification.UNKNOWN,
        val code: String = "",
        val description: String = ""
    ) : Parcelable

    enum class FinancialAccountClassification {
        CURRENT_ACCOUNT,
        CREDIT_CARD,
        LOAN,
        MORTGAGE,
        TELECOMMUNICATION,
        UTILITY,
        OTHER,
        UNKNOWN
    }

    enum class FinancialAccountStatus {
        SETTLED,
        SATISFIED,
        DEFAULT,
        UP_TO_DATE,
        LATE_PAYMENT,
        UNKNOWN
    }

    /**
     * Each constant carries a camelCase name, such as actionRequired for ACTION_REQUIRED.
     */
    enum class FinancialAccountsAdditionalStatus {

        @JsonName(name = "actionRecommended")
        ACTION_RECOMMENDED,

        @JsonName(name = "actionRequired")
        ACTION_REQUIRED,

        @JsonName(name = "noAction")
        NO_ACTION,

        @JsonName(name = "information")
        INFORMATION,

        @JsonName(name = "archived")
        ARCHIVED,

        @JsonName(name = "none")
        NONE,

        @JsonName(name = "unknown")
        UNKNOWN
    }
}
