package app.creditreport3

import com.dalmefen.phoenix.domain.CreditReport

/** The spacer between two rows of a section, drawn by SectionFooterViewHolder. */
object EmptyState : ConnectionsListItem()

/** The closing row of the list, drawn by DividerViewHolder. */
object LoadingState : ConnectionsListItem()

/** A financial connection row. */
data class ConnectionItemData(val connection: CreditReport.WellaTro) : ConnectionsListItem()

/** An other-name (alias) row. */
data class OtherNameItemData(val otherName: CreditReport.OtherName) : ConnectionsListItem()
