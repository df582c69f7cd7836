/*
 * Builds a fixed, flat list of rows for a credit report's personal section and shows it in a
 * RecyclerView. The constructor assembles the list once: a personal-information block, an optional
 * address-links block, an electoral-roll block and a closing dispute row, each block led by a
 * TitleData header. getItemViewType maps each row's class to a view-type constant,
 * onCreateViewHolder turns that constant into a holder, and bindItem casts the row back to the
 * class that holder expects. Click callbacks passed to the constructor reach holders either when
 * they are created or when they are bound.
 */
package addressedit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.shouldShowRegisterToVote
import common.R
import app.resources2.intersperse
import app.creditreport.tooltips.ElectoralRollTooltip
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.LinkedAddressesTooltip
import app.creditreport.tooltips.PersonalInformationTooltip

internal class CreditReportAdapter(
    personalSection: CreditReport.PersonalSection,
    tooltips: CreditReport.Tooltips,
    onHelpRequested: (HelpContext) -> Unit,
    onAddressLinkClick: (CreditReport.LorsaTec) -> Unit,
    onNameClicked: () -> Unit,
    onCurrentAddressClick: () -> Unit,
    onRegisterToVoteClick: () -> Unit,
    onRaiseADisputeClicked: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * View-type ids must match between getItemViewType and onCreateViewHolder; an id returned by
     * the first but missing from the second makes onCreateViewHolder throw.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_COPY_ITEM = 2
        private const val TYPE_NOTICES = 3
        private const val TYPE_VOTE = 4
        private const val TYPE_DISPUTE = 5
        private const val TYPE_ADDRESS_LINK = 7
        private const val TYPE_SPACE = 8
        private const val TYPE_ACTION_ITEM = 9
    }

    /**
     * Plain constructor parameters are not properties, so the callbacks are copied into fields
     * that onCreateViewHolder and bindItem can reach.
     */
    private val helpRequestListener = onHelpRequested
    private val addressLinkListener = onAddressLinkClick
    private val nameClickListener = onNameClicked
    private val currentAddressListener = onCurrentAddressClick
    private val registerToVoteListener = onRegisterToVoteClick
    private val disputeListener = onRaiseADisputeClicked

    /**
     * Built once at construction and never changed, so getItemCount and every position stay the
     * same for the adapter's lifetime.
     */
    private val items = buildList<ListItem> {
        add(
            TitleData(
                title = R.string.personal_information_title,
                infoButtonDescription = R.string.personal_information_info,
                helpContext = PersonalInformationTooltip(tooltips)
            )
        )
        // Rows of each section are separated by spacer rows
        buildList<ListItem> {
            // A personal row is added only when its source string or list is non-empty; with just
            // a name and a date of birth, this block holds NameData then ItemData before spacing.
            if (personalSection.personalInformation.name.isNotEmpty()) {
                add(NameData(personalSection.personalInformation.name))
            }
            if (personalSection.personalInformation.dateOfBirth.isNotEmpty()) {
                add(
                    ItemData(
                        title = R.string.date_of_birth_label,
                        value = PhoenixDateFormat.formatShortDate(personalSection.personalInformation.dateOfBirth, true)
                    )
                )
            }
            if (personalSection.personalInformation.currentAddress.isNotEmpty()) {
                add(AddressData(personalSection.personalInformation.currentAddress))
            }
            if (personalSection.personalInformation.notices.isNotEmpty()) {
                add(NoticesData(personalSection.personalInformation.notices.map { it.description }))
            }
        }.intersperse(SpaceData).let { addAll(it) }

        // The header is added only when there is at least one link, so an empty list drops the
        // whole block, title included.
        if (personalSection.addressLinks.details.isNotEmpty()) {
            add(
                TitleData(
                    title = R.string.address_links_title,
                    infoButtonDescription = R.string.address_links_info,
                    helpContext = LinkedAddressesTooltip(tooltips)
                )
            )
            buildAddressLinks(personalSection.addressLinks.details).intersperse(SpaceData).let { addAll(it) }
        }

        // Unlike the address links, the electoral-roll header is always added, even when no row
        // follows it.
        add(
            TitleData(
                title = R.string.electoral_roll_title,
                infoButtonDescription = R.string.electoral_roll_info,
                helpContext = ElectoralRollTooltip(tooltips)
            )
        )

        val electoralRoll = personalSection.electoralRoll
        buildList<ListItem> {
            // The register-to-vote row and the electoral details exclude each other: when
            // shouldShowRegisterToVote returns true, none of the four detail rows is added.
            if (electoralRoll.shouldShowRegisterToVote()) {
                add(RegisterToVoteData)
            } else {
                if (electoralRoll.name.isNotEmpty()) {
                    add(ItemData(title = R.string.electoral_name_label, value = electoralRoll.name))
                }
                if (electoralRoll.address.isNotEmpty()) {
                    add(ItemData(title = R.string.electoral_address_label, value = electoralRoll.address))
                }
                if (electoralRoll.startDate.isNotEmpty()) {
                    add(
                        ItemData(
                            title = R.string.electoral_start_label,
                            value = PhoenixDateFormat.formatShortDate(electoralRoll.startDate, true)
                        )
                    )
                }
                if (electoralRoll.endDate.isNotEmpty()) {
                    add(
                        ItemData(
                            title = R.string.electoral_end_label,
                            value = PhoenixDateFormat.formatShortDate(electoralRoll.endDate, true)
                        )
                    )
                }
            }
        }.intersperse(SpaceData).let { addAll(it) }

        // The dispute row always ends the list and gets its listener in onCreateViewHolder, so
        // bindItem has no branch for it.
        add(RaiseDisputeData)
    }

    private fun buildAddressLinks(addresses: List<CreditReport.LorsaTec>) =
        addresses.map { AddressLinkData(it) }

    /**
     * Each cast relies on getItemViewType having picked the holder from the same position's row; a
     * holder paired with another row class would throw ClassCastException. RaiseDisputeViewHolder
     * and EmptyViewHolder have no branch and are left as created.
     */
    private fun bindItem(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is InfoTitleViewHolder -> {
                val data = items[position] as TitleData
                holder.bind(data)
            }
            is TitleSubtitleViewHolder -> {
                val data = items[position] as ItemData
                holder.bind(data)
            }
            is ClickableItemViewHolder -> {
                val data = items[position] as NameData
                holder.bind(data, nameClickListener)
            }
            is ActionItemViewHolder -> {
                val data = items[position] as AddressData
                holder.bind(data, currentAddressListener)
            }
            is NoticesViewHolder -> {
                val data = items[position] as NoticesData
                holder.bindNotices(data)
            }
            is LinkedAddressViewHolder -> {
                val data = items[position] as AddressLinkData
                holder.bindLinkedAddress(data, addressLinkListener)
            }
            is RegisterToVoteViewHolder -> {
                // RegisterToVoteData carries no fields, so only the callback is bound.
                holder.bindCallback(registerToVoteListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            TYPE_TITLE -> InfoTitleViewHolder(parent, helpRequestListener)
            TYPE_ITEM -> TitleSubtitleViewHolder(parent)
            TYPE_COPY_ITEM -> ClickableItemViewHolder(parent)
            TYPE_NOTICES -> NoticesViewHolder(parent)
            TYPE_VOTE -> RegisterToVoteViewHolder(parent)
            TYPE_DISPUTE -> RaiseDisputeViewHolder(parent, disputeListener)
            TYPE_ADDRESS_LINK -> LinkedAddressViewHolder(parent)
            TYPE_SPACE -> EmptyViewHolder(parent)
            TYPE_ACTION_ITEM -> ActionItemViewHolder(parent)
            else -> throw IllegalStateException("Unexpected view type $viewType")
        }
    }

    override fun getItemCount() = items.size

    /**
     * ListItem is sealed and this when is returned as a value, so a new subclass without a branch
     * fails to compile instead of reaching the throw in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitleData -> TYPE_TITLE
            is AddressData -> TYPE_ACTION_ITEM
            is ItemData -> TYPE_ITEM
            is NameData -> TYPE_COPY_ITEM
            is NoticesData -> TYPE_NOTICES
            is RegisterToVoteData -> TYPE_VOTE
            is RaiseDisputeData -> TYPE_DISPUTE
            is AddressLinkData -> TYPE_ADDRESS_LINK
            is SpaceData -> TYPE_SPACE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
