package addressedit

import com.dalmefen.phoenix.domain.CreditReport

/** The name on the report: a row that opens the name screen when tapped. */
data class NameData(val title: String) : ListItem()

/** The current address on the report: a row that opens the current address when tapped. */
data class AddressData(val title: String) : ListItem()

/** The notices on the personal information, one text each. */
data class NoticesData(val notices: List<String>) : ListItem()

/** One linked address of the report; tapping it opens that link. */
data class AddressLinkData(val addressData: CreditReport.LorsaTec) : ListItem()

/** The row offering to register to vote, in place of the electoral roll details. */
data object RegisterToVoteData : ListItem()

/** The row for raising a dispute about the personal information, always last. */
data object RaiseDisputeData : ListItem()

/** The spacer between the rows of one section. */
data object SpaceData : ListItem()
