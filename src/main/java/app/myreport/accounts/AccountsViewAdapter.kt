/*
 * Builds a sectioned RecyclerView list of financial accounts, with a filter header on top and a
 * spacer at the bottom. The constructor precomputes three item lists, one each for open, closed
 * and defaulted accounts. rebuildItems then copies the selected list into items, between the
 * header and the spacer. Choosing a radio button in the header reports the new filter through
 * onFilterChange, rebuilds items and redraws the whole list. Group headers forward help requests
 * with their tooltip context, and account rows forward clicks.
 */
package app.myreport.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.AccountsTelecommunicationsTooltip
import app.creditreport.tooltips.AccountsUtilitiesTooltip
import app.creditreport.tooltips.CurrentAccountsTooltip
import app.creditreport.tooltips.DefaultTooltip
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.LoansTooltip
import app.creditreport.tooltips.MortgagesTooltip
import app.creditreport.tooltips.OtherAccountsTooltip
import app.resources2.R
import app.resources2.intersperse
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.isClosed
import com.dalmefen.phoenix.domain.isDefaulted
import com.dalmefen.phoenix.domain.isOpen

/**
 * Lists the accounts of given [financialAccountsGroups] in sections per [CreditReport.FinancialAccountGroup],
 * showing either the open, the closed or the defaulted accounts depending on the selected filter.
 *
 * Calls [onHelpRequest] with a help context built from [tooltips] when a section's help button is clicked.
 */
