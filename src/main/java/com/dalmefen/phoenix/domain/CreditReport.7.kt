/*
 * Models a credit report as immutable data classes that can be parcelled and passed between
 * Android components, and that compare by value. The root CreditReport holds three separate parts:
 * dashboard content with summary sections and actions, the detailed Report with the score and one
 * section per topic, and tooltip texts. Every nested value is a constructor property, so the whole
 * tree is written to and read from a single parcel in constructor order. Account types such as
 * FinancialAccount and FinancialAccountGroup sit directly under CreditReport and are referenced
 * from inside Report.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard,
    val report: Report,
    val tooltips: Tooltips
) : Parcelable {

    /**
     * keyActions and action use different types: KeyAction carries only text and a destination,
     * while Action adds a type, an optional info message and an optional hyperlink. action is
     * nullable, so a dashboard may have no top-level action.
     */
    @Parcelize
    data class Dashboard(
        val highLevelSections: List<HighLevelSection>,
        val keyActions: List<KeyAction>,
        val action: Action?
    ) : Parcelable {

        /**
         * The three lists may be empty, and title and subtitle are nullable, so a section can have
         * no heading at all.
         */
        @Parcelize
        data class HighLevelSection(
            val actions: List<Action>,
            val type: ReportSummaryType,
            val keyScoreCarousel: List<KeyScoreSection>,
            val informationMessages: List<InformationMessage>,
            val title: String?,
            val subtitle: String?,
        ) : Parcelable

        /**
         * Of the nullable fields, only hyperlink has a default, so a caller may leave it out.
         * Every other field must be passed, including infoMessage even when it is null.
         */
        @Parcelize
        data class Action(
            val title: String,
            val description: String,
            val linkText: String,
            val destination: Destination,
            val infoMessage: InfoMessage?,
            val type: ActionType,
            val hyperlink: String? = null)
                : Parcelable {

            @Keep
            enum class ActionType {
                LINK, DISCLAIMER, EXTERNAL_LINK, AD, HYPERLINK
            }
        }

        @Parcelize
        data class KeyAction(
            val actionTitle: String,
            val actionDescription: String,
            val actionLinkText: String,
            val actionDestination: Destination
        ) : Parcelable

        @Parcelize
        data class InformationMessage(
            val subject: String,
            val heading: String,
            val receivedDate: String,
            val body: String
        ) : Parcelable
    }

    /**
     * Account groups appear both in financialAccountGroup and in
     * financialAccountSection.accountGroups. The two lists are separate values, and nothing here
     * keeps them in step.
     */
    @Parcelize
    data class Report(
        val externalId: String,
        val disclaimer: String,
        val creditScore: CreditScore,
        val scoreZone: ScoreZone,
        val scoreUpdate: ScoreUpdate?,
        val scoreSection: SectionSummary,
        val financialAccountGroup: List<FinancialAccountGroup>,
        val financialAccountSummarySection: FinancialAccountsSummarySection,
        val financialAccountSection: FinancialAccountsSection,
        val electoralRollSection: ElectoralRollSection,
        val publicInformationSection: PublicInformationSection,
        val creditSearchSection: CreditSearchSection
    ) : Parcelable {

        /**
         * A Section supplies a required title and an optional description. Because it extends
         * Parcelable, each implementing data class gets its own generated parcel code, and any
         * Section can be stored where a Parcelable is expected.
         */
        interface Section : Parcelable {
            val title: String
            val description: String?
        }

        /**
         * The score carries its own min and max, so the range travels with each score instead of
         * being fixed here. For value 600, min 0 and max 999, a consumer gets all three numbers
         * from this one object.
         */
        @Parcelize
        data class CreditScore(
            val value: Int,
            val min: Int,
            val max: Int,
            val scale: String
        ) : Parcelable

        @Parcelize
        data class ScoreZone(
            val title: String,
            val description: String
        ) : Parcelable

        /**
         * Records a score change as its start and end values together with a message. Because
         * scoreUpdate in Report is nullable, a report may carry no change at all.
         */
        @Parcelize
        data class ScoreUpdate(
            val message: String,
            val from: Int,
            val to: Int
        ) : Parcelable

        @Parcelize
        data class SectionSummary(
            override val title: String,
            override val description: String?,
            val name: String,
            val values: List<String>
        ) : Section

        /**
         * Amounts and counts are plain Ints with a separate currencyCode, so totalDebt has to be
         * read together with that code. Each summaryList entry has its own monthly payment,
         * balance and account count.
         */
        @Parcelize
        data class FinancialAccountsSummarySection(
            override val title: String,
            override val description: String?,
            val summaryList: List<FinancialAccountsSummary>,
            val totalDebt: Int,
            val numberOfAccounts: Int,
            val currencyCode: String
        ) : Section {
            @Parcelize
            data class FinancialAccountsSummary(
                val summaryType: FinancialAccountsSummaryType,
                val label: String,
                val monthlyPayment: Int,
                val outstandingBalance: Int,
                val numberOfAccounts: Int
            ) : Parcelable
        }

        /**
         * accountGroups defaults to an empty list, so this section can be built without groups.
         * Unlike the counts in the summary section, totalOutstandingBalance and numberOfAccounts
         * are nullable.
         */
        @Parcelize
        data class FinancialAccountsSection(
            override val title: String,
            override val description: String?,
            val activeTitle: String,
            val activeDescription: String?,
            val inactiveTitle: String,
            val inactiveDescription: String?,
            val accountGroups: List<FinancialAccountGroup> = listOf(),
            val totalOutstandingBalance: Int?,
            val numberOfAccounts: Int?
        ) : Section

        @Parcelize
        data class ElectoralRollSection(
            override val title: String,
            override val description: String?
        ) : Section

        @Parcelize
        data class PublicInformationSection(
            override val title: String,
            override val description: String?
        ) : Section

        /**
         * The three totals are stored as given, next to the grouped records. No code here derives
         * them from searchTypeItem.
         */
        @Parcelize
        data class CreditSearchSection(
            override val title: String,
            override val description: String?,
            val searchTypeItem: List<SearchTypeGroup>,
            val numberOfRecords: Int,
            val totalSoftSearches: Int,
            val totalHardSearches: Int
        ) : Section {
            @Parcelize
            data class SearchTypeGroup(
                val searchType: CreditSearchType,
                val records: List<SearchGroup>,
                val label: String,
                val numberOfRecords: Int,
                val numberOfSearches: Int
            ) : Parcelable

            /**
             * One dated entry together with the number of searches counted under it.
             */
            @Parcelize
            data class SearchGroup(
                val scierDate: SearchDate,
                val numberOfSearches: Int
            ) : Parcelable
        }
    }

    /**
     * Dates are kept as Strings, so their format is whatever the producer sends. The nullable
     * regularPaymentAmount and limit are written to the parcel with a presence marker, so null
     * stays distinct from zero after a round trip.
     */
    @Parcelize
    data class FinancialAccount(
        val accountLinkId: String,
        val type: FinancialAccountType,
        val lenderName: String,
        val accountNumber: String,
        val accountId: Int,
        val memberPortId: Int,
        val open: Boolean,
        val accountHolderDetails: FinancialAccountHolderDetails,
        val balance: Int,
        val currencyCode: String,
        val updatedDate: String,
        val accountStartDate: String,
        val accountEndDate: String,
        val promotionalRate: Boolean,
        val openingBalance: Int,
        val paymentStartDate: String,
        val regularPaymentAmount: Int?,
        val repaymentFrequency: String,
        val status: FinancialAccountStatus,
        val additionalStatus: AdditionalStatus,
        val minimumPayment: Boolean,
        val defaultDate: String,
        val defaultBalance: Int,
        val notices: List<Notice>,
        val limit: Int?
    ) : Parcelable

    /**
     * description is nullable, so an account type may consist of a classification alone.
     */
    @Parcelize
    data class FinancialAccountType(
        val classification: FinancialAccountClassification,
        val description: String?
    ) : Parcelable

    // portMember and associate are not required
    @Parcelize
    data class FinancialAccountHolderDetails(
        val name: String,
        val responsibility: String,
        val associate: Boolean? = null,
        val portMember: Boolean? = null
    ) : Parcelable

    @Parcelize
    data class AdditionalStatus(val description: String) : Parcelable

    @Parcelize
    data class Notice(val externalCode: String) : Parcelable

    enum class FinancialAccountStatus {
        SETTLED, SATISFIED, DEFAULT, UP_TO_DATE, LATE_PAYMENT, UNKNOWN
    }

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

    /**
     * accounts and id both have defaults, so a group can be built from a name alone. Equality
     * compares name, accounts and id together.
     */
    @Parcelize
    data class FinancialAccountGroup(
        val name: String,
        val accounts: List<FinancialAccount> = listOf(),
        val id: String = ""
    ) : Parcelable

    /**
     * Holds the tooltip texts. Each nested class carries its own title and text parts, and all of
     * them except HealthCheck also carry a dismiss label.
     */
    @Parcelize
    data class Tooltips(
        val content: Content,
        val financialAccountsSummarySection: FinancialAccountSummarySection,
        val supportedCreditScores: SupportedCreditScores,
        val medlyScore: MedlyScore,
        val healthCheck: HealthCheck
    ) : Parcelable {
        /**
         * tips holds any number of Tip entries next to the single title and message.
         */
        @Parcelize
        data class Content(
            val title: String,
            val message: String,
            val tips: List<Tip>,
            val dismiss: String
        ) : Parcelable

        @Parcelize
        data class FinancialAccountSummarySection(
            val title: String,
            val message: String,
            val dismiss: String
        ) : Parcelable

        @Parcelize
        data class SupportedCreditScores(
            val title: String,
            val message: String,
            val messagePart1: String,
            val messagePart2: String,
            val dismiss: String
        ) : Parcelable

        @Parcelize
        data class MedlyScore(
            val title: String,
            val messagePart1: String,
            val messagePart2: String,
            val dismiss: String
        ) : Parcelable

        @Parcelize
        data class HealthCheck(
            val title: String,
            val message: String
        ) : Parcelable
    }
}
