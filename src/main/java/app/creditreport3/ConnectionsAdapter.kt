/*
 * Turns a credit report's connections section into a flat list for a RecyclerView and maps each
 * entry to a view holder. The list is built once in the constructor, so later changes to the
 * section are not seen. Each entry type has a fixed view-type number: getItemViewType picks it,
 * onCreateViewHolder builds the matching holder from it, and bindItem fills that holder with its
 * entry and the click or help callback.
 */
package app.creditreport3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditreport.tooltips.FinancialConnectionsTooltip
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.OtherNamesTooltip
import app.resources2.ResourceIds2
import app.resources2.intersperse
import com.dalmefen.phoenix.domain.CreditReport

class ConnectionsAdapter(
    connectionsSection: CreditReport.ConnectionsSection,
    tooltips: CreditReport.Tooltips,
    private val onHelpRequested: (HelpContext) -> Unit,
    private val onConnectionClicked: (CreditReport.WellaTro) -> Unit,
    private val onOtherNameClicked: (CreditReport.OtherName) -> Unit
) :
    RecyclerView.Adapter<BaseHelpViewHolder>() {
    /**
     * Order is fixed: the financial connections block, then the other names block, then one
     * LoadingState at the end. An empty block becomes a single EmptyTitleData with an extra detail
     * string; a non-empty block becomes a TitleData followed by its rows.
     */
    private val items: List<ConnectionsListItem> = buildList {
        if (connectionsSection.financialConnections.isEmpty()) {
            add(
                EmptyTitleData(
                    ResourceIds2.financialConnectionsTitle,
                    ResourceIds2.financialConnectionsEmptyDetail,
                    ResourceIds2.financialConnectionsInfoDescription,
                    FinancialConnectionsTooltip(tooltips)
                )
            )

        } else {
            add(
                TitleData(
                    ResourceIds2.financialConnectionsTitle,
                    ResourceIds2.financialConnectionsInfoDescription,
                    FinancialConnectionsTooltip(tooltips)
                )
            )
            // Connections with an empty name are dropped before mapping, so a section whose names
            // are all empty still gets a TitleData but no rows; the rows are then passed through
            // intersperse with EmptyState.
            addAll(
                connectionsSection.financialConnections
                    .filter { it.name.isNotEmpty() }
                    .map { ConnectionItemData(it) }
                    .intersperse(EmptyState)
            )
        }
        if (connectionsSection.otherNames.isEmpty()) {
            add(
                EmptyTitleData(
                    ResourceIds2.otherNamesTitle,
                    ResourceIds2.otherNamesEmptyDetail,
                    ResourceIds2.otherNamesInfoDescription,
                    OtherNamesTooltip(tooltips)
                )
            )
        } else {
            add(
                TitleData(
                    ResourceIds2.otherNamesTitle,
                    ResourceIds2.otherNamesInfoDescription,
                    OtherNamesTooltip(tooltips)
                )
            )
            // Works like the connections block, but filters on linkName instead.
            addAll(
                connectionsSection.otherNames
                    .filter { it.linkName.isNotEmpty() }
                    .map { OtherNameItemData(it) }
                    .intersperse(EmptyState)
            )
        }
        add(LoadingState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHelpViewHolder {
        // These numbers must match getItemViewType: 4 (EmptyState) builds a
        // SectionFooterViewHolder and 5 (LoadingState) builds a DividerViewHolder; any other
        // number throws.
        val itemView = when (viewType) {
            0 -> HelpDetailViewHolder(parent)
            1 -> HelpTitleViewHolder(parent)
            2 -> ConnectionItemViewHolder(parent)
            3 -> OtherNameViewHolder(parent)
            4 -> SectionFooterViewHolder(parent)
            5 -> DividerViewHolder(parent)
            else -> throw IllegalStateException("Unexpected view type $viewType")
        }
        return itemView
    }

    override fun getItemCount() = items.size
    /**
     * The when has no else branch, so it compiles only while it covers every subclass of the
     * sealed ConnectionsListItem.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is EmptyTitleData -> 0
            is TitleData -> 1
            is ConnectionItemData -> 2
            is OtherNameItemData -> 3
            is EmptyState -> 4
            is LoadingState -> 5
        }

    override fun onBindViewHolder(holder: BaseHelpViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BaseHelpViewHolder, itemPosition: Int) {
        // The casts rely on the holder having been created from this same position's view type;
        // footer and divider holders take no data and fall to the else branch.
        when (holder) {
            is HelpDetailViewHolder -> {
                holder.bind(items[itemPosition] as EmptyTitleData, onHelpRequested)
            }
            is HelpTitleViewHolder -> {
                holder.bind(items[itemPosition] as TitleData, onHelpRequested)
            }
            is ConnectionItemViewHolder -> {
                holder.bind(items[itemPosition] as ConnectionItemData, onConnectionClicked)
            }
            is OtherNameViewHolder -> {
                holder.bind(items[itemPosition] as OtherNameItemData, onOtherNameClicked)
            }
            else -> Unit
        }
    }
}
