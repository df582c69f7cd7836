/*
 * Turns a domain credit report's sections into UI models for display. Each section mapper copies
 * plain fields as they are, passes every date string through the private formatting helper at the
 * end of the file, and converts nested notices with toUiNotice. Mappers that take a Tooltips
 * object each pick their own section's tooltip from it. List mappers convert each item and attach
 * a single tooltip for the whole section. No mapper keeps state, so they can be called in any
 * order.
 */
package creditreport.ui

import app.mapper.UiNotice
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.shouldShowRegisterToVote

/**
 * Every section mapper below converts its notices through this function, so a change here alters
 * all of them at once.
 */
internal fun CreditReport.Notice.toUiNotice() = UiNotice(
    createdOn = createdOn.formatShortDateOrEmpty(),
    description = description,
    referenceNumber = referenceNumber,
    type = type
)

/**
 * showRegisterToVote is worked out by a call on the domain roll rather than copied from a field.
 * toolTips comes from the personalElectoralRoll entry of the shared Tooltips.
 */
internal fun CreditReport.ElectoralRoll.toUiElectoralRoll(toolTips: CreditReport.Tooltips) = UiElectoralRoll(
    address = address,
    currentStatus = currentStatus,
    endDate = endDate.formatShortDateOrEmpty(),
    electoralRollId = electoralRollId,
    name = name,
    startDate = startDate.formatShortDateOrEmpty(),
    showRegisterToVote = shouldShowRegisterToVote(),
    notices = notices.map { it.toUiNotice() },
    toolTips = toolTips.personalElectoralRoll.toToolTips()
)

internal fun CreditReport.WellaTro.toUiWellaTro() = UiWellaTroDetails(
    name = name,
    source = source,
    lastConfirmedOn = lastConfirmedOn.formatShortDateOrEmpty(),
    confirmedOn = confirmedOn.formatShortDateOrEmpty(),
    associateId = associateId,
    notices = notices.map { it.toUiNotice() }
)

/**
 * An empty list still gives a UiFinancialConnections, with an empty financialConnections list and
 * the tooltip set.
 */
internal fun List<CreditReport.WellaTro>.toUiFinancialConnections(toolTips: CreditReport.Tooltips) = UiFinancialConnections(
    financialConnections = this.map { it.toUiWellaTro() },
    toolTips = toolTips.personalFinancialConnections.toToolTips()
)

internal fun CreditReport.LorsaTec.toUiLorsaTec() = LinkedAddressDetail(
    addressFrom = addressFrom,
    addressLinkId = addressLinkId,
    addressTo = addressTo,
    earliestConfirmationOn = earliestConfirmationOn.formatShortDateOrEmpty(),
    lastConfirmationOn = lastConfirmationOn.formatShortDateOrEmpty(),
    mostRecentSource = mostRecentSource,
    notices = notices.map { it.toUiNotice() }
)

/**
 * Unlike the list mappers, this reads its items from the details property of AddressLinks, not
 * from the receiver itself.
 */
internal fun CreditReport.AddressLinks.toUiAddressLinks(toolTips: CreditReport.Tooltips) = LinkedAddresses(
    linkedAddresses = details.map { it.toUiLorsaTec() },
    toolTips = toolTips.personalLinkedAddresses.toToolTips()
)

internal fun CreditReport.OtherName.toUiOtherName() = UiValneZo(
    alias = alias,
    source = source,
    lastConfirmedOn = lastConfirmedOn.formatShortDateOrEmpty(),
    confirmedOn = confirmedOn.formatShortDateOrEmpty(),
    aliasId = aliasId,
    linkName = linkName,
    notices = notices.map { it.toUiNotice() }
)

internal fun List<CreditReport.OtherName>.toUiOtherNames(toolTips: CreditReport.Tooltips) = UiOtherNames(
    otherNames = this.map { it.toUiOtherName() },
    toolTips = toolTips.personalOtherNames.toToolTips()
)

/**
 * dateOfBirth goes through the same blank-tolerant formatting as the other dates.
 */
internal fun CreditReport.PersonalInformation.toUiPersonalInformation(toolTips: CreditReport.Tooltips) = PersonalDetails2(
    name = name,
    dateOfBirth = dateOfBirth.formatShortDateOrEmpty(),
    currentAddress = currentAddress,
    notices = notices.map { it.toUiNotice() },
    toolTips = toolTips.personalPersonalInformation.toToolTips()
)

internal fun CreditReport.Tooltip.toToolTips() = ToolTips(
    title = title,
    body = body
)

// Blank dates are passed through unformatted.
private fun String.formatShortDateOrEmpty(): String {
    // A whitespace-only string such as "  " counts as blank and is returned as it is, without
    // trimming. Only non-blank strings reach formatShortDate.
    return if (isNotBlank()) PhoenixDateFormat.formatShortDate(this, true) else this
}
