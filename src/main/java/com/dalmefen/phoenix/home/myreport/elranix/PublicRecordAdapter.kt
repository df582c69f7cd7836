/*
 * Turns a credit report's public-records section into the rows of a RecyclerView and binds each
 * row to a holder of its own type. The row list is built once, during construction: insolvency
 * rows, then judgment rows, then MELRODOR rows, then one powered-by row. getItemViewType maps each
 * row class to a view-type constant, onCreateViewHolder maps that constant to a holder, and
 * bindItem casts the row back to the data class that holder expects, so all three must stay in
 * step. Selection callbacks are captured in the row data, and help callbacks are handed to holders
 * while binding. Insolvencies of unknown type are reported to the error logger and left out.
 */
package com.dalmefen.phoenix.home.myreport.elranix

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.creditreport.tooltips.BankruptciesTooltip
import app.creditreport.tooltips.MelrodorFlagsTooltip
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.JudgementsTooltip
import app.logging.ErrorLogger
import app.elranix.HelpItemViewHolder
import app.elranix.PublicRecordBaseViewHolder
import app.elranix.PublicRecordMELRODORWarningData
import app.elranix.PublicRecordMELRODORWarningViewHolder
import app.elranix.PublicRecordEmptyTitleData
import app.elranix.PublicRecordInsolvencyData
import app.elranix.PublicRecordInsolvencyViewHolder
import app.elranix.PublicRecordItem
import app.elranix.PublicRecordJudgmentData
import app.elranix.PublicRecordPlaceholder
import app.elranix.PublicRecordPlaceholderViewHolder
import app.elranix.PublicRecordPoweredByData
import app.elranix.PublicRecordPrimaryViewHolder
import app.elranix.PublicRecordRaiseDisputeViewHolder
import app.elranix.PublicRecordTitleData
import app.elranix.PublicRecordTitleViewHolder

import common.R

import com.dalmefen.phoenix.domain.AdministrationOrder
import com.dalmefen.phoenix.domain.BankruptcyOrder
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.DebtArrangementScheme
import com.dalmefen.phoenix.domain.DebtRelief
import com.dalmefen.phoenix.domain.EstateSequestration
import com.dalmefen.phoenix.domain.FastTrackVoluntaryArrangement
import com.dalmefen.phoenix.domain.IndividualVoluntaryArrangement
import com.dalmefen.phoenix.domain.TrustDeed
import com.dalmefen.phoenix.domain.UnknownInsolvency
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.insolvencyOrderType
import com.dalmefen.phoenix.domain.startDate

/**
 * Flattens a public-records section into a fixed row list. Each of the insolvency, judgment and
 * MELRODOR sections gets a title row, or an empty-title row when it has no entries, and a powered-by
 * footer comes last.
 */
