/*
 * Each section's LazyListScope extension is offered here as a plain function that takes the scope
 * as its first argument. Every wrapper passes its arguments on in the same order and returns
 * whatever the extension returns, so only the extension decides what a section adds to the list.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyListScope
import app.creditreport.personal.ReportAction
import creditreport.ui.LinkedAddresses
import creditreport.ui.PersonalDetails2
import creditreport.ui.ToolTips
import creditreport.ui.UiElectoralRoll
import creditreport.ui.UiFinancialConnections
import creditreport.ui.UiOtherNames

/*
 * The sections of the personal records tab, each added to [lazyItems] with its slice of the
 * state; an info tap hands the section's tooltips to [onToolTip], row taps go to [onAction].
 */

fun addPersonalDetails(
    lazyItems: LazyListScope,
    state: PersonalDetails2,
    onToolTip: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) = lazyItems.addPersonalDetails(state, onToolTip, onAction)

fun addLinkedAddressesSection(
    lazyItems: LazyListScope,
    state: LinkedAddresses,
    onToolTip: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) = lazyItems.fullCreditReportLinkedAddresses(state, onToolTip, onAction)

fun addElectoralRollItems(
    lazyItems: LazyListScope,
    state: UiElectoralRoll,
    onToolTip: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) = lazyItems.fullCreditReportElectoralRoll(state, onToolTip, onAction)

/**
 * With lazyItems as receiver, this call resolves to a LazyListScope extension of the same name.
 * This function has no receiver, so it does not call itself.
 */
fun addOtherNamesItems(
    lazyItems: LazyListScope,
    state: UiOtherNames,
    onToolTip: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) = lazyItems.addOtherNamesItems(state, onToolTip, onAction)

/**
 * It uses the same extension as FinancialConnectionsSection.addFinancialConnectionsSection, so
 * both entries add the same section.
 */
fun addFinancialConnectionsSection(
    lazyItems: LazyListScope,
    state: UiFinancialConnections,
    onToolTip: (ToolTips) -> Unit,
    onAction: (ReportAction) -> Unit,
) = lazyItems.fullCreditReportFinancialConnections(state, onToolTip, onAction)
