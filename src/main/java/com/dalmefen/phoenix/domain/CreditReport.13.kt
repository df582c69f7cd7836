package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips(),
) : Parcelable {

    @Parcelize
    data class Dashboard(
        val summarySection: SummarySection = SummarySection(),
        val searchHistorySection: SearchHistorySection = SearchHistorySection(),
    ) : Parcelable

    /**
     * These are vars, so changing them after the object is built changes equals and hashCode. A
     * copy made with copy() does not see later changes to the original.
     */
    @Parcelize
    data class SummarySection(
        val assets: List<RootAsset> = emptyList(),
        var daysUntilNextReport: Int? = null,
        var dateOfReport: String = "",
    ) : Parcelable

    /**
     * All three values are nullable, so a missing balance stays null and is not read as 0.
     */
    @Parcelize
    data class RootAsset(
        val currentBalance: Int? = null,
        val outstandingBalance: Int? = null,
        val iconId: Int? = null
    ) : Parcelable

    @Parcelize
    data class SearchHistorySection(val searches: List<SearchRecord> = emptyList()) :
        Parcelable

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

    @Parcelize
    data class Report(
        val personalSection: PersonalSection = PersonalSection(),
        val publicRecordSection: PublicRecordSection = PublicRecordSection(),
        val accountsSection: AccountsSection = AccountsSection(),
    ) : Parcelable {

        @Parcelize
        data class PersonalSection(
            val personalSubSectionsList: List<PersonalSubSections> = mutableListOf()
        ) : Parcelable {
            enum class PersonalSubSections { ELECTORAL_ROLL, PERSONAL_INFORMATION, LINKED_ADDRESSES, FINANCIAL_CONNECTIONS, OTHER_NAMES }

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

        @Parcelize
        data class PublicRecordSection(
            val elraNixSubSectionsList: List<ElraNixSubSections> = mutableListOf()
        ) : Parcelable {
            enum class ElraNixSubSections { BANKRUPTCIES_AND_INSOLVENCIES, JUDGEMENTS, MELRODOR_FLAGS }

            /**
             * This Summary has the same simple name as AccountsSection.Summary, so code that uses
             * both must qualify them.
             */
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
                 * The MutableList fields are shared, not copied, by copy(). Changing one copy's
                 * list changes every copy built from it.
                 */
                @Parcelize
                data class PaymentHistory(
                    var isScrollable: Boolean = false,
                    val monthYearValue: MutableList<String> = mutableListOf(),
                    val paymentStatus: MutableList<String> = mutableListOf(),
                ) : Parcelable

                /**
                 * This has the same shape as PaymentHistory but is a separate type, so one cannot
                 * be passed where the other is expected.
                 */
                @Parcelize
                data class BalancesHistory(
                    var isScrollable: Boolean = false,
                    val monthYearValue: MutableList<String> = mutableListOf(),
                    val paymentStatus: MutableList<String> = mutableListOf(),
                ) : Parcelable
            }

        }
    }

    /**
     * Each property is private, yet all 18 still take part in parceling and in data-class
     * equality.
     */
    @Parcelize
    data class Tooltips(
        private val elraNixBankruptciesAndInsolvancies: Tooltip = Tooltip(),
        private val personalPersonalInformation: Tooltip = Tooltip(),
        private val personalOtherNames: Tooltip = Tooltip(),
        private val elraNixMelrodorFlags: Tooltip = Tooltip(),
        private val searchHistorySoftSearches: Tooltip = Tooltip(),
        private val elraNixJudgements: Tooltip = Tooltip(),
        private val whatIsACreditScore: Tooltip = Tooltip(),
        private val accountsCurrentAccounts: Tooltip = Tooltip(),
        private val accountsTelecommunications: Tooltip = Tooltip(),
        private val personalLinkedAddresses: Tooltip = Tooltip(),
        private val accountsLoans: Tooltip = Tooltip(),
        private val accountsOther: Tooltip = Tooltip(),
        private val personalElectoralRoll: Tooltip = Tooltip(),
        private val accountsCreditCards: Tooltip = Tooltip(),
        private val accountsMortgages: Tooltip = Tooltip(),
        private val accountsUtilities: Tooltip = Tooltip(),
        private val searchHistoryHardSearches: Tooltip = Tooltip(),
        private val personalFinancialConnections: Tooltip = Tooltip(),
    ) : Parcelable

    @Parcelize
    data class Tooltip(val title: String = "", val body: String = "") : Parcelable
}
