/*
 * Models one credit report as nested immutable data classes that can be written to and read from
 * an Android Parcel. CreditReport groups three sections: Dashboard with summary figures and cards,
 * Report with account and personal history, and Tooltips with display texts. The kotlinx.parcelize
 * plugin generates the Parcel code for each @Parcelize class from its primary-constructor
 * properties, so every property type must be a primitive, String, List or another Parcelable. The
 * types share no state and need no call order; equality and copy() come from the data classes.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard,
    val report: Report,
    val tooltips: Tooltips
) : Parcelable {

    /**
     * Most fields are nullable and each null passes through a Parcel round trip unchanged, while
     * tab and both lists must be non-null when constructed.
     */
    @Parcelize
    data class Dashboard(
        val band: Int?,
        val cards: List<Card>,
        val defaults: Int?,
        val fullName: String?,
        val electoralRoll: ElectoralRoll?,
        val employment: String?,
        val linkedFileIds: List<Int>,
        val linkedRecords: List<LinkedRecord>,
        val numberOfLinkedFiles: Int?,
        val tab: String,
        val satisfiedDefaults: Int?,
        val score: String?,
        val scoreDescription: String?,
        val creditAccounts: CreditAccounts?,
        val creditAccountsOpened: String?,
        val creditUtilisationPercentage: String?,
        val creditUsed: String?,
        val summary: String?,
        val totalCredit: String?,
        val numberAtCurrentAddress: String?,
        val previousFullName: String?,
        val averageMonthlyIncoming: String?,
        val creditUsedByType: CreditUsedByType?
    ) : Parcelable {
        /**
         * Declared inside Dashboard, so the simple name ElectoralRoll here resolves to this type,
         * not to Tooltips.ElectoralRoll.
         */
        @Parcelize data class ElectoralRoll(val addressIdsOnRoll: List<Int>, val isOnRoll: Boolean) : Parcelable
        @Parcelize data class LinkedRecord(
            val percentageMatch: Int,
            val addressConfirmed: Boolean,
            val address: String,
            val name: String
        ) : Parcelable
        /**
         * Shares its shape with Tooltips.CreditAccounts but is a separate type, so values of one
         * cannot be assigned to the other.
         */
        @Parcelize data class CreditAccounts(val open: String, val closed: String) : Parcelable
        /**
         * Only title and content are required; the remaining fields may be null.
         */
        @Parcelize data class Card(
            val title: String,
            val content: String,
            val icon: String?,
            val iconColour: String?,
            val footer: String?,
            val linkText: String?
        ) : Parcelable
        /**
         * All three fields are non-null Strings, so a CreditUsedByType is either absent or
         * complete.
         */
        @Parcelize data class CreditUsedByType(
            val loans: String,
            val other: String,
            val creditCards: String
        ) : Parcelable
    }

    /**
     * Metadata resolves to CreditReport.Metadata, a sibling nested type, because nested classes
     * see the enclosing class's members by simple name.
     */
    @Parcelize
    data class Report(
        val metadata: Metadata,
        val accounts: List<Account>,
        val personasList: Personas,
        val hasTwoWeeksOfStatementData: Boolean?
    ) : Parcelable {

        /**
         * Lists may be empty but not null; only employment may be missing.
         */
        @Parcelize data class Personas(
            val employment: Employment?,
            val addresses: List<Address>,
            val phoneNos: List<String>,
            val emailIds: List<String>,
            val names: List<Name>
        ) : Parcelable
        @Parcelize data class Name(val surname: String, val firstNames: String) : Parcelable
        @Parcelize data class Address(val addressIds: List<Int>, val timeAtAddress: String, val address: String) : Parcelable
        /**
         * Only numEmployments is an Int, while dateAppointed is kept as text like the other dates
         * here.
         */
        @Parcelize data class Employment(val occupation: String, val currentEmployer: String?, val numEmployments: Int, val dateAppointed: String?) : Parcelable
        /**
         * Dates, balances and amounts stay as Strings, so any arithmetic or sorting has to parse
         * them first. dateOpened, dateUpdated and institution are always required, while closure,
         * payment-plan and joint fields are optional.
         */
        @Parcelize data class Account(
            val name: String,
            val type: String,
            val dateOpened: String,
            val dateUpdated: String,
            val dateClosed: String?,
            val latestBalance: String?,
            val activeStatus: String?,
            val status: String?,
            val paymentStatuses: List<PaymentStatus>,
            val institution: String,
            val solutionOutcome: String?,
            val solutionName: String?,
            val solutionDate: String?,
            val regularIncomingPayment: Boolean?,
            val regularOutgoingPayment: Boolean?,
            val balanceLimit: String?,
            val isClosed: Boolean?,
            val payDayOfMonth: Int?,
            val payDayOfWeek: Int?,
            val payFrequency: String?,
            val paymentPerPeriod: String?,
            val remainingPeriods: Int?,
            val totalBorrowed: String?,
            val isJoint: Boolean?,
            val parallelPayment: Boolean?,
            val joint: Joint?
        ) : Parcelable
        /**
         * Used through Account.joint, which is null when no joint holder is recorded.
         */
        @Parcelize data class Joint(val fullName: String, val refNos: String) : Parcelable
        /**
         * Each PaymentStatus covers one year and holds its cycles, so an account with two years of
         * history has two entries, each with its own cycle list.
         */
        @Parcelize data class PaymentStatus(val missedStatus: String?, val year: Int, val cycles: List<Cycle>) : Parcelable
        /**
         * One cycle's status, keyed by an Int month within the enclosing PaymentStatus year.
         */
        @Parcelize data class Cycle(val status: String, val month: Int) : Parcelable
    }

    /**
     * Unlike Dashboard and Report, every Tooltips field is non-null, so all nested text groups
     * must be present to build one.
     */
    @Parcelize
    data class Tooltips(
        val cards: Cards,
        val judgmentCcJ: JudgmentCcJ,
        val addressFh: AddressFh,
        val creditAccounts: CreditAccounts,
        val creditAvailable: CreditAvailable,
        val utilisation: Utilisation,
        val electoralRoll: ElectoralRoll,
        val score: Score,
        val melrodor: Melrodor,
        val employment: Employment,
        val num_accounts_closed: String,
        val account_tooltip_text: String
    ) : Parcelable {

        /**
         * county_court_judgments is the only optional text in this group.
         */
        @Parcelize data class Cards(
            val score: String,
            val utilisation: String,
            val potential_boost: String,
            val open_closed_accounts: String,
            val county_court_judgments: String?
        ) : Parcelable
        @Parcelize data class JudgmentCcJ(val satisfied: String, val unsatisfied: String) : Parcelable
        @Parcelize data class AddressFh(val highRisk: String, val lowRisk: String, val notOnRoll: String, val onRoll: String, val mediumRisk: String) : Parcelable
        @Parcelize data class CreditAccounts(val open: String, val closed: String) : Parcelable
        @Parcelize data class CreditAccountsFull(val borrowings: String, val credCards: String, val creditLimit: String, val closedCurrentAccount: String, val closed: String, val notSettled: String, val openCurrentAccount: String, val overdraft: String, val totalBorrowed: String, val zeroBalance: String) : Parcelable
        @Parcelize data class CreditAvailable(val lowers: String, val status: String, val isCfa: String) : Parcelable
        @Parcelize data class ElectoralRoll(val single: String, val onRoll: String, val notOnRoll: String) : Parcelable
        @Parcelize data class Score(val correctRawScore: String, val yes: String, val correctRawScoreCfa: String, val no: String) : Parcelable
        @Parcelize data class Melrodor(val no: String, val yes: String) : Parcelable
        @Parcelize data class Employment(val yesNoUnknown: String) : Parcelable
    }

    /**
     * Every property has a default, so Judgment() builds an instance with empty strings, zero
     * amounts and no notices.
     */
    @Parcelize
    data class Judgment(
        val address: String = "",
        val amount: Int = 0,
        val caseNumber: String = "",
        val casePerId: Int = 0,
        val courtName: String = "",
        val courtType: String = "",
        val currencyCode: String = "",
        val judgmentDate: String = "",
        val name: String = "",
        val notices: List<Notice> = emptyList(),
        val satisfiedDate: String = "",
        val status: String = ""
    ) : Parcelable

    /**
     * daysUntilNextReport defaults to null instead of zero, which keeps "unknown" apart from "zero
     * days".
     */
    @Parcelize
    data class Metadata(
        val outcome: String = "",
        val dateOfReport: String = "",
        val daysUntilNextReport: Int? = null,
        val referenceAgencyUserId: String = ""
    ) : Parcelable

    /**
     * Held in Judgment.notices; the empty-string defaults allow construction with no arguments.
     */
    @Parcelize
    data class Notice(
        val createdOn: String = "",
        val description: String = "",
        val referenceNumber: String = "",
        val type: String = ""
    ) : Parcelable

}
