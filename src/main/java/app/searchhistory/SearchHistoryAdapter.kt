/*
 * Feeds the search history list from search records, splitting them into hard and soft sections
 * that take turns behind a filter row. The constructor builds both sections once. The filter row's
 * callback swaps which section follows it, then reports the choice through onFilterChanged.
 * getItemViewType, onCreateViewHolder and onBindViewHolder share one numbering of row kinds, and
 * stable ids come mostly from each row's hashCode.
 */
package app.searchhistory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditreport.tooltips.HelpContext
import app.resources2.ResourceIds2
import app.resources2.ViewResourceIds
import app.resources2.intersperse
import com.dalmefen.phoenix.domain.CreditReport.SearchRecord
import com.dalmefen.phoenix.domain.CreditReport.Tooltips
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.hardSearch
import com.dalmefen.phoenix.domain.softSearch

internal class SearchHistoryAdapter(
    searchHistoryRecords: List<SearchRecord>,
    private val tooltips: Tooltips,
    private val onHelpRequested: (HelpContext) -> Unit,
    private val onSearchRecordSelected: (SearchRecord) -> Unit,
    selectedFilter: Int,
    onFilterChanged: (Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Current rows in order: the filter row (or a lone no-searches title), one section title, its
     * records, then the footer. Assigned in init.
     */
    private var items: List<SearchHistoryItem>
    /**
     * Records with hardSearch set, each turned into a row with its formatted date, then passed
     * through intersperse with the shared divider object. Declared before init so it is ready when
     * init reads it.
     */
    private val hardSearchItems: List<SearchHistoryItem> = searchHistoryRecords.filter { it.hardSearch }.map {
        SearchHistoryItemData(
            it.company,
            it.searchPurpose,
            it.formatSearchDate(),
            it
        )
    }.intersperse(SearchHistoryDividerData)
    /**
     * Same as hardSearchItems but for softSearch records; a record with both flags lands in both
     * lists.
     */
    private val softSearchItems: List<SearchHistoryItem> = searchHistoryRecords.filter { it.softSearch }.map {
        SearchHistoryItemData(
            it.company,
            it.searchPurpose,
            it.formatSearchDate(),
            it
        )
    }.intersperse(SearchHistoryDividerData)

    private fun showHardSearchesOnly() {
        // Keeps only the filter row and rebuilds what follows. Only reached from that row's
        // callback, which exists only when there are records, so position 0 always holds the
        // filter.
        items = items.subList(0, 1)
        if (hardSearchItems.isEmpty()) {
            items = items + HardSearchHistoryTitleData(ResourceIds2.noSearchesTitle, ResourceIds2.noHardSearchesSubtitle, ResourceIds2.hardSearchesInfoDescription)
        } else {
            items = items + HardSearchHistoryTitleData(ResourceIds2.searchesTitle, ResourceIds2.hardSearchesSubtitle, ResourceIds2.hardSearchesInfoDescription) + hardSearchItems
        }
        items = items + SearchHistoryFooterData

        this.notifyDataSetChanged()
    }

    private fun showSoftSearchesOnly() {
        items = items.subList(0, 1)
        if (softSearchItems.isEmpty()) {
            items = items + SoftSearchHistoryTitleData(ResourceIds2.noSearchesTitle, ResourceIds2.noSoftSearchesSubtitle, ResourceIds2.softSearchesInfoDescription)
        } else {
            items = items + SoftSearchHistoryTitleData(ResourceIds2.searchesTitle, ResourceIds2.softSearchesSubtitle, ResourceIds2.softSearchesInfoDescription) + softSearchItems
        }
        items = items + SearchHistoryFooterData

        this.notifyDataSetChanged()
    }

    init {
        // Must be set before the adapter is attached to a RecyclerView, which rejects the change
        // once observers are registered.
        setHasStableIds(true)
        items = mutableListOf<SearchHistoryItem>().apply {
            // With no records there is no filter row: the list is just a no-searches title and the
            // footer, and the rebuild functions are never reached.
            if (searchHistoryRecords.isEmpty()) {
                add(HardSearchHistoryTitleData(ResourceIds2.noSearchesTitle, ResourceIds2.noSearchHistorySubtitle, ResourceIds2.hardSearchesInfoDescription))
            } else {
                add(
                    SearchHistoryFilterData(selectedFilter) { filterData, newSelectedFilter ->
                        when (filterData.selectedFilter) {
                            ViewResourceIds.hardSearchesFilter -> {
                                showHardSearchesOnly()
                            }
                            ViewResourceIds.softSearchesFilter -> {
                                showSoftSearchesOnly()
                            }
                        }
                        onFilterChanged(filterData.selectedFilter)
                    }
                )
                // The initial list shows the selected section: [filter, title, rows…,
                // footer].
                if (selectedFilter == ViewResourceIds.softSearchesFilter) {
                    if (softSearchItems.isEmpty()) {
                        add(SoftSearchHistoryTitleData(ResourceIds2.noSearchesTitle, ResourceIds2.noSoftSearchesSubtitle, ResourceIds2.softSearchesInfoDescription))
                    } else {
                        add(SoftSearchHistoryTitleData(ResourceIds2.searchesTitle, ResourceIds2.softSearchesSubtitle, ResourceIds2.softSearchesInfoDescription))
                        addAll(softSearchItems)
                    }
                } else if (hardSearchItems.isEmpty()) {
                    add(HardSearchHistoryTitleData(ResourceIds2.noSearchesTitle, ResourceIds2.noHardSearchesSubtitle, ResourceIds2.hardSearchesInfoDescription))
                } else {
                    add(HardSearchHistoryTitleData(ResourceIds2.searchesTitle, ResourceIds2.hardSearchesSubtitle, ResourceIds2.hardSearchesInfoDescription))
                    addAll(hardSearchItems)
                }
            }
        } + SearchHistoryFooterData
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each cast holds because onCreateViewHolder picks the holder type from the same row kind
        // that getItemViewType reports.
        when (holder) {
            is SearchHistoryFilterViewHolder -> {
                holder.bind(items[position] as SearchHistoryFilterData)
            }
            is HardSearchTitleViewHolder -> {
                holder.bind(items[position] as HardSearchHistoryTitleData, tooltips)
            }
            is SoftSearchTitleViewHolder -> {
                holder.bind(items[position] as SoftSearchHistoryTitleData, tooltips)
            }
            is SearchHistoryViewHolder -> {
                // The click reports the SearchRecord carried by the row at this position.
                holder.bind(items[position] as SearchHistoryItemData) {
                    onSearchRecordSelected((items[position] as SearchHistoryItemData).searchRecord)
                }
            }
            else -> Unit
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Codes must match onCreateViewHolder; the when is exhaustive over the sealed
     * SearchHistoryItem, so a new row kind fails to compile here until it gets a code.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchHistoryFilterData -> 0
        is HardSearchHistoryTitleData -> 1
        is SoftSearchHistoryTitleData -> 10
        is SearchHistoryItemData -> 2
        is SearchHistoryDividerData -> 3
        is SearchHistoryFooterData -> 4
    }

    /**
     * Row 0 keeps a fixed id across rebuilds. A divider's id is derived from the row before it,
     * outside the Int range. Other ids come from the item's hashCode.
     */
    override fun getItemId(position: Int): Long = if (position == 0) {
        0
    } else if (items[position] is SearchHistoryDividerData) {
        // Every divider is the same object, so its own hashCode would repeat. Example: a row
        // hashing to 5 gives the divider after it 5 + 4294967296 = 4294967301, above any Int, so
        // it cannot equal a plain row's id.
        items[position - 1].hashCode().toLong() + (1L shl 32)
    } else {
        items[position].hashCode().toLong()
    }

    /**
     * Unknown codes throw, so any code added to getItemViewType needs a case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        0 -> SearchHistoryFilterViewHolder(parent)
        1 -> HardSearchTitleViewHolder(parent, onHelpRequested)
        3 -> SearchHistoryDividerViewHolder(parent)
        2 -> SearchHistoryViewHolder(parent)
        4 -> EmptyViewHolder(parent)
        10 -> SoftSearchTitleViewHolder(parent, onHelpRequested)
        else -> throw IllegalStateException("Unexpected view type $viewType")
    }
}

/**
 * Shared by both sections so hard and soft rows format dates alike.
 */
private fun SearchRecord.formatSearchDate(): String = PhoenixDateFormat.formatShortDate(searchDate, true)