class PublicRecordAdapter internal constructor(
    context: Context,
    elraNixSection: CreditReport.ElraNixSection,
    tooltips: CreditReport.Tooltips,
    private val onHelpRequest: (HelpContext) -> Unit,
    private val onInsolvencySelected: (CreditReport.Insolvency) -> Unit,
    private val onJudgmentSelected: (CreditReport.Judgment) -> Unit,
    private val onMelrodorCaseSelected: (CreditReport.MelrodorCase) -> Unit,
    private val onRaiseDisputeClicked: () -> Unit,
    private val errorLoggingProvider: ErrorLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Picks the description string for each recognised insolvency order type, with several types
     * sharing each of the two strings. UnknownInsolvency has no entry. This map must stay declared
     * above items: property initialisers run top to bottom, and building items reads this map, so
     * moving it below items would leave it null during construction.
     */
    private val orderTypeStringIds = mapOf(
        BankruptcyOrder to R.string.credit_report_insolvency_description_1,
        IndividualVoluntaryArrangement to R.string.credit_report_insolvency_description_2,
        EstateSequestration to R.string.credit_report_insolvency_description_1,
        TrustDeed to R.string.credit_report_insolvency_description_2,
        FastTrackVoluntaryArrangement to R.string.credit_report_insolvency_description_2,
        DebtArrangementScheme to R.string.credit_report_insolvency_description_1,
        AdministrationOrder to R.string.credit_report_insolvency_description_1,
        DebtRelief to R.string.credit_report_insolvency_description_1
    )

    /**
     * Built once in the constructor, and nothing in the adapter rebuilds it. For example, a
     * section with no insolvencies, judgments or MELRODOR cases yields four rows: three
     * empty-title rows followed by the powered-by row, so getItemCount returns 4.
     */
    private val items: List<PublicRecordItem> =
        buildInsolvencyItems(elraNixSection.insolvencies, tooltips, context) +
                buildJudgmentItems(elraNixSection.judgments, tooltips, context) +
                buildMelrodorItems(elraNixSection.melrodorCases, tooltips, context) +
                buildPoweredByItems(elraNixSection.judgments)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when compiles only while it covers every PublicRecordItem
        // subtype, so a new row class needs a branch here. Empty-title rows map to VIEW_TYPE_HELP,
        // which onCreateViewHolder turns into a HelpItemViewHolder.
        return when (items[position]) {
            is PublicRecordTitleData -> VIEW_TYPE_TITLE
            is PublicRecordEmptyTitleData -> VIEW_TYPE_HELP
            is PublicRecordInsolvencyData -> VIEW_TYPE_INSOLVENCY
            is PublicRecordPlaceholder -> VIEW_TYPE_PLACEHOLDER
            is PublicRecordJudgmentData -> VIEW_TYPE_JUDGMENT
            is PublicRecordMELRODORWarningData -> VIEW_TYPE_MELRODOR_WARNING
            is PublicRecordPoweredByData -> VIEW_TYPE_POWERED_BY
        }
    }

    /**
     * Gives a single empty-title row with the zero-cases text when there are no cases; otherwise
     * gives a title row followed by one warning row per case.
     */
    private fun buildMelrodorItems(
        melrodorCases: List<CreditReport.MelrodorCase>,
        tooltips: CreditReport.Tooltips,
        context: Context
    ): List<PublicRecordItem> {
        return mutableListOf<PublicRecordItem>().apply {
            if (melrodorCases.isEmpty()) {
                add(
                    PublicRecordEmptyTitleData(
                        primaryTextId = R.string.credit_report_title_public_records_melrodor,
                        secondaryTextId = R.string.credit_report_title_public_records_zero_melrodor,
                        tertiaryTextId = R.string.credit_report_title_public_records_placeholder_body_melrodor,
                        tooltip = MelrodorFlagsTooltip(tooltips)
                    )
                )
            } else {
                add(
                    PublicRecordTitleData(
                        R.string.credit_report_title_public_records_melrodor,
                        R.string.credit_report_title_public_records_placeholder_body_melrodor,
                        MelrodorFlagsTooltip(tooltips)
                    )
                )
                // Each row shows the case type, the product code and the formatted supply date,
                // and keeps a handler that calls onMelrodorCaseSelected.
                val melrodorData = melrodorCases.map {
                    PublicRecordMELRODORWarningData(
                        primaryText = it.caseType,
                        secondaryText = it.productCode,
                        tertiaryText = context.getString(
                            R.string.credit_report_melrodor_flag_supply_date,
                            PhoenixDateFormat.formatShortDate(it.supplyDate, true)
                        ),
                        selectedHandler = { onMelrodorCaseSelected(it) }
                    )
                }
                // The data rows are passed through intersperse together with the shared
                // PublicRecordPlaceholder object and appended after the title row.
                addAll(intersperse(melrodorData, PublicRecordPlaceholder))
            }
        }
    }

    /**
     * Follows the same shape as the MELRODOR section, but uses only insolvencies whose order type
     * is recognised. If every insolvency is unknown, the section shows the empty-title row, just
     * as it does for an empty list.
     */
    private fun buildInsolvencyItems(
        insolvencies: List<CreditReport.Insolvency>,
        tooltips: CreditReport.Tooltips,
        context: Context
    ): List<PublicRecordItem> {
        return mutableListOf<PublicRecordItem>().apply {
            // filterRecognisedInsolvencies logs an error as a side effect, and this builder runs
            // only once per adapter, from the items initialiser.
            val processedInsolvencies =
                filterRecognisedInsolvencies(insolvencies)
                    .filter { it.insolvencyOrderType != UnknownInsolvency }
            if (processedInsolvencies.isEmpty()) {
                add(
                    PublicRecordEmptyTitleData(
                        primaryTextId = R.string.credit_report_title_public_records_insolvencies,
                        secondaryTextId = R.string.credit_report_title_public_records_zero_insolvencies,
                        tertiaryTextId = R.string.credit_report_title_public_records_placeholder_body_insolvencies,
                        tooltip = BankruptciesTooltip(tooltips)
                    )
                )
            } else {
                add(
                    PublicRecordTitleData(
                        R.string.credit_report_title_public_records_insolvencies,
                        R.string.credit_report_title_public_records_placeholder_body_insolvencies,
                        BankruptciesTooltip(tooltips)
                    )
                )
                // The third line comes from getInsolvencyDescription, which fills the order type's
                // description string with the formatted start date.
                val displayInsolvencies = processedInsolvencies.map { insolvency ->
                    PublicRecordInsolvencyData(
                        primaryText = insolvency.orderTypeName,
                        secondaryText = insolvency.status,
                        tertiaryText = getInsolvencyDescription(context, insolvency),
                        selectedHandler = { onInsolvencySelected(insolvency) }
                    )
                }

                addAll(intersperse(displayInsolvencies, PublicRecordPlaceholder))
            }
        }
    }

    /**
     * Judgments are not filtered, so every entry gets a row showing court type, status and
     * formatted judgment date. An empty list gives the empty-title row instead.
     */
    private fun buildJudgmentItems(
        judgments: List<CreditReport.Judgment>,
        tooltips: CreditReport.Tooltips,
        context: Context
    ): List<PublicRecordItem> {
        return mutableListOf<PublicRecordItem>().apply {
            if (judgments.isEmpty()) {
                add(
                    PublicRecordEmptyTitleData(
                        primaryTextId = R.string.credit_report_title_public_records_judgments,
                        secondaryTextId = R.string.credit_report_title_public_records_zero_judgments,
                        tertiaryTextId = R.string.credit_report_title_public_records_placeholder_body_judgments,
                        tooltip = JudgementsTooltip(tooltips)
                    )
                )
            } else {
                add(
                    PublicRecordTitleData(
                        R.string.credit_report_title_public_records_judgments,
                        R.string.credit_report_title_public_records_placeholder_body_judgments,
                        JudgementsTooltip(tooltips)
                    )
                )
                val displayJudgments = judgments.map { judgment ->
                    PublicRecordJudgmentData(
                        primaryText = judgment.courtType,
                        secondaryText = judgment.status,
                        tertiaryText = context.getString(
                            R.string.credit_report_judgment_judgment_date,
                            PhoenixDateFormat.formatShortDate(judgment.judgmentDate, true)
                        ),
                        selectedHandler = { onJudgmentSelected(judgment) }
                    )
                }
                addAll(intersperse(displayJudgments, PublicRecordPlaceholder))
            }
        }
    }

    /**
     * Always exactly one row, and it is placed last in items. It carries a flag for whether there
     * are no judgments, plus the dispute callback. Insolvencies and MELRODOR cases have no effect
     * on it.
     */
    private fun buildPoweredByItems(judgments: List<CreditReport.Judgment>): List<PublicRecordItem> =
        listOf(PublicRecordPoweredByData(judgments.isEmpty(), onRaiseDisputeClicked))

    private fun getInsolvencyDescription(
        context: Context,
        insolvency: CreditReport.Insolvency
    ): String {
        // The !! throws if the order type has no entry in orderTypeStringIds. This succeeds only
        // because buildInsolvencyItems drops unknown types first, so any new order type needs a
        // map entry before it can be shown.
        val stringRes = orderTypeStringIds[insolvency.insolvencyOrderType]!!

        return context.getString(
            stringRes,
            PhoenixDateFormat.formatShortDate(insolvency.startDate, true)
        )
    }

    // Reports the first insolvency of an unknown type, then drops all unknown ones.
    private fun filterRecognisedInsolvencies(
        insolvencies: List<CreditReport.Insolvency>
    ): List<CreditReport.Insolvency> {
        // Logs at most one error per call, however many unknown insolvencies there are. The
        // message names the order type of the first one found.
        insolvencies.firstOrNull { it.insolvencyOrderType is UnknownInsolvency }?.let { insolvency ->
            errorLoggingProvider.logError(
                UnrecognisedInsolvencyException("Cannot handle insolvency type: ${insolvency.insolvencyOrderType}")
            )
        }
        return insolvencies.filterNot { it.insolvencyOrderType is UnknownInsolvency }
    }

    /**
     * Created only to be passed to the error logger; this adapter never throws it.
     */
    internal class UnrecognisedInsolvencyException(insolvencyOrderType: String) :
        Exception(insolvencyOrderType)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PublicRecordBaseViewHolder {
        /**
         * These constants must match the ones returned by getItemViewType. Judgment rows get a
         * PublicRecordPrimaryViewHolder and the powered-by row gets a
         * PublicRecordRaiseDisputeViewHolder. Any other value fails through error with an
         * IllegalStateException.
         */
        return when (viewType) {
            VIEW_TYPE_HELP -> HelpItemViewHolder(parent)
            VIEW_TYPE_TITLE -> PublicRecordTitleViewHolder(parent)
            VIEW_TYPE_PLACEHOLDER -> PublicRecordPlaceholderViewHolder(parent)
            VIEW_TYPE_INSOLVENCY -> PublicRecordInsolvencyViewHolder(parent)
            VIEW_TYPE_JUDGMENT -> PublicRecordPrimaryViewHolder(parent)
            VIEW_TYPE_MELRODOR_WARNING -> PublicRecordMELRODORWarningViewHolder(parent)
            VIEW_TYPE_POWERED_BY -> PublicRecordRaiseDisputeViewHolder(parent)
            else -> error("Unexpected view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PublicRecordBaseViewHolder
        // subclasses.
        bindItem(holder as PublicRecordBaseViewHolder, position)
    }

    fun bindItem(holder: PublicRecordBaseViewHolder, position: Int) {
        // Chooses the binding by holder class and casts items[position] to the matching data
        // class, so a mismatch between holder and row throws ClassCastException. Help and title
        // holders also receive onHelpRequest. PublicRecordPlaceholderViewHolder has no branch, so
        // placeholder rows fall to else and nothing is bound.
        return when (holder) {
            is HelpItemViewHolder -> holder.showHelpItem(
                items[position] as PublicRecordEmptyTitleData,
                onHelpRequest
            )
            is PublicRecordTitleViewHolder -> holder.bind(
                items[position] as PublicRecordTitleData,
                onHelpRequest
            )
            is PublicRecordInsolvencyViewHolder -> holder.showInsolvencyItem(items[position] as PublicRecordInsolvencyData)
            is PublicRecordPrimaryViewHolder -> holder.bind(items[position] as PublicRecordJudgmentData)
            is PublicRecordMELRODORWarningViewHolder -> holder.bind(items[position] as PublicRecordMELRODORWarningData)
            is PublicRecordRaiseDisputeViewHolder -> holder.bind(items[position] as PublicRecordPoweredByData)
            else -> Unit
        }
    }

    /**
     * These ids are only compared with each other inside this adapter, so the values just need to
     * be distinct.
     */
    companion object {
        private const val VIEW_TYPE_HELP = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_INSOLVENCY = 2
        private const val VIEW_TYPE_PLACEHOLDER = 3
        private const val VIEW_TYPE_JUDGMENT = 4
        private const val VIEW_TYPE_MELRODOR_WARNING = 5
        private const val VIEW_TYPE_POWERED_BY = 6
    }
}