internal class AccountsViewAdapter(financialAccountsGroups: List<CreditReport.FinancialAccountGroup>,
                                   private val tooltips: CreditReport.Tooltips,
                                   private var selectedFilter: Int,
                                   private val onFilterChange: (Int) -> Unit,
                                   private val onAccountClick: (CreditReport.FinancialAccount) -> Unit,
                                   private val onHelpRequest: (HelpContext) -> Unit) : RecyclerView.Adapter<AccountsViewHolder>() {

    /**
     * These are the rows currently shown. Each filter change rebuilds them by copying elements
     * from a precomputed list, so clearing this list leaves the source lists intact.
     */
    private val items = mutableListOf<AccountsListItem>()
    /**
     * The three per-filter lists are filled in init and not changed afterwards. Because their item
     * instances are reused, hashCode-based ids stay the same across filter switches.
     */
    private val openItems = mutableListOf<AccountsListItem>()
    private val closedItems = mutableListOf<AccountsListItem>()
    private val defaultedItems = mutableListOf<AccountsListItem>()
    /**
     * Decides whether the defaulted radio button is shown in the filter header.
     */
    private val hasDefaultedAccounts: Boolean

    interface AccountsListItem
    class FilterHeaderItem : AccountsListItem
    class FinancialAccountGroupView(val title: String, val titleResId: Int, val helpContext: HelpContext) : AccountsListItem
    class FinancialAccountView(val financialAccount: CreditReport.FinancialAccount) : AccountsListItem
    object GroupEndItem : AccountsListItem
    class DividerItem : AccountsListItem
    object BottomSpacerItem : AccountsListItem
    class FinancialAccountEmptyGroupView(val name: String, val messageResId: Int) : AccountsListItem

    companion object {
        private const val ITEM_TYPE_ACCOUNT = 0
        private const val ITEM_TYPE_GROUP_HEADER = 1
        private const val ITEM_TYPE_EMPTY_GROUP = 2
        private const val ITEM_TYPE_DIVIDER = 3
        private const val ITEM_TYPE_BOTTOM_SPACER = 4
        private const val ITEM_TYPE_FILTER_HEADER = 5
        private const val ITEM_TYPE_GROUP_END = 6
    }

    init {
        // Stable ids must be enabled before the adapter has observers, and that holds during
        // construction.
        setHasStableIds(true)
        hasDefaultedAccounts = financialAccountsGroups.any { it.accounts.any(CreditReport.FinancialAccount::isDefaulted) }
        financialAccountsGroups.forEachIndexed { index, group ->
            openItems += group.buildOpenItems()
            closedItems += group.buildClosedItems()
            val groupDefaultedItems = group.buildDefaultedItems()
            defaultedItems += groupDefaultedItems
            // Dividers go only between groups. The open and closed lists get one after every group
            // except the last, since those lists always include the group's header. The defaulted
            // list gets one only after a group that produced items.
            if (index < financialAccountsGroups.size - 1) {
                openItems += DividerItem()
                closedItems += DividerItem()
                if (groupDefaultedItems.isNotEmpty()) {
                    defaultedItems += DividerItem()
                }
            }
        }
        // A divider can still end the defaulted list when later groups have no defaulted accounts.
        // For example, group A with one defaulted account and group B with none give [header A,
        // account, divider], and this loop drops that divider.
        while (defaultedItems.isNotEmpty() && defaultedItems.last() is DividerItem) {
            defaultedItems.removeAt(defaultedItems.lastIndex)
        }
        // No notify call is needed here, because nothing can observe the adapter before its
        // construction ends.
        rebuildItems(selectedFilter)
    }

    private fun onFilterSelected(selected: Int) {
        onFilterChange(selected)
        refreshFilter(selected)
    }

    private fun refreshFilter(selected: Int) {
        rebuildItems(selected)
        // Rows can change type when the filter changes, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    private fun rebuildItems(selected: Int) {
        selectedFilter = selected
        items.clear()
        // The filter header is always at position 0 and the spacer always comes last. An unknown
        // filter id leaves only these two rows.
        items += FilterHeaderItem()
        items += when (selected) {
            R.id.radio_open_accounts -> openItems
            R.id.radio_closed_accounts -> closedItems
            R.id.radio_defaulted_accounts -> defaultedItems
            else -> emptyList<AccountsListItem>()
        }
        items += BottomSpacerItem
    }

    private fun CreditReport.FinancialAccountGroup.buildOpenItems() = buildGroupItems(
            true, CreditReport.FinancialAccount::isOpen, R.string.no_open_accounts_text)

    private fun CreditReport.FinancialAccountGroup.buildClosedItems() = buildGroupItems(
            true, CreditReport.FinancialAccount::isClosed, R.string.no_closed_accounts_text)

    private fun CreditReport.FinancialAccountGroup.buildDefaultedItems() = buildGroupItems(
            false, CreditReport.FinancialAccount::isDefaulted, R.string.no_open_accounts_text)

    /**
     * Builds one section: an optional header, the accounts passing accountFilter, and an
     * empty-group message. With alwaysShowHeader false, a group without matching accounts yields
     * an empty list, and that is how the defaulted list leaves such groups out.
     */
    private fun CreditReport.FinancialAccountGroup.buildGroupItems(alwaysShowHeader: Boolean,
                                                                   accountFilter: (CreditReport.FinancialAccount) -> Boolean,
                                                                   emptyMessageResId: Int): MutableList<AccountsListItem> {
        val groupItems = mutableListOf<AccountsListItem>()
        val filteredAccounts = accounts.filter(accountFilter)

        if (alwaysShowHeader || filteredAccounts.isNotEmpty()) {
            // Maps the group's id to a title resource and a tooltip. Any other id falls back to
            // the default title and DefaultTooltip.
            val headerItem = when (id) {
                "CREDIT_CARDS" -> FinancialAccountGroupView(name, R.string.credit_cards_title, AccountsCreditCardsTooltip(tooltips))
                "CURRENT_ACCOUNTS" -> FinancialAccountGroupView(name, R.string.current_accounts_title, CurrentAccountsTooltip(tooltips))
                "UTILITIES" -> FinancialAccountGroupView(name, R.string.utilities_title, AccountsUtilitiesTooltip(tooltips))
                "LOANS" -> FinancialAccountGroupView(name, R.string.loans_title, LoansTooltip(tooltips))
                "OTHER" -> FinancialAccountGroupView(name, R.string.other_title, OtherAccountsTooltip(tooltips))
                "MORTGAGES" -> FinancialAccountGroupView(name, R.string.mortgages_title, MortgagesTooltip(tooltips))
                "TELECOMMUNICATIONS" -> FinancialAccountGroupView(name, R.string.telecommunications_title, AccountsTelecommunicationsTooltip(tooltips))
                else -> FinancialAccountGroupView(name, R.string.default_title, DefaultTooltip)
            }
            groupItems += headerItem
        }

        // Places the shared GroupEndItem between consecutive account rows.
        groupItems += filteredAccounts.map { FinancialAccountView(it) }.intersperse(GroupEndItem)

        // Added only in the open and closed lists, where a header always comes before it.
        if (filteredAccounts.isEmpty() && alwaysShowHeader) {
            groupItems += FinancialAccountEmptyGroupView(name, emptyMessageResId)
        }
        return groupItems
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The filter header gets a fixed id because each rebuild creates a new FilterHeaderItem,
        // so its hash would change.
        if (position == 0) {
            return 0
        }
        if (getItemViewType(position) == ITEM_TYPE_GROUP_END) {
            // All separators are the same instance, so they are told apart by position
            return position.toLong()
        }
        // The item classes do not override hashCode, so the id follows object identity, and a
        // precomputed instance keeps its id whichever filter shows it.
        return items[position].hashCode().toLong()
    }

    /**
     * Any other AccountsListItem implementation falls back to the empty-group type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is FinancialAccountView -> ITEM_TYPE_ACCOUNT
        is FinancialAccountGroupView -> ITEM_TYPE_GROUP_HEADER
        is DividerItem -> ITEM_TYPE_DIVIDER
        is FinancialAccountEmptyGroupView -> ITEM_TYPE_EMPTY_GROUP
        is FilterHeaderItem -> ITEM_TYPE_FILTER_HEADER
        is BottomSpacerItem -> ITEM_TYPE_BOTTOM_SPACER
        is GroupEndItem -> ITEM_TYPE_GROUP_END
        else -> ITEM_TYPE_EMPTY_GROUP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountsViewHolder = when (viewType) {
        ITEM_TYPE_ACCOUNT -> AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_account_item, parent, false))
        ITEM_TYPE_GROUP_HEADER -> GroupHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_group_header, parent, false))
        ITEM_TYPE_EMPTY_GROUP -> EmptyGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_group, parent, false))
        ITEM_TYPE_DIVIDER -> DividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_divider, parent, false))
        ITEM_TYPE_BOTTOM_SPACER -> SpacerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_spacer, parent, false))
        // The saved filter is checked only when the holder is created. onBindViewHolder has not
        // attached a listener yet, so this initial check reports no filter change.
        ITEM_TYPE_FILTER_HEADER -> FilterHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_filter_header, parent, false)).apply {
            selectFilter(selectedFilter)
        }
        ITEM_TYPE_GROUP_END -> GroupEndViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_group_end, parent, false))
        else -> throw IllegalStateException("Unexpected view type $viewType")
    }

    override fun onBindViewHolder(holder: AccountsViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind((items[position] as FinancialAccountView).financialAccount, onAccountClick)
            is GroupHeaderViewHolder -> holder.bind(items[position] as FinancialAccountGroupView, onHelpRequest)
            is FilterHeaderViewHolder -> {
                // The listener is replaced on every bind. It leads to onFilterSelected, which
                // calls onFilterChange and then rebuilds the list.
                holder.setFilterListener { checkedId ->
                    onFilterSelected(checkedId)
                }
                // Hides the defaulted option when no account in any group is defaulted.
                holder.setFilterVisible(hasDefaultedAccounts)
            }
            is EmptyGroupViewHolder -> {
                val emptyGroupItem = items[position] as FinancialAccountEmptyGroupView
                // The message resource's format argument is filled with the group name,
                // lower-cased by the locale-independent lowercase().
                holder.messageView.text = holder.itemView.context.getString(emptyGroupItem.messageResId, emptyGroupItem.name.lowercase())
            }
            else -> Unit
        }
    }
}
