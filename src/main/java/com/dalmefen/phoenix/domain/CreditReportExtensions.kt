/*
 * Derives display facts from a credit report: the search kind, insolvency start and end dates,
 * recent dashboard changes, account state and electoral roll checks. The startDate and endDate
 * properties both go through insolvencyOrderType, which turns the two-letter orderTypeCode into an
 * order type singleton. recentChanges joins four private lookups, each of which reads elements of
 * the dashboard asset with id "RECENT_CHANGES". hasRecentChanges builds that whole list just to
 * test whether it is empty.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.CreditReport.Dashboard
import com.dalmefen.phoenix.domain.CreditReport.DashboardAsset
import com.dalmefen.phoenix.domain.CreditReport.DashboardAssetElement
import com.dalmefen.phoenix.domain.CreditReport.ElectoralRoll
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccount
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.DEFAULT
import com.dalmefen.phoenix.domain.CreditReport.Insolvency
import com.dalmefen.phoenix.domain.CreditReport.SearchRecord

/**
 * The match is exact and case-sensitive, so "hard" or any other value counts as neither a hard nor
 * a soft search.
 */
val SearchRecord.hardSearch: Boolean
    get() {
        return searchType == "HARD"
    }

val SearchRecord.softSearch: Boolean
    get() {
        return searchType == "SOFT"
    }

/**
 * The end-date field depends on the order type; for example, "AO" reads revokedDate.
 * UnknownInsolvency gives an empty string.
 */
val Insolvency.endDate: String
    get() = when (insolvencyOrderType) {
        BankruptcyOrder,
        EstateSequestration,
        TrustDeed,
        DebtArrangementScheme,
        DebtRelief -> dischargeDate

        AdministrationOrder -> revokedDate

        IndividualVoluntaryArrangement,
        FastTrackVoluntaryArrangement -> completionDate

        else -> ""
    }

/**
 * A TrustDeed starts at arrangementDate but ends at dischargeDate, so the start and end fields do
 * not always pair up by group.
 */
val Insolvency.startDate: String
    get() = when (insolvencyOrderType) {
        BankruptcyOrder,
        EstateSequestration,
        DebtArrangementScheme,
        AdministrationOrder,
        DebtRelief -> orderDate

        IndividualVoluntaryArrangement,
        FastTrackVoluntaryArrangement,
        TrustDeed -> arrangementDate

        else -> ""
    }

/**
 * Returns an empty string when the asset is missing or its title is null.
 */
fun Dashboard.recentChangesTitle(): String {
    val recentChangesAsset = assets.find { it.id == "RECENT_CHANGES" }
    return recentChangesAsset?.title.orEmpty()
}

/**
 * Any code not listed here, including lowercase variants, maps to UnknownInsolvency.
 */
val Insolvency.insolvencyOrderType: InsolvencyOrderType
    get() {
        return when (orderTypeCode) {
            "AO" -> AdministrationOrder
            "BO" -> BankruptcyOrder
            "DA" -> DebtArrangementScheme
            "DR" -> DebtRelief
            "ES" -> EstateSequestration
            "FT" -> FastTrackVoluntaryArrangement
            "IV" -> IndividualVoluntaryArrangement
            "TD" -> TrustDeed
            else -> UnknownInsolvency
        }
    }

/**
 * The list keeps this order: negatives, then positives, then at most one insignificant element and
 * at most one no-score element, each tagged with its type. It is empty when there is no
 * "RECENT_CHANGES" asset.
 */
fun Dashboard.recentChanges(): List<RecentChange> {
    return negativeRecentChanges()
        .map { RecentChange(it, RecentChangeType.Negative) }
        .plus(positiveRecentChanges().map { RecentChange(it, RecentChangeType.Positive) })
        .plus(insignificantRecentChanges().map { RecentChange(it, RecentChangeType.Insignificant) })
        .plus(noScoreRecentChanges().map { RecentChange(it, RecentChangeType.NoChange) })
}

/**
 * Returns the subElements of the matching element rather than the element itself. The result is
 * empty if the asset, the element or its subElements are missing.
 */
private fun Dashboard.negativeRecentChanges() = assets
    .find { it.id == "RECENT_CHANGES" }
    ?.elements
    ?.firstOrNull { it.id == "RECENT_CHANGES_NEGATIVE" }
    ?.subElements
    ?.toList().orEmpty()

private fun Dashboard.positiveRecentChanges() = assets
    .find { it.id == "RECENT_CHANGES" }
    ?.elements
    ?.firstOrNull { it.id == "RECENT_CHANGES_POSITIVE" }
    ?.subElements
    ?.toList().orEmpty()

private fun Dashboard.insignificantRecentChanges(): List<DashboardAssetElement> {
    val element = assets
        .find { it.id == "RECENT_CHANGES" }
        ?.elements
        ?.firstOrNull {
            // Only the first element with either id is taken, so at most one insignificant change
            // is reported.
            it.id == "INSIGNIFICANT_POSITIVE_CHANGE" || it.id == "INSIGNIFICANT_NEGATIVE_CHANGE"
        }
    return if (element != null) listOf(element) else emptyList()
}

private fun Dashboard.noScoreRecentChanges(): List<DashboardAssetElement> {
    val element = assets
        .find { it.id == "RECENT_CHANGES" }
        ?.elements
        ?.firstOrNull { it.id == "NO_SCORE_CHANGE" }
    return if (element != null) listOf(element) else emptyList()
}

fun Dashboard.hasRecentChanges(): Boolean =
    recentChanges().isNotEmpty()

fun Dashboard.thingsToWorkOnAsset(): DashboardAsset? =
    assets.find { it.id == "ACTIONS" }

fun Dashboard.thingsYoureDoingWellAsset(): DashboardAsset? =
    assets.find { it.id == "POSITIVE_REINFORCEMENTS" }

fun FinancialAccount.isClosed(): Boolean = !open

/**
 * A default status counts only while the account is open, so a closed defaulted account is
 * reported just as closed.
 */
fun FinancialAccount.isDefaulted(): Boolean = open && status == DEFAULT

fun FinancialAccount.isOpen(): Boolean = open && status != DEFAULT

fun ElectoralRoll.isPresent(): Boolean = currentStatus == ELECTORAL_ROLL_PRESENT_STATUS

/**
 * For example, status "NOT_PRESENT" with an empty address and name gives true. "NOT_PRESENT" with
 * either one filled gives false, and any other status gives true.
 */
fun ElectoralRoll.shouldShowRegisterToVote(): Boolean =
    if (currentStatus == ELECTORAL_ROLL_PRESENT_STATUS) {
        false
    } else {
        !((currentStatus == ELECTORAL_ROLL_NOT_PRESENT_STATUS) &&
                (address.isNotEmpty() || name.isNotEmpty()))
    }

const val ELECTORAL_ROLL_PRESENT_STATUS = "PRESENT"
private const val ELECTORAL_ROLL_NOT_PRESENT_STATUS = "NOT_PRESENT"
