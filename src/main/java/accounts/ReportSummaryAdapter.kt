/*
 * Turns report assets into a fixed, flat list of summary rows and shows them in a RecyclerView.
 * The list is built once during construction. Only credit card, loan and mortgage groups are kept,
 * in their input order, and each yields either one empty-group row or one row per element. A
 * report date row closes the list. getItemViewType maps each row class to an integer code,
 * onCreateViewHolder maps that code to a holder, and onBindViewHolder casts the row to the type
 * its holder expects, so these three mappings must stay in step.
 */
package accounts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.LoansTooltip
import com.dalmefen.phoenix.domain.CreditReport.RootAsset
import com.dalmefen.phoenix.domain.CreditReport.Tooltips
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

internal class ReportSummaryAdapter(
    assets: List<RootAsset>,
    dateOfReport: String,
    private val tooltips: Tooltips,
    private val onHelpRequest: (HelpContext) -> Unit,
    private val onAccountClick: (SummaryItem) -> Unit
) : RecyclerView.Adapter<SummaryViewHolder>() {

    /**
     * Built in the initializer and never replaced, so the adapter shows the same rows for its
     * whole life.
     */
    private val items: List<SummaryItem> = buildItems(assets, dateOfReport)

    private fun buildItems(assets: List<RootAsset>, dateOfReport: String): List<SummaryItem> {
        // Any other asset id is dropped, and the kept groups stay in their input order.
        val filteredAssets = assets.filter {
            it.id == "CREDIT_CARDS" || it.id == "LOANS" || it.id == "MORTGAGES"
        }

        val summaryItems = ArrayList<SummaryItem>()
        filteredAssets.forEach { asset ->
            if (asset.elements.isEmpty()) {
                summaryItems += EmptyAssetData(asset.title, asset.emptyText)
            } else {
                // Local helper, called once right after its declaration, that collects this
                // group's rows before they are appended.
                fun getSummaryItems() {
                    val items = ArrayList<SummaryItem?>()
                    asset.elements.forEach { element ->
                        when {
                            // In every group, an element whose type is ACCOUNT_TOTAL becomes the
                            // total row and any other type becomes an account row.
                            asset.id == "CREDIT_CARDS" -> {
                                // elements without a limit are skipped
                                element.end?.let { end ->
                                    items.add(
                                        if (element.type == "ACCOUNT_TOTAL") {
                                            // total
                                            CreditCardTotalData(
                                                title = asset.title,
                                                totalBalance = element.value,
                                                totalLimit = end
                                            )
                                        } else {
                                            // individual card
                                            CreditCardAccountData(
                                                lenderName = element.title,
                                                totalBalance = element.value,
                                                totalLimit = end,
                                                updatedDate = PhoenixDateFormat.formatShortDate(
                                                    element.updatedDate,
                                                    true
                                                ),
                                                accountLinkId = element.accountLinkId
                                            )
                                        }
                                    )
                                }
                            }

                            // Every loan element produces a row. The start value is the loan amount
                            // on both total and account rows, and updatedDate is passed on
                            // unformatted, unlike on credit cards.
                            asset.id == "LOANS" -> {
                                items.add(
                                    if (element.type == "ACCOUNT_TOTAL") {
                                        // total
                                        LoanTotalData(
                                            title = asset.title,
                                            balanceRemaining = element.value,
                                            totalLoanAmount = element.start,
                                            monthlyRepaymentAmount = element.regularRepaymentAmount
                                        )
                                    } else {
                                        // individual loans
                                        LoanAccountData(
                                            lenderName = element.title,
                                            totalBalance = element.value,
                                            totalLimit = element.start,
                                            monthlyRepaymentAmount = element.regularRepaymentAmount,
                                            updatedDate = element.updatedDate,
                                            accountLinkId = element.accountLinkId
                                        )
                                    }
                                )
                            }

                            // As for loans, start becomes the total amount on both mortgage rows.
                            asset.id == "MORTGAGES" -> {
                                items.add(
                                    if (element.type == "ACCOUNT_TOTAL") {
                                        MortgageTotalData(
                                            title = asset.title,
                                            totalBalance = element.value,
                                            totalAmount = element.start,
                                            repaymentAmount = element.regularRepaymentAmount
                                        )
                                    } else {
                                        MortgageAccountData(
                                            lenderName = element.title,
                                            totalBalance = element.value,
                                            totalAmount = element.start,
                                            monthlyRepaymentAmount = element.regularRepaymentAmount,
                                            updatedDate = element.updatedDate,
                                            accountLinkId = element.accountLinkId
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // Rows are appended in element order, so a total row sits wherever its element
                    // does, and nothing is sorted. Only non-null entries are copied.
                    summaryItems.addAll(items.filterNotNull())
                }
                getSummaryItems()
            }
        }
        // The date row is always last, even when no asset passes the filter, so the list is never
        // empty. Example: a card group with a total element (end 500) and an account element
        // without end, plus an empty loan group, gives card total, empty loan row, date row.
        summaryItems.add(ReportDateHeader(dateOfReport))
        return summaryItems
    }

    /**
     * Returns the index of the given summary item among the account items.
     */
    fun indexOfAccount(data: SummaryItem): Int {
        // Only account rows count; totals, empty rows and the date row are skipped. Lookup uses
        // data class equality, so the first equal row wins, and a row not in the filtered list
        // gives -1. Example: for the rows card total, card A, card B, loan total, loan A and date,
        // loan A gets index 2.
        return items.filter {
            it is CreditCardAccountData || it is LoanAccountData || it is MortgageAccountData
        }.indexOf(data)
    }

    /**
     * Codes must match getItemViewType. Code 5 is never returned, and any unmatched code falls
     * back to the empty-group holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        return when (viewType) {
            0 -> SummaryAssetViewHolder(parent)
            1 -> SummaryDonutViewHolder(parent)
            2 -> LoanTotalViewHolder(parent)
            3 -> CreditCardViewHolder(parent)
            4 -> AccountRowViewHolder(parent)
            6 -> LastUpdatedViewHolder(parent)
            7 -> MortgageViewHolder(parent)
            8 -> LoanAccountViewHolder(parent)
            else -> SummaryAssetViewHolder(parent)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Exhaustive over the sealed SummaryItem with no else branch, so a new subclass fails to
     * compile here until it is given a code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CreditCardTotalData -> 1
            is CreditCardAccountData -> 3
            is LoanTotalData -> 2
            is LoanAccountData -> 4
            is MortgageTotalData -> 7
            is MortgageAccountData -> 8
            is ReportDateHeader -> 6
            is EmptyAssetData -> 0
        }
    }

    /**
     * Each cast assumes the holder was created for this row's code; if the mappings drift apart,
     * the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val data = items[position]

        when (holder) {
            is SummaryAssetViewHolder -> holder.bind(data as EmptyAssetData)
            is SummaryDonutViewHolder -> holder.bind(data as CreditCardTotalData, onHelpRequest, tooltips)
            is CreditCardViewHolder -> holder.bindData(data as CreditCardAccountData, onAccountClick)
            is LoanTotalViewHolder -> holder.bind(data as LoanTotalData, onHelpRequest, tooltips)
            is AccountRowViewHolder -> holder.bindData(data as LoanAccountData, onAccountClick)
            is MortgageViewHolder -> holder.bindData(data as MortgageTotalData, onHelpRequest, tooltips)
            is LoanAccountViewHolder -> holder.bind(data as MortgageAccountData, onAccountClick)
            is LastUpdatedViewHolder -> holder.bindData(data as ReportDateHeader)
        }
    }

    companion object {
        /**
         * Equals the highest code returned by getItemViewType.
         */
        const val MAX_VIEW_TYPE = 8
    }
}
