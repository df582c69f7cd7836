/*
 * Defines the data tree that a JSON payload is mapped onto, with Klaxon @Json names giving the
 * JSON keys, and that Android passes between components as a Parcel. CreditReport is the root, and
 * its three parts, Dashboard, Report and Tooltips, each flatten themselves and then their
 * children, so a parcel is one long positional stream with no field names in it. Hand-written
 * writeToParcel methods and their Creators must list fields in the same order with matching calls,
 * while @Parcelize types get generated code. Lists are stored as a count followed by the elements,
 * nullable numbers go through writeValue, and enums travel as their constant names.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.beust.klaxon.Json
import com.beust.klaxon.Json as JsonName
import com.dalmefen.phoenix.domain.dashboard.ActionItem
import kotlinx.parcelize.Parcelize

/**
 * Root of the tree. Every property has a default, so CreditReport() on its own is an empty report,
 * and the same holds for each part further down. The companion object named CREATOR near the
 * middle of the class becomes the static CREATOR field that Android's parcel reading looks up.
 */
@SuppressLint("ParcelCreator")
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips(),
) : Parcelable {

    /**
     * Each constant carries a lowerCamel JSON name, so JSON "actionRequired" maps to
     * ACTION_REQUIRED. AdditionalStatus puts the Kotlin constant name into a parcel instead of the
     * JSON name. Renaming a constant therefore changes both the parcel text and what valueOf
     * accepts on the way back, while changing a JSON name affects only parsing.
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
        UNKNOWN,
    }

    /**
     * Writes the three parts back to back with no count, tag or class name between them. Each
     * part's own writeToParcel is called directly, so the reader has to know which type comes
     * next. CREATOR.createFromParcel reads Dashboard, then Report, then Tooltips, and swapping any
     * two lines here misreads everything after them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        dashboard.writeToParcel(this, flags)
        report.writeToParcel(this, flags)
        tooltips.writeToParcel(this, flags)
    }

    /**
     * Zero tells Android that the flattened data holds no file descriptors. Each hand-written
     * describeContents in this class tree returns 0 for the same reason.
     */
    override fun describeContents() = 0

    /**
     * A list of account groups. The parcel layout is one int count followed by each
     * FinancialAccountGroup written inline by its own writeToParcel. For example, two groups give
     * the int 2, then the fields of the first group, then the fields of the second.
     */
    data class AccountsSection(
        val groups: List<FinancialAccountGroup> = listOf(),
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(groups.size)
            groups.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0

        /**
         * A companion object named CREATOR makes Kotlin emit a static CREATOR field on
         * AccountsSection. createFromParcel reads the count first and then exactly that many
         * groups. A count of zero or below leaves the list empty, because repeat runs its block no
         * times.
         */
        companion object CREATOR : Parcelable.Creator<AccountsSection> {
            override fun createFromParcel(parcel: Parcel): AccountsSection {
                val groups = mutableListOf<FinancialAccountGroup>()
                repeat(parcel.readInt()) {
                    groups.add(FinancialAccountGroup.createFromParcel(parcel))
                }

                return AccountsSection(groups)
            }

            /**
             * Parcelable.Creator requires this method. It returns an array of the requested size
             * filled with nulls, and every newArray in this class tree works the same way.
             */
            override fun newArray(size: Int): Array<AccountsSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One address-link record. The first six values and the notices are non-null, while startDate,
     * endDate and address may be null. The parcel keeps that split: the Creator reads the first
     * group with !! and the last three without.
     */
    data class LorsaTec(
        val addressFrom: String = "",
        val addressLinkId: Int = 0,
        val addressTo: String = "",
        val earliestConfirmationOn: String = "",
        val lastConfirmationOn: String = "",
        val mostRecentSource: String = "",
        val notices: List<Notice> = listOf(),
        val startDate: String? = "",
        val endDate: String? = "",
        val address: String? = "",
    ) : Parcelable {

        /**
         * Layout: six scalars, the notice count, each notice inline through Notice.writeToParcel,
         * then the three nullable strings. writeString accepts null, so a null startDate is stored
         * as null and comes back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(addressFrom)
            writeInt(addressLinkId)
            writeString(addressTo)
            writeString(earliestConfirmationOn)
            writeString(lastConfirmationOn)
            writeString(mostRecentSource)
            writeInt(notices.count())
            notices.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(startDate)
            writeString(endDate)
            writeString(address)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<LorsaTec> {
            /**
             * Mirrors writeToParcel step by step. The !! on the non-null strings turns an
             * unexpected null into a NullPointerException instead of letting it reach a non-null
             * property.
             */
            override fun createFromParcel(parcel: Parcel): LorsaTec {
                val addressFrom = parcel.readString()!!
                val addressLinkId = parcel.readInt()
                val addressTo = parcel.readString()!!
                val earliestConfirmationOn = parcel.readString()!!
                val lastConfirmationOn = parcel.readString()!!
                val mostRecentSource = parcel.readString()!!
                val notices = mutableListOf<Notice>()
                // The count has to be read before the notices. With a count of 3 this loop
                // consumes three five-string Notice records and leaves the parcel positioned at
                // startDate.
                repeat(parcel.readInt()) {
                    notices.add(Notice.createFromParcel(parcel))
                }

                // The three trailing readString calls sit inside the argument list. Kotlin
                // evaluates arguments left to right, so they run after the notice loop above and
                // fill startDate, endDate and address in that order.
                return LorsaTec(
                    addressFrom,
                    addressLinkId,
                    addressTo,
                    earliestConfirmationOn,
                    lastConfirmationOn,
                    mostRecentSource,
                    notices,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LorsaTec?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a status constant with a short and a long text. The defaults are NONE with empty
     * texts, and FinancialAccount uses this default instance when it is given no additionalStatus.
     */
    data class AdditionalStatus(
        val value: FinancialAccountsAdditionalStatus = FinancialAccountsAdditionalStatus.NONE,
        val shortDescription: String = "",
        val description: String = "",
    ) : Parcelable {

        /**
         * Writes value.name, for example ACTION_RECOMMENDED, not the JSON name actionRecommended.
         * The two descriptions follow as plain strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(value.name)
            writeString(shortDescription)
            writeString(description)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AdditionalStatus> {
            override fun createFromParcel(parcel: Parcel): AdditionalStatus {
                // valueOf turns the stored name back into a constant. It throws
                // IllegalArgumentException for a name that no longer matches any constant, so a
                // parcel written before a constant is renamed can't be read after the rename.
                val value = FinancialAccountsAdditionalStatus.valueOf(parcel.readString()!!)
                val shortDescription = parcel.readString()!!
                val description = parcel.readString()!!

                return AdditionalStatus(value, shortDescription, description)
            }

            override fun newArray(size: Int): Array<AdditionalStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the root by calling each part's Creator directly. The positional argument order is
     * also the read order and must match writeToParcel: Dashboard, Report, Tooltips.
     */
    companion object CREATOR : Parcelable.Creator<CreditReport> {
        override fun createFromParcel(parcel: Parcel): CreditReport =
            CreditReport(
                Dashboard.createFromParcel(parcel),
                Report.createFromParcel(parcel),
                Tooltips.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<CreditReport?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Summary figures and display texts. Most fields are nullable or have empty defaults, so
     * partial data still builds an instance. Inside this class the names CreditScore,
     * ElectoralRoll, CreditAccounts, Tag, Summary and Card resolve to the classes nested in
     * Dashboard, not to the same-named types elsewhere in CreditReport. Both score and firstScore
     * are filled from the same JSON key "score".
     */
    data class Dashboard(
        val score: Int = 0,
        val name: String = "",
        val creditBand: CreditBand = CreditBand(),
        val assets: List<DashboardAsset> = emptyList(),
        val scoreDelta: Int? = null,
        val daysUntilNextReport: Int? = null,
        @JsonName(name = "score") val firstScore: Int? = null,
        val summarySection: SummarySection = SummarySection(),
        val searchHistorySection: SearchHistorySection = SearchHistorySection(),
        val creditScore: CreditScore? = null,
        val numberAccounts: Int? = null,
        val onTimePayments: Int? = null,
        val lateMissedPayments: Int? = null,
        val defaults: Int? = null,
        val lastChecked: String? = null,
        val tags: List<Tag>? = null,
        val overall: Int = 0,
        val footnote: String? = null,
        val specialFourLLogo: String = "",
        @JsonName(name = "creditFactors") val summary: List<Summary> = emptyList(),
        @JsonName(name = "hasFinancialAssociates") val hasFinancialConnections: Boolean = false,
        val band: Int? = null,
        val cards: List<Card> = emptyList(),
        val fullName: String? = null,
        val electoralRoll: ElectoralRoll? = null,
        val employment: String? = null,
        val linkedFileIds: List<Int> = emptyList(),
        val linkedRecords: List<LinkedRecord> = emptyList(),
        val numberOfLinkedFiles: Int? = null,
        val tab: String = "",
        val satisfiedDefaults: Int? = null,
        val scoreDescription: String? = null,
        val creditAccounts: CreditAccounts? = null,
        val creditAccountsOpened: String? = null,
        val creditUtilisationPercentage: String? = null,
        val creditUsed: String? = null,
        val totalCredit: String? = null,
        val numberAtCurrentAddress: String? = null,
        val previousFullName: String? = null,
        val averageMonthlyIncoming: String? = null,
        val creditUsedByType: CreditUsedByType? = null,
        private val creditScoreTitle: String? = null,
        private val creditScoreValue: String? = null,
        private val creditScoreScoreMax: String? = null,
        private val summaryDate: String? = null,
        private val actionItems: List<ActionItem>? = null,
    ) : Parcelable {

        // The first nine fields use typed calls. The remaining 37, from creditScore to
        // actionItems, are collected into a list, and each goes through writeValue, which writes a
        // type tag before the value so nulls, strings, numbers, booleans, lists and parcelables
        // can share one loop. The list order is the parcel layout, so a new field must take the
        // same position here and in createFromParcel.
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(score)
            writeString(name)
            // writeParcelable writes the class name before the fields. The two sections a few
            // lines below are instead written inline with no class name.
            writeParcelable(creditBand, flags)
            writeParcelableItems(assets, flags)
            // These three are nullable Ints, so writeValue is used, which keeps null distinct from
            // 0. The Creator reads them back at the same positions with readNullableInt.
            writeValue(scoreDelta)
            writeValue(daysUntilNextReport)
            writeValue(firstScore)
            // Both sections are written inline, so the Creator calls
            // SummarySection.createFromParcel and SearchHistorySection.createFromParcel directly
            // at these two positions.
            summarySection.writeToParcel(this, flags)
            searchHistorySection.writeToParcel(this, flags)
            listOf(creditScore, numberAccounts, onTimePayments, lateMissedPayments, defaults, lastChecked, tags,
                overall, footnote, specialFourLLogo, summary, hasFinancialConnections, band, cards, fullName,
                electoralRoll, employment, linkedFileIds, linkedRecords, numberOfLinkedFiles, tab,
                satisfiedDefaults, scoreDescription, creditAccounts, creditAccountsOpened,
                creditUtilisationPercentage, creditUsed, totalCredit, numberAtCurrentAddress, previousFullName,
                averageMonthlyIncoming, creditUsedByType, creditScoreTitle, creditScoreValue,
                creditScoreScoreMax, summaryDate, actionItems).forEach { writeValue(it) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Dashboard> {
            /**
             * Named arguments are used, but values are still read in the order the arguments
             * appear, because Kotlin evaluates call arguments in source order. Each readValueAs
             * must therefore sit at the same place its field holds in the writeValue list. Moving
             * one line swaps the values between two fields, and each call takes its target type
             * from the parameter it fills.
             */
            override fun createFromParcel(parcel: Parcel) = Dashboard(
                score = parcel.readInt(),
                name = parcel.readString()!!,
                creditBand = parcel.readParcelableItem(),
                assets = parcel.readParcelableItems(),
                scoreDelta = parcel.readNullableInt(),
                daysUntilNextReport = parcel.readNullableInt(),
                firstScore = parcel.readNullableInt(),
                summarySection = SummarySection.createFromParcel(parcel),
                searchHistorySection = SearchHistorySection.createFromParcel(parcel),
                creditScore = parcel.readValueAs(),
                numberAccounts = parcel.readValueAs(),
                onTimePayments = parcel.readValueAs(),
                lateMissedPayments = parcel.readValueAs(),
                defaults = parcel.readValueAs(),
                lastChecked = parcel.readValueAs(),
                tags = parcel.readValueAs(),
                overall = parcel.readValueAs(),
                footnote = parcel.readValueAs(),
                specialFourLLogo = parcel.readValueAs(),
                summary = parcel.readValueAs(),
                hasFinancialConnections = parcel.readValueAs(),
                band = parcel.readValueAs(),
                cards = parcel.readValueAs(),
                fullName = parcel.readValueAs(),
                electoralRoll = parcel.readValueAs(),
                employment = parcel.readValueAs(),
                linkedFileIds = parcel.readValueAs(),
                linkedRecords = parcel.readValueAs(),
                numberOfLinkedFiles = parcel.readValueAs(),
                tab = parcel.readValueAs(),
                satisfiedDefaults = parcel.readValueAs(),
                scoreDescription = parcel.readValueAs(),
                creditAccounts = parcel.readValueAs(),
                creditAccountsOpened = parcel.readValueAs(),
                creditUtilisationPercentage = parcel.readValueAs(),
                creditUsed = parcel.readValueAs(),
                totalCredit = parcel.readValueAs(),
                numberAtCurrentAddress = parcel.readValueAs(),
                previousFullName = parcel.readValueAs(),
                averageMonthlyIncoming = parcel.readValueAs(),
                creditUsedByType = parcel.readValueAs(),
                creditScoreTitle = parcel.readValueAs(),
                creditScoreValue = parcel.readValueAs(),
                creditScoreScoreMax = parcel.readValueAs(),
                summaryDate = parcel.readValueAs(),
                actionItems = parcel.readValueAs()
            )

            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }

        // One credit factor, filled from the JSON key creditFactors through the summary property.
        // title, icon and score have no defaults, so a factor is built only when all three are
        // supplied. headerLink may be null.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Summary(
            val title: String,
            val icon: String,
            val score: Int,
            val headerLink: String?
        ) : Parcelable

        // Every field is nullable but defaults to an empty string or 0. A value left out of the
        // constructor is therefore empty or zero rather than null.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class CreditScore(
            val provider: String? = "",
            val score: Int? = 0,
            val maxScore: Int? = 0,
            val minScore: Int? = 0,
            val bandDescription: String? = ""
        ) : Parcelable

        // A type and title pair. Dashboard keeps a nullable list of these, carried in the parcel
        // by writeValue.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Tag(
            val type: String = "",
            val title: String = ""
        ) : Parcelable

        // A message with subject, heading, received date and body, all required. No property of
        // Dashboard shown here has this type.
        @Parcelize
        data class InformationMessage(
            val subject: String,
            val heading: String,
            val receivedDate: String,
            val body: String
        ) : Parcelable

        // Dashboard's own on-roll summary: the ids of addresses on the roll and a flag. It is a
        // separate type from the hand-parcelled CreditReport.ElectoralRoll used by
        // PersonalSection.
        @Parcelize data class ElectoralRoll(val addressIdsOnRoll: List<Int>, val isOnRoll: Boolean) : Parcelable
        // A record linked to the person, with a match percentage, a confirmed flag, an address and
        // a name. Dashboard parcels its list of these through writeValue.
        @Parcelize data class LinkedRecord(
            val percentageMatch: Int,
            val addressConfirmed: Boolean,
            val address: String,
            val name: String
        ) : Parcelable
        // The counts of open and closed accounts, held as strings. It has the same shape as
        // Tooltips.CreditAccounts but is a distinct type.
        @Parcelize data class CreditAccounts(val open: String, val closed: String) : Parcelable
        // A dashboard card. title and content are required, while icon, colour, footer and link
        // text are optional.
        @Parcelize data class Card(
            val title: String,
            val content: String,
            val icon: String?,
            val iconColour: String?,
            val footer: String?,
            val linkText: String?
        ) : Parcelable
        // Credit used, split into three string amounts: loans, credit cards and other.
        @Parcelize data class CreditUsedByType(
            val loans: String,
            val other: String,
            val creditCards: String
        ) : Parcelable
    }

    /**
     * Defaults to VERY_LOW with empty texts, so CreditBand() carries the first constant. Dashboard
     * writes it with writeParcelable, which includes the class name.
     */
    @Parcelize
    data class CreditBand(
        val value: CreditBandValue = CreditBandValue.VERY_LOW,
        val tagline: String = "",
        val message: String = "",
    ) : Parcelable
    
    /**
     * Each value string repeats its constant's name exactly. For example, VERY_HIGH carries
     * "VERY_HIGH", so name and value give the same text for all five constants.
     */
    enum class CreditBandValue(val value: String) {
        VERY_LOW("VERY_LOW"),
        LOW("LOW"),
        MEDIUM("MEDIUM"),
        HIGH("HIGH"),
        VERY_HIGH("VERY_HIGH");
    }

    /**
     * Two lists, each written by writeParcelableItems and read by readParcelableItems. Financial
     * connections come first and other names second, and the Creator passes them positionally in
     * that same order.
     */
    data class ConnectionsSection(
        val financialConnections: List<WellaTro> = emptyList(),
        val otherNames: List<OtherName> = emptyList(),
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelableItems(financialConnections, flags)
            parcel.writeParcelableItems(otherNames, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ConnectionsSection> {
            override fun createFromParcel(parcel: Parcel) = ConnectionsSection(
                parcel.readParcelableItems(),
                parcel.readParcelableItems()
            )

            override fun newArray(size: Int): Array<ConnectionsSection?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class DashboardAsset(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val type: String = "",
        val elements: List<DashboardAssetElement> = listOf()
    ) : Parcelable

    @Parcelize
    data class DashboardAssetElement(
        val id: String = "",
        val title: String = "",
        val text: String = "",
        val type: String = "",
        val link: DashboardAssetElementLink = DashboardAssetElementLink(),
        @property:Json(name = "elements") val subElements: List<DashboardAssetElement> = listOf(),
        val loading: Boolean = false
    ) : Parcelable

    /**
     * A link type plus embedded content. The default is an empty link type with empty content.
     */
    @Parcelize
    data class DashboardAssetElementLink(
        val linkType: String = "",
        val embeddedContent: DashboardAssetElementLinkEmbeddedContent = DashboardAssetElementLinkEmbeddedContent()
    ) : Parcelable

    /**
     * maximiser is nullable and defaults to null. Its type is parcelled by hand further down,
     * while this class is generated.
     */
    @Parcelize
    data class DashboardAssetElementLinkEmbeddedContent(
        val title: String = "",
        val body: String = "",
        val maximiser: DashboardAssetElementMaximiser? = null
    ) : Parcelable


    /**
     * Account status with no JSON names. FinancialAccount parcels it with status.name and restores
     * it with valueOf.
     */
    enum class FinancialAccountStatus {
        SETTLED,
        SATISFIED,
        DEFAULT,
        UP_TO_DATE,
        LATE_PAYMENT,
        UNKNOWN
    }

    /**
     * One account line. Most fields default to empty or zero. regularPaymentAmount and limit are
     * the only nullable numbers, and both go through writeValue, so null survives a round trip as
     * null rather than 0.
     */
    data class FinancialAccount(
        val accountLinkId: String = "",
        val type: FinancialAccountType = FinancialAccountType(),
        val lenderName: String = "",
        val accountNumber: String = "",
        val accountId: Int = 0,
        val memberPortId: Int = 0,
        val open: Boolean = false,
        val accountHolderDetails: FinancialAccountHolderDetails = FinancialAccountHolderDetails(),
        val balance: Int = 0,
        val currencyCode: String = "",
        val updatedDate: String = "",
        val accountStartDate: String = "",
        val accountEndDate: String = "",
        val promotionalRate: Boolean = false,
        val openingBalance: Int = 0,
        val paymentStartDate: String = "",
        val regularPaymentAmount: Int? = null,
        val repaymentFrequency: String = "",
        val status: FinancialAccountStatus = FinancialAccountStatus.UNKNOWN,
        val additionalStatus: AdditionalStatus = AdditionalStatus(),
        val minimumPayment: Boolean = false,
        val defaultDate: String = "",
        val defaultBalance: Int = 0,
        val notices: List<Notice> = emptyList(),
        val limit: Int? = null
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The write order is the parcel layout; Creator reads the fields back in the same order.
         * The nested type and holder details go in with their class name, the rest field by field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountLinkId)
            dest.writeParcelable(type, flags)
            dest.writeString(lenderName)
            dest.writeString(accountNumber)
            dest.writeInt(accountId)
            dest.writeInt(memberPortId)
            // Booleans are stored as the int 1 or 0 and read back as readInt() != 0, so any
            // non-zero int reads as true. The same rule applies to promotionalRate and
            // minimumPayment.
            dest.writeInt(if (open) 1 else 0)
            dest.writeParcelable(accountHolderDetails, flags)
            dest.writeInt(balance)
            dest.writeString(currencyCode)
            dest.writeString(updatedDate)
            dest.writeString(accountStartDate)
            dest.writeString(accountEndDate)
            dest.writeInt(if (promotionalRate) 1 else 0)
            dest.writeInt(openingBalance)
            dest.writeString(paymentStartDate)
            // A nullable Int between two strings. writeValue keeps null distinct from 0, and the
            // Creator reads it at the same position with readNullableInt.
            dest.writeValue(regularPaymentAmount)
            dest.writeString(repaymentFrequency)
            // The constant name is written as text, so a status of LATE_PAYMENT is stored as
            // "LATE_PAYMENT" and restored with valueOf.
            dest.writeString(status.name)
            // Written inline with no class name, so the Creator calls
            // AdditionalStatus.createFromParcel at exactly this position.
            additionalStatus.writeToParcel(dest, flags)
            dest.writeInt(if (minimumPayment) 1 else 0)
            dest.writeString(defaultDate)
            dest.writeInt(defaultBalance)
            dest.writeInt(notices.size)
            notices.forEach { it.writeToParcel(dest, flags) }
            dest.writeValue(limit)
        }

        class Creator : Parcelable.Creator<FinancialAccount> {

            /**
             * Reads in exactly writeToParcel's order. notices uses List(count) { ... }, which
             * calls the lambda count times in index order, so a count of 2 reads two Notice
             * records and leaves the parcel at limit. A negative count makes List throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) = FinancialAccount(
                accountLinkId = parcel.readString()!!,
                type = parcel.readParcelableItem(),
                lenderName = parcel.readString()!!,
                accountNumber = parcel.readString()!!,
                accountId = parcel.readInt(),
                memberPortId = parcel.readInt(),
                open = parcel.readInt() != 0,
                accountHolderDetails = parcel.readParcelableItem(),
                balance = parcel.readInt(),
                currencyCode = parcel.readString()!!,
                updatedDate = parcel.readString()!!,
                accountStartDate = parcel.readString()!!,
                accountEndDate = parcel.readString()!!,
                promotionalRate = parcel.readInt() != 0,
                openingBalance = parcel.readInt(),
                paymentStartDate = parcel.readString()!!,
                regularPaymentAmount = parcel.readNullableInt(),
                repaymentFrequency = parcel.readString()!!,
                status = FinancialAccountStatus.valueOf(parcel.readString()!!),
                additionalStatus = AdditionalStatus.createFromParcel(parcel),
                minimumPayment = parcel.readInt() != 0,
                defaultDate = parcel.readString()!!,
                defaultBalance = parcel.readInt(),
                notices = List(parcel.readInt()) { Notice.CREATOR.createFromParcel(parcel) },
                limit = parcel.readNullableInt()
            )

            override fun newArray(size: Int): Array<FinancialAccount?> = arrayOfNulls(size)
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinancialAccount> = Creator()
        }
    }

    /**
     * A single nullable impact string. writeString and readString both accept null, so the Creator
     * needs no !!.
     */
    data class DashboardAssetElementMaximiser(
        val impact: String?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(impact)
        }

        class Creator : Parcelable.Creator<DashboardAssetElementMaximiser> {

            override fun createFromParcel(parcel: Parcel) = DashboardAssetElementMaximiser(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<DashboardAssetElementMaximiser?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DashboardAssetElementMaximiser> = Creator()
        }
    }

    /**
     * A register entry used by PersonalSection, distinct from Dashboard.ElectoralRoll. Layout: six
     * scalars, then the notices as a count followed by each notice inline.
     */
    data class ElectoralRoll(
        val address: String = "",
        val currentStatus: String = "",
        val endDate: String = "",
        val electoralRollId: Int = 0,
        val name: String = "",
        val startDate: String = "",
        val notices: List<Notice> = emptyList()
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address)
            dest.writeString(currentStatus)
            dest.writeString(endDate)
            dest.writeInt(electoralRollId)
            dest.writeString(name)
            dest.writeString(startDate)
            dest.writeInt(notices.size)
            notices.forEach { it.writeToParcel(dest, flags) }
        }

        class Creator : Parcelable.Creator<ElectoralRoll> {

            /**
             * Arguments map positionally in property order. The notice list is built with (0 until
             * size).map, which gives an empty list when the count is zero or negative.
             */
            override fun createFromParcel(parcel: Parcel) = ElectoralRoll(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size -> (0 until size).map { Notice.CREATOR.createFromParcel(parcel) } }
            )

            override fun newArray(size: Int): Array<ElectoralRoll?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElectoralRoll> = Creator()
        }
    }

    @Parcelize
    data class WellaTro(
        val name: String = "",
        val source: String = "",
        val lastConfirmedOn: String = "",
        val confirmedOn: String = "",
        val associateId: Int = 0,
        val notices: List<Notice> = emptyList(),
        val creditAmount: Int = 99,
        val financialAmount: Int = 99,
    ) : Parcelable

    /**
     * associate and portMember are nullable Booleans, so each has three states. FinancialAccount
     * writes this class with writeParcelable, which includes the class name.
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
        val accountHolderId: Int = 0,
        val responsibility: String = "",
        val associate: Boolean? = null,
        val portMember: Boolean? = null
    ) : Parcelable

    /**
     * Defaults to UNKNOWN with empty code and description. FinancialAccount writes it with
     * writeParcelable and reads it with readParcelableItem.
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

    /**
     * Layout: seven strings, filingReasons as a string list, two strings, dataMatchingRules as a
     * string list, then notices and subjects, each as a count followed by the records. In the
     * source the Creator comes before writeToParcel, but both follow this same field sequence.
     */
    data class MelrodorCase(
        val caseId: String = "",
        val caseType: String = "",
        val owningMember: String = "",
        val productCode: String = "",
        val facility: String = "",
        val supplyDate: String = "",
        val applicationDate: String = "",
        val filingReasons: List<String> = listOf(),
        val managingMember: String = "",
        val expiryDate: String = "",
        val dataMatchingRules: List<String> = listOf(),
        val notices: List<Notice> = listOf(),
        val subjects: List<MelrodorSubject> = listOf()
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MelrodorCase> = Creator()
        }

        /**
         * Reads everything into locals first, one line per value in parcel order, and then builds
         * the case with named arguments. createStringArrayList pairs with writeStringList and
         * returns null only for a list written as null, which writeToParcel never produces from
         * these non-null lists.
         */
        class Creator : Parcelable.Creator<MelrodorCase> {
            override fun createFromParcel(parcel: Parcel): MelrodorCase {
                val caseId = parcel.readString()!!
                val caseType = parcel.readString()!!
                val owningMember = parcel.readString()!!
                val productCode = parcel.readString()!!
                val facility = parcel.readString()!!
                val supplyDate = parcel.readString()!!
                val applicationDate = parcel.readString()!!
                val filingReasons = parcel.createStringArrayList()!!
                val managingMember = parcel.readString()!!
                val expiryDate = parcel.readString()!!
                val dataMatchingRules = parcel.createStringArrayList()!!
                val noticeCount = parcel.readInt()
                // Each ArrayList is pre-sized to the count read on the line just before it. A
                // count must always be read before its records.
                val notices = ArrayList<Notice>(noticeCount)
                repeat(noticeCount) { notices.add(Notice.CREATOR.createFromParcel(parcel)) }
                val subjectCount = parcel.readInt()
                val subjects = ArrayList<MelrodorSubject>(subjectCount)
                repeat(subjectCount) { subjects.add(MelrodorSubject.CREATOR.createFromParcel(parcel)) }
                return MelrodorCase(
                    caseId = caseId,
                    caseType = caseType,
                    owningMember = owningMember,
                    productCode = productCode,
                    facility = facility,
                    supplyDate = supplyDate,
                    applicationDate = applicationDate,
                    filingReasons = filingReasons,
                    managingMember = managingMember,
                    expiryDate = expiryDate,
                    dataMatchingRules = dataMatchingRules,
                    notices = notices,
                    subjects = subjects
                )
            }

            override fun newArray(size: Int): Array<MelrodorCase?> = arrayOfNulls(size)
        }

        /**
         * The field sequence here must match the Creator above line for line. Both string lists
         * use writeStringList, and the two record lists are written as a count followed by each
         * item inline.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(caseId)
            dest.writeString(caseType)
            dest.writeString(owningMember)
            dest.writeString(productCode)
            dest.writeString(facility)
            dest.writeString(supplyDate)
            dest.writeString(applicationDate)
            dest.writeStringList(filingReasons)
            dest.writeString(managingMember)
            dest.writeString(expiryDate)
            dest.writeStringList(dataMatchingRules)
            dest.writeInt(notices.size)
            notices.forEach {
                it.writeToParcel(dest, flags)
            }

            dest.writeInt(subjects.size)
            subjects.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        override fun describeContents() = 0
    }

    /**
     * Five non-null strings, written and read in declaration order. MelrodorCase embeds its
     * subjects inline with no class name.
     */
    data class MelrodorSubject(
        val name: String = "",
        val currentAddress: String = "",
        val dateOfBirth: String = "",
        val subjectRole: String = "",
        val subjectRoleQualifier: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MelrodorSubject> = Creator()
        }

        class Creator : Parcelable.Creator<MelrodorSubject> {
            override fun createFromParcel(parcel: Parcel): MelrodorSubject = MelrodorSubject(
                name = parcel.readString()!!,
                currentAddress = parcel.readString()!!,
                dateOfBirth = parcel.readString()!!,
                subjectRole = parcel.readString()!!,
                subjectRoleQualifier = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MelrodorSubject?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(currentAddress)
            dest.writeString(dateOfBirth)
            dest.writeString(subjectRole)
            dest.writeString(subjectRoleQualifier)
        }

        override fun describeContents() = 0
    }

    /**
     * A secondary constructor that takes a Parcel does the decoding, and CREATOR only delegates to
     * it. The restriction is written inline with no class name, so the constructor calls
     * InsolvencyRestriction.CREATOR directly at that position.
     */
    data class Insolvency(
        val address: String = "",
        val arrangementDate: String = "",
        val caseReference: String = "",
        val caseYear: Int = 0,
        val completionDate: String = "",
        val courtName: String = "",
        val dischargeDate: String = "",
        val insolvencyOrderId: Int = 0,
        val name: String = "",
        val notices: List<Notice> = emptyList(),
        val orderDate: String = "",
        val orderTypeCode: String = "",
        val orderTypeName: String = "",
        val restriction: InsolvencyRestriction = InsolvencyRestriction(),
        val revokedDate: String = "",
        val status: String = ""
    ) : Parcelable {
        /**
         * Arguments map positionally onto the primary constructor, so they must follow the
         * property list. The ninth read fills name, the tenth, the notice list, fills notices, and
         * the fourteenth fills restriction.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            // Notices are stored as a count followed by each notice's own parcel data
            List(parcel.readInt()) { Notice.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            InsolvencyRestriction.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Writes in property order, with notices as a count and records between name and
         * orderDate. Changing this order means changing the secondary constructor to match.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(arrangementDate)
            parcel.writeString(caseReference)
            parcel.writeInt(caseYear)
            parcel.writeString(completionDate)
            parcel.writeString(courtName)
            parcel.writeString(dischargeDate)
            parcel.writeInt(insolvencyOrderId)
            parcel.writeString(name)
            parcel.writeInt(notices.size)
            for (notice in notices) {
                notice.writeToParcel(parcel, flags)
            }
            parcel.writeString(orderDate)
            parcel.writeString(orderTypeCode)
            parcel.writeString(orderTypeName)
            restriction.writeToParcel(parcel, flags)
            parcel.writeString(revokedDate)
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Insolvency> {
            override fun createFromParcel(parcel: Parcel): Insolvency {
                return Insolvency(parcel)
            }

            override fun newArray(size: Int): Array<Insolvency?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings, all empty by default. Insolvency embeds it inline in its own parcel data.
     */
    data class InsolvencyRestriction(
        val endDate: String = "",
        val startDate: String = "",
        val type: String = ""
    ) : Parcelable {
        /**
         * True only when all three strings are empty, as in the default InsolvencyRestriction(). A
         * restriction with only startDate set is not empty.
         */
        fun isEmpty(): Boolean = endDate.isEmpty() && startDate.isEmpty() && type.isEmpty()

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(endDate)
            parcel.writeString(startDate)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InsolvencyRestriction> {
            override fun createFromParcel(parcel: Parcel): InsolvencyRestriction {
                return InsolvencyRestriction(parcel)
            }

            override fun newArray(size: Int): Array<InsolvencyRestriction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A court judgment. amount and casePerId are non-null Ints, and notices sit inline between
     * name and satisfiedDate.
     */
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
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeInt(amount)
            parcel.writeString(caseNumber)
            parcel.writeInt(casePerId)
            parcel.writeString(courtName)
            parcel.writeString(courtType)
            parcel.writeString(currencyCode)
            parcel.writeString(judgmentDate)
            parcel.writeString(name)
            parcel.writeInt(notices.size)
            notices.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(satisfiedDate)
            parcel.writeString(status)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Judgment> {
            /**
             * Named arguments, read in source order. List(count) places the notices between name
             * and satisfiedDate exactly as the writer stored them.
             */
            override fun createFromParcel(parcel: Parcel) = Judgment(
                address = parcel.readString()!!,
                amount = parcel.readInt(),
                caseNumber = parcel.readString()!!,
                casePerId = parcel.readInt(),
                courtName = parcel.readString()!!,
                courtType = parcel.readString()!!,
                currencyCode = parcel.readString()!!,
                judgmentDate = parcel.readString()!!,
                name = parcel.readString()!!,
                notices = List(parcel.readInt()) { Notice.createFromParcel(parcel) },
                satisfiedDate = parcel.readString()!!,
                status = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Judgment?> = arrayOfNulls(size)
        }
    }

    /**
     * Report metadata. daysUntilNextReport is the only nullable field, and it is written with
     * writeValue and read with readNullableInt.
     */
    data class Metadata(
        val outcome: String = "",
        val dateOfReport: String = "",
        val daysUntilNextReport: Int? = null,
        val referenceAgencyUserId: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(outcome)
            parcel.writeString(dateOfReport)
            parcel.writeValue(daysUntilNextReport)
            parcel.writeString(referenceAgencyUserId)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel) = Metadata(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readNullableInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
        }
    }

    /**
     * Five non-null strings. Many classes here embed notices inline as a count followed by these
     * five strings each, so a LorsaTec with two notices writes the int 2 and then ten strings at
     * that point.
     */
    data class Notice(
        val createdOn: String = "",
        val description: String = "",
        val referenceNumber: String = "",
        val type: String = "",
        val externalCode: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdOn)
            parcel.writeString(description)
            parcel.writeString(referenceNumber)
            parcel.writeString(type)
            parcel.writeString(externalCode)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel) = Notice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class OtherName(
        val alias: String = "",
        val source: String = "",
        val lastConfirmedOn: String = "",
        val confirmedOn: String = "",
        val aliasId: Int = 0,
        val linkName: String = "",
        val notices: List<Notice> = listOf(),
        val name: String = "",
    ) : Parcelable

    /**
     * Name, birth date and addresses with their notices. PersonalSection writes it with
     * writeParcelable.
     */
    @Parcelize
    data class PersonalInformation(
        val name: String = "",
        val dateOfBirth: String = "",
        val currentAddress: String = "",
        val previousAddresses: List<String> = listOf(),
        val notices: List<Notice> = listOf()
    ) : Parcelable


    /**
     * Mixes two layouts. addressLinks and personalInformation are written with writeParcelable,
     * which includes the class name, and read with readParcelableItem. electoralRoll is written
     * inline and read by calling ElectoralRoll.CREATOR directly. Changing the style on one side
     * without the other shifts every later read.
     */
    data class PersonalSection(
        val addressLinks: AddressLinks = AddressLinks(),
        val personalInformation: PersonalInformation = PersonalInformation(),
        val electoralRoll: ElectoralRoll = ElectoralRoll()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(addressLinks, flags)
            parcel.writeParcelable(personalInformation, flags)
            electoralRoll.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PersonalSection> {
            override fun createFromParcel(parcel: Parcel) = PersonalSection(
                parcel.readParcelableItem(),
                parcel.readParcelableItem(),
                ElectoralRoll.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PersonalSection?> = arrayOfNulls(size)
        }
    }

    /**
     * Three record lists, each stored as a count followed by the records. For example, two
     * insolvencies, no judgments and one case give the int 2, two insolvencies, the int 0, the int
     * 1, then one case.
     */
    data class ElraNixSection(
        val insolvencies: List<Insolvency> = listOf(),
        val judgments: List<Judgment> = listOf(),
        val melrodorCases: List<MelrodorCase> = listOf()
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(insolvencies.size)
            insolvencies.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(judgments.size)
            judgments.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(melrodorCases.size)
            melrodorCases.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ElraNixSection> {
            override fun createFromParcel(parcel: Parcel): ElraNixSection {
                // Each range reads its count once, when the range is built, before map runs.
                // Kotlin evaluates the three arguments left to right, so all insolvencies are read
                // before the judgment count.
                return ElraNixSection(
                    (0 until parcel.readInt()).map { Insolvency.CREATOR.createFromParcel(parcel) },
                    (0 until parcel.readInt()).map { Judgment.CREATOR.createFromParcel(parcel) },
                    (0 until parcel.readInt()).map { MelrodorCase.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<ElraNixSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The full report body. Inside it, the unqualified names PersonalSection, AccountsSection and
     * CreditScore resolve to Report's own nested classes. accounts and personal therefore use the
     * CreditReport. prefix to reach the top-level classes, while personalSection and
     * accountsSection hold the nested ones.
     */
    data class Report(
        val accounts: CreditReport.AccountsSection = CreditReport.AccountsSection(listOf()),
        val summary: SummarySection = SummarySection(),
        val personal: CreditReport.PersonalSection = CreditReport.PersonalSection(),
        val searchHistory: SearchHistorySection = SearchHistorySection(),
        val elraNix: ElraNixSection = ElraNixSection(),
        val connections: ConnectionsSection = ConnectionsSection(),
        val metadata: Metadata = Metadata(),
        val sections: List<ReportSection> = emptyList(),
        val personalSection: PersonalSection = PersonalSection(),
        val publicRecordSection: PublicRecordSection = PublicRecordSection(),
        val accountsSection: AccountsSection = AccountsSection(),
        val telecoms: List<Account>? = null,
        val utilities: List<Account>? = null,
        val melrodor: List<Melrodor>? = null,
        val provider: String? = "",
        val updatedDate: String = "",
        val assets: List<Asset>? = null,
        val hardSearchCount: Int = 0,
        val personalNotes: List<Note> = listOf(),
        val addressLinks: AddressLinks = AddressLinks(),
        val externalId: String = "",
        val disclaimer: String = "",
        val creditScore: CreditScore? = null,
        val scoreZone: ScoreZone? = null,
        val scoreUpdate: ScoreUpdate? = null,
        val scoreSection: SectionSummary? = null,
        val financialAccountGroup: List<FinancialAccountGroup> = listOf(),
        val financialAccountSection: FinancialAccountsSection? = null,
        val electoralRollSection: ElectoralRollSection? = null,
        val publicInformationSection: PublicInformationSection? = null,
        val personasList: Personas? = null,
        val hasTwoWeeksOfStatementData: Boolean? = null,
        private val addressDetailsTitle: String? = null,
        private val addressDetailsEligibilityDate: String? = null,
        private val addressDetailsIsCurrent: Boolean? = null,
        private val addressDetailsAdditionalDetails: List<String>? = null,
        private val idScoreTitle: String? = null,
        private val idFraudTitle: String? = null,
        private val linkedElectoralRollTitle: String? = null,
        private val linkedPhoneNumbersTitle: String? = null,
        private val linkedCardFraudTitle: String? = null,
        private val personalInformationTitle: String? = null,
        private val elraNixTitle: String? = null,
        private val previousAddressesTitle: String? = null,
        private val previousNamesTitle: String? = null,
        private val accountSummaryTitle: String? = null,
        private val accountsTitle: String? = null,
        private val financialConnectionsTitle: String? = null,
        private val searchesTitle: String? = null,
        private val creditScoreTitle: String? = null,
        private val creditScoreScore: String? = null,
        private val creditScoreScoreMax: String? = null,
    ) : Parcelable {
        // Seven sections are written inline in property order, then sections through
        // writeParcelableItems, then 44 values through writeValue in list order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            accounts.writeToParcel(parcel, flags)
            summary.writeToParcel(parcel, flags)
            personal.writeToParcel(parcel, flags)
            searchHistory.writeToParcel(parcel, flags)
            elraNix.writeToParcel(parcel, flags)
            connections.writeToParcel(parcel, flags)
            metadata.writeToParcel(parcel, flags)
            parcel.writeParcelableItems(sections, flags)
            // The list holds 44 values, from personalSection to creditScoreScoreMax. The Creator
            // has 44 readValueAs calls passed positionally, so the nth value written here fills
            // the nth parameter after sections.
            listOf(personalSection, publicRecordSection, accountsSection, telecoms, utilities, melrodor, provider,
                updatedDate, assets, hardSearchCount, personalNotes, addressLinks, externalId, disclaimer,
                creditScore, scoreZone, scoreUpdate, scoreSection, financialAccountGroup, financialAccountSection,
                electoralRollSection, publicInformationSection, personasList, hasTwoWeeksOfStatementData,
                addressDetailsTitle, addressDetailsEligibilityDate, addressDetailsIsCurrent,
                addressDetailsAdditionalDetails, idScoreTitle, idFraudTitle, linkedElectoralRollTitle,
                linkedPhoneNumbersTitle, linkedCardFraudTitle, personalInformationTitle, elraNixTitle,
                previousAddressesTitle, previousNamesTitle, accountSummaryTitle, accountsTitle,
                financialConnectionsTitle, searchesTitle, creditScoreTitle, creditScoreScore,
                creditScoreScoreMax).forEach { parcel.writeValue(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Report> {
            override fun createFromParcel(parcel: Parcel): Report {
                // Arguments are positional. The first seven come from the section Creators, the
                // eighth from readParcelableItems, and the remaining 44 from readValueAs, each
                // taking its type from the parameter it fills. Report has 52 constructor
                // parameters, so adding a property needs a write in the list and a read at the
                // same index.
                return Report(
                    CreditReport.AccountsSection.CREATOR.createFromParcel(parcel),
                    SummarySection.CREATOR.createFromParcel(parcel),
                    CreditReport.PersonalSection.CREATOR.createFromParcel(parcel),
                    SearchHistorySection.CREATOR.createFromParcel(parcel),
                    ElraNixSection.CREATOR.createFromParcel(parcel),
                    ConnectionsSection.CREATOR.createFromParcel(parcel),
                    Metadata.CREATOR.createFromParcel(parcel),
                    parcel.readParcelableItems(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(),
                    parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs(), parcel.readValueAs()
                )
            }

            override fun newArray(size: Int): Array<Report?> {
                return arrayOfNulls(size)
            }
        }

        // Generated parcel code. Its only field lists the personal subsections that apply, as enum
        // constants. The classes nested in it describe each subsection's shape and are not fields
        // of it.
        @Parcelize
        data class PersonalSection(
            val personalSubSectionsList: List<PersonalSubSections> = mutableListOf()
        ) : Parcelable {
            enum class PersonalSubSections { ELECTORAL_ROLL, PERSONAL_INFORMATION, LINKED_ADDRESSES, FINANCIAL_CONNECTIONS, OTHER_NAMES }

            /**
             * A list of roll entries. Each entry has isCurrent defaulting to true.
             */
            @Parcelize
            data class ElectoralRoll(
                val electoralRolls: List<ElectoralRollItem> = mutableListOf()
            ) : Parcelable {
                @Parcelize
                data class ElectoralRollItem(
                    val name: String = "",
                    val address: String = "",
                    val registeredUntil: String = "",
                    val registeredSince: String = "",
                    val isCurrent: Boolean = true,
                ) : Parcelable
            }

            @Parcelize
            data class PersonalInformation(
                val didYouKnow: String = "",
                val address: String = "",
                val currentElectoralRoll: String = "",
                val alsoKnownAs: String = "",
                val formerElectoralRoll: String = "",
                val dateOfBirth: String = "",
            ) : Parcelable

            @Parcelize
            data class LinkedAddresses(
                val addresses: List<Addresses> = mutableListOf(),
            ) : Parcelable {
                @Parcelize
                data class Addresses(
                    val name: String = "",
                    val currentAddress: String = "",
                    val previousAddress: String = "",
                    val link: String = "",
                ) : Parcelable
            }

            @Parcelize
            data class OtherNames(
                val otherName: String =""
            ) : Parcelable
        }

        // Lists which public-record subsections apply. The nested Summary types keep their fields
        // private, yet @Parcelize still writes them, and the generated data-class equals and
        // toString include them.
        @Parcelize
        data class PublicRecordSection(
            val elraNixSubSectionsList: List<ElraNixSubSections> = mutableListOf()
        ) : Parcelable {
            enum class ElraNixSubSections { BANKRUPTCIES_AND_INSOLVENCIES, JUDGEMENTS, MELRODOR_FLAGS }

            @Parcelize
            data class Summary(val summary: String = "") : Parcelable {
                @Parcelize
                data class Bankruptcy(
                    private val opened: String = "",
                    private val type: String = "",
                    private val expires: String = "",
                    private val isSatisfied: Boolean? = false,
                ) : Parcelable

                @Parcelize
                data class Judgement(
                    private val registered: String = "",
                    private val type: String = "",
                    private val amount: String = "",
                    private val isSatisfied: Boolean? = false,
                ) : Parcelable

                @Parcelize
                data class Melrodor(
                    private val registered: String = "",
                    private val reference: String = "",
                    private val second: String = ""
                ) : Parcelable
            }

        }

        // Lists which account subsections apply, as enum constants. The nested Summary and
        // AccountSummary hold their display texts as strings.
        @Parcelize
        data class AccountsSection(
            val accountsSubSectionsList: List<AccountsSubSections> = mutableListOf()
        ) : Parcelable {
            enum class AccountsSubSections { CREDIT_CARDS, LOANS, MORTGAGES, CURRENT_ACCOUNTS, TELECOMMUNICATIONS, UTILITIES, OTHER }

            @Parcelize
            data class Summary(
                val informationAsOf: String = "",
                val balance: String = "",
                val currentAccounts: String = "",
                val telecommunications: String = "",
                val loans: String = "",
                val disclaimer: String = "",
                val other: String = "",
                val mortgages: String = "",
                val creditLimit: String = "",
                val yourMonthlyPayment: String = "",
                val averageMonthlyBalance: String = "",
                val utilities: String = "",
                val creditCards: String = "",
            ) : Parcelable

            @Parcelize
            data class AccountSummary(
                val paymentHistory: PaymentHistory = PaymentHistory(),
                val balancesHistory: BalancesHistory = BalancesHistory(),
                val apr: String = "",
                val creditLimit: String = "",
                val balanceTransferFee: String = "",
                val balanceTransferFeePeriod: String = "",
                val cashAdvanceFee: String = "",
                val closed: String = "",
                val defaultDate: String = "",
                val dateUpdated: String = "",
                val monthlyPayment: String = "",
                val monthsRemaining: String = "",
                val name: String = "",
                val openedDate: String = "",
                val originalAmount: String = "",
                val outstandingBalance: String = "",
                val paymentStatus: String = "",
                val purchaseRate: String = "",
                val type: String = "",
                val accountStatus: String = "",
            ) : Parcelable {
                /**
                 * isScrollable is a var and both lists are MutableList, so an instance can change
                 * after it is built. As a data class, its equals and hashCode change with it.
                 * BalancesHistory below has the same shape.
                 */
                @Parcelize
                data class PaymentHistory(
                    var isScrollable: Boolean = false,
                    val monthYearValue: MutableList<String> = mutableListOf(),
                    val paymentStatus: MutableList<String> = mutableListOf(),
                ) : Parcelable

                @Parcelize
                data class BalancesHistory(
                    var isScrollable: Boolean = false,
                    val monthYearValue: MutableList<String> = mutableListOf(),
                    val paymentStatus: MutableList<String> = mutableListOf(),
                ) : Parcelable
            }

        }

        // A display row for an account. end, limit and defaulted may be null, and balance defaults
        // to an empty string. Report keeps these in nullable telecoms and utilities lists.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Account(
            val type: String = "",
            val start: Int = 0,
            val end: Int? = null,
            val name: String = "",
            val status: String = "",
            val statusColor: String = "",
            val limit: Int? = null,
            val balance: String? = "",
            val defaulted: Boolean? = null,
            val regularRepaymentAmount: Int = 0,
            val advisory: String? = null,
            val paymentScheduleCells: List<String>? = null,
            val sharedFinance: Boolean = false
        ) : Parcelable

        // A Report-level record with status flags and texts. Report's nullable melrodor list uses
        // this class, not Tooltips.Melrodor.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Melrodor(
            val description: String = "",
            val updatedDate: String = "",
            val customerAction: String = "",
            val filedByMelrodor: Boolean = false,
            val filedByApplicant: Boolean = false,
            val status: String = "",
            val reference: String = ""
        ) : Parcelable

        // A dated personal note. Report keeps a non-null list of these, empty by default.
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Note(
            val creditReportSource: String = "",
            val date: String = "",
            val time: String = "",
            val id: String = "",
            val note: String = ""
        ) : Parcelable

        // A common shape for section types: a title and an optional description. SectionSummary,
        // FinancialAccountsSection, ElectoralRollSection and PublicInformationSection implement
        // it, and because it extends Parcelable, every implementer can be parcelled.
        interface Section : Parcelable {
            val title: String
            val description: String?
        }

        // Report's score, with every field required and non-null, unlike Dashboard.CreditScore,
        // whose fields are all nullable.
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

        // accountGroups defaults to an empty list, but totalOutstandingBalance and
        // numberOfAccounts have no defaults and must be passed, even as null.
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

        // Identity data: optional employment plus required lists of addresses, phone numbers,
        // email ids and names.
        @Parcelize data class Personas(
            val employment: Employment?,
            val addresses: List<Address>,
            val phoneNos: List<String>,
            val emailIds: List<String>,
            val names: List<Name>
        ) : Parcelable
        @Parcelize data class Name(val surname: String, val firstNames: String) : Parcelable
        @Parcelize data class Address(val addressIds: List<Int>, val timeAtAddress: String, val address: String) : Parcelable
        @Parcelize data class Employment(val occupation: String, val currentEmployer: String?, val numEmployments: Int, val dateAppointed: String?) : Parcelable
        @Parcelize data class Joint(val fullName: String, val refNos: String) : Parcelable
        // One year's payment cycles, each a status and a month number, plus an optional missed
        // status.
        @Parcelize data class PaymentStatus(val missedStatus: String?, val year: Int, val cycles: List<Cycle>) : Parcelable
        @Parcelize data class Cycle(val status: String, val month: Int) : Parcelable
    }

    /**
     * A top-level asset holding a list of CreditReport.Asset. The elements are written inline as a
     * count followed by the records, and the three nullable Ints that follow go through
     * writeValue.
     */
    data class RootAsset(
        val emptyText: String = "",
        val id: String = "",
        val title: String = "",
        val type: String = "",
        val elements: List<Asset> = listOf(),
        val currentBalance: Int? = null,
        val outstandingBalance: Int? = null,
        val iconId: Int? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(emptyText)
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(type)
            parcel.writeInt(elements.size)
            elements.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeValue(currentBalance)
            parcel.writeValue(outstandingBalance)
            parcel.writeValue(iconId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RootAsset> {
            override fun createFromParcel(parcel: Parcel): RootAsset {
                return RootAsset(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (0 until parcel.readInt()).map { Asset.CREATOR.createFromParcel(parcel) },
                    parcel.readNullableInt(),
                    parcel.readNullableInt(),
                    parcel.readNullableInt()
                )
            }

            override fun newArray(size: Int): Array<RootAsset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * daysUntilNextReport and dateOfReport are vars, so they can be changed after the section is
     * built, and as data-class properties they take part in equals and hashCode.
     */
    data class SummarySection(
        val assets: List<RootAsset> = emptyList(),
        var daysUntilNextReport: Int? = null,
        var dateOfReport: String = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(assets.size)
            assets.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeValue(daysUntilNextReport)
            parcel.writeString(dateOfReport)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SummarySection> {
            /**
             * Reads the root assets with List(count), then the nullable day count, then the date,
             * matching the writer's order.
             */
            override fun createFromParcel(parcel: Parcel) = SummarySection(
                List(parcel.readInt()) { RootAsset.createFromParcel(parcel) },
                parcel.readNullableInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SummarySection?> = arrayOfNulls(size)
        }
    }

    /**
     * A single list of searches, stored and restored through the ParcelableItems helpers.
     */
    data class SearchHistorySection(val searches: List<SearchRecord> = emptyList()) :
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelableItems(searches, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SearchHistorySection> {
            override fun createFromParcel(parcel: Parcel) =
                SearchHistorySection(parcel.readParcelableItems())

            override fun newArray(size: Int): Array<SearchHistorySection?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class SearchRecord(
        val address: String = "",
        val applicationType: String = "",
        val company: String = "",
        val dateOfBirth: String = "",
        val name: String = "",
        val searchDate: String = "",
        val searchPurpose: String = "",
        val searchReference: String = "",
        val searchType: String = "",
        val unit: String = "",
    ) : Parcelable


    /**
     * A title, body and content, all empty by default. Tooltips holds 18 of these.
     */
    @Parcelize
    data class Tooltip(val title: String = "", val body: String = "", val content: String = "") : Parcelable

    /**
     * Help texts whose hyphenated JSON keys map onto camelCase properties, plus nested message
     * groups. Inside this class, ElectoralRoll, CreditAccounts, Melrodor, Employment and Cards
     * resolve to the classes declared in Tooltips.
     */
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
        val personalFinancialConnections: Tooltip = Tooltip(),

        val creditReport: String = "",
        val creditIndex: String = "",
        val scoreRanges: String = "",

        val creditScore: String? = "",
        val onTimePayments: String? = "",
        val lateMissedPayments: String? = "",
        val defaults: String? = "",
        val financialAccountsSummarySection: FinancialAccountSummarySection? = null,
        val supportedCreditScores: SupportedCreditScores? = null,
        val medlyScore: MedlyScore? = null,
        val healthCheck: HealthCheck? = null,
        val cards: Cards? = null,
        val judgmentCcJ: JudgmentCcJ? = null,
        val addressFh: AddressFh? = null,
        val creditAccounts: CreditAccounts? = null,
        val creditAvailable: CreditAvailable? = null,
        val electoralRoll: ElectoralRoll? = null,
        val score: Score? = null,
        val melrodor: Melrodor? = null,
        val employment: Employment? = null,
        val num_accounts_closed: String = "",
        val account_tooltip_text: String = ""
    ) : Parcelable {

        // The 18 Tooltip fields go through writeParcelable, so each carries its class name. Three
        // plain strings follow, then 19 values through writeValue, from creditScore to
        // account_tooltip_text.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(elraNixBankruptciesAndInsolvancies, flags)
            parcel.writeParcelable(personalPersonalInformation, flags)
            parcel.writeParcelable(personalOtherNames, flags)
            parcel.writeParcelable(elraNixMelrodorFlags, flags)
            parcel.writeParcelable(searchHistorySoftSearches, flags)
            parcel.writeParcelable(elraNixJudgements, flags)
            parcel.writeParcelable(whatIsACreditScore, flags)
            parcel.writeParcelable(accountsCurrentAccounts, flags)
            parcel.writeParcelable(accountsTelecommunications, flags)
            parcel.writeParcelable(personalLinkedAddresses, flags)
            parcel.writeParcelable(accountsLoans, flags)
            parcel.writeParcelable(accountsOther, flags)
            parcel.writeParcelable(personalElectoralRoll, flags)
            parcel.writeParcelable(accountsCreditCards, flags)
            parcel.writeParcelable(accountsMortgages, flags)
            parcel.writeParcelable(accountsUtilities, flags)
            parcel.writeParcelable(searchHistoryHardSearches, flags)
            parcel.writeParcelable(personalFinancialConnections, flags)
            parcel.writeString(creditReport)
            parcel.writeString(creditIndex)
            parcel.writeString(scoreRanges)
            listOf(creditScore, onTimePayments, lateMissedPayments, defaults, financialAccountsSummarySection,
                supportedCreditScores, medlyScore, healthCheck, cards, judgmentCcJ, addressFh, creditAccounts,
                creditAvailable, electoralRoll, score, melrodor, employment, num_accounts_closed,
                account_tooltip_text).forEach { parcel.writeValue(it) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Tooltips> {
            /**
             * Mirrors the writer: 18 readParcelableItem calls, three readString!! calls, then 19
             * readValueAs calls in list order. The named arguments don't change the order, which
             * follows the source.
             */
            override fun createFromParcel(parcel: Parcel) = Tooltips(
                elraNixBankruptciesAndInsolvancies = parcel.readParcelableItem(),
                personalPersonalInformation = parcel.readParcelableItem(),
                personalOtherNames = parcel.readParcelableItem(),
                elraNixMelrodorFlags = parcel.readParcelableItem(),
                searchHistorySoftSearches = parcel.readParcelableItem(),
                elraNixJudgements = parcel.readParcelableItem(),
                whatIsACreditScore = parcel.readParcelableItem(),
                accountsCurrentAccounts = parcel.readParcelableItem(),
                accountsTelecommunications = parcel.readParcelableItem(),
                personalLinkedAddresses = parcel.readParcelableItem(),
                accountsLoans = parcel.readParcelableItem(),
                accountsOther = parcel.readParcelableItem(),
                personalElectoralRoll = parcel.readParcelableItem(),
                accountsCreditCards = parcel.readParcelableItem(),
                accountsMortgages = parcel.readParcelableItem(),
                accountsUtilities = parcel.readParcelableItem(),
                searchHistoryHardSearches = parcel.readParcelableItem(),
                personalFinancialConnections = parcel.readParcelableItem(),
                creditReport = parcel.readString()!!,
                creditIndex = parcel.readString()!!,
                scoreRanges = parcel.readString()!!,
                creditScore = parcel.readValueAs(),
                onTimePayments = parcel.readValueAs(),
                lateMissedPayments = parcel.readValueAs(),
                defaults = parcel.readValueAs(),
                financialAccountsSummarySection = parcel.readValueAs(),
                supportedCreditScores = parcel.readValueAs(),
                medlyScore = parcel.readValueAs(),
                healthCheck = parcel.readValueAs(),
                cards = parcel.readValueAs(),
                judgmentCcJ = parcel.readValueAs(),
                addressFh = parcel.readValueAs(),
                creditAccounts = parcel.readValueAs(),
                creditAvailable = parcel.readValueAs(),
                electoralRoll = parcel.readValueAs(),
                score = parcel.readValueAs(),
                melrodor = parcel.readValueAs(),
                employment = parcel.readValueAs(),
                num_accounts_closed = parcel.readValueAs(),
                account_tooltip_text = parcel.readValueAs()
            )

            override fun newArray(size: Int): Array<Tooltips?> = arrayOfNulls(size)
        }

        // The texts of a dismissible notice. Tooltips holds it as a nullable field written with
        // writeValue.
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

        // Card help texts. Only county_court_judgments may be null.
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
     * name has no default, unlike accounts and id. Accounts are written inline with
     * FinancialAccount.writeToParcel, with no class name, so the Creator reads them with
     * FinancialAccount.CREATOR. For example, a group of three accounts writes the name, the int 3,
     * three account records, then the id.
     */
    data class FinancialAccountGroup(
        val name: String,
        val accounts: List<FinancialAccount> = listOf(),
        val id: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(accounts.size)
            accounts.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FinancialAccountGroup> {
            override fun createFromParcel(parcel: Parcel) = FinancialAccountGroup(
                parcel.readString()!!,
                List(parcel.readInt()) { FinancialAccount.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FinancialAccountGroup?> = arrayOfNulls(size)
        }
    }

    /**
     * Address strings plus LorsaTec details. The generated code handles LorsaTec through its
     * hand-written Parcelable implementation.
     */
    @Parcelize
    data class AddressLinks(
        val addresses: List<String> = listOf(),
        val details: List<LorsaTec> = listOf()
    ) : Parcelable


    /**
     * end is the only nullable field, written with writeValue and read with readNullableInt. The
     * other eight fields use plain typed calls in declaration order.
     */
    data class Asset(
        val accountLinkId: String = "",
        val id: String = "",
        val type: String = "",
        val start: Int = 0,
        val end: Int? = null,
        val value: Int = 0,
        val regularRepaymentAmount: Int = 0,
        val updatedDate: String = "",
        val title: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountLinkId)
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeInt(start)
            parcel.writeValue(end)
            parcel.writeInt(value)
            parcel.writeInt(regularRepaymentAmount)
            parcel.writeString(updatedDate)
            parcel.writeString(title)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Asset> {
            override fun createFromParcel(parcel: Parcel) = Asset(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readNullableInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
        }
    }

    /**
     * Asset kinds, each carrying an id string equal to its constant's name.
     */
    enum class AssetType(val id: String) {
        ACCOUNT("ACCOUNT"),
        ID_NUMBER("ID_NUMBER"),
        EYE_SCAN("EYE_SCAN"),
        QUANLOCK("QUANLOCK"),
        BATCH_FALLBACK("BATCH_FALLBACK"),
    }

    /**
     * Defaults to a TEXT section with no items and bullets off.
     */
    @Parcelize
    data class ReportSection(
        val title: String = "",
        val items: List<String> = emptyList(),
        val type: ReportSectionType = ReportSectionType.TEXT,
        val bullets: Boolean = false,
    ) : Parcelable

    /**
     * Section kinds. Each id repeats its constant's name, for example DYNAMIC carries "DYNAMIC".
     */
    enum class ReportSectionType(val id: String) {
        TEXT("TEXT"),
        ADDRESSES("ADDRESSES"),
        CREDIT_INDEX("CREDIT_INDEX"),
        PERSONAL_DETAILS("PERSONAL_DETAILS"),
        DYNAMIC("DYNAMIC"),
        COHORT_CREDIT_SCORES("COHORT_CREDIT_SCORES"),
    }
}
