/*
 * Builds the nested navigation graph for the full credit report and registers each detail screen's
 * route with its callbacks. Every callback captures the same NavController. Actions from the
 * report screen go through dispatchAction. That function either calls the caller's exit lambda or
 * pushes a typed route object built from the action's ids. Some screens lead on to further ones:
 * account details opens payment history, which opens a dated details screen, and personal name
 * details opens edit name. All back callbacks pop one entry off the shared back stack.
 */
package creditreport.navigation

import account.ui.registerAccountDetailsRoute
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import app.accounts2.AccountType
import app.analytics.addEditNameRoute
import app.config.flags.FullCreditReportAction
import app.config.flags.addFullCreditReportRoute
import app.creditreport.linkedaddress.registerRoute as registerLinkedAddressRoute
import app.wellatro.addWellaTroDetailsRoute
import app.bravoto.registerRoute as registerBravoToRoute
import app.navigation.addPaymentHistoryDetailsRoute
import app.personalname.ui.addPersonalNameDetailsRoute
import app.text.ops.addJudgementDetailsRoute
import address.detail.registerRoute as registerPersonalCurrentAddressRoute
import zenviria.addZenviRiaRoute
import pelmetro.fullreport.FullReport
import valneZo.addValneZoRoute
import paymenthistory.addPaymentHistoryRoute
import searchdetails.addSearchDetailsRoute

/**
 * The graph itself is reached through the FullReport route, and entering it lands on
 * FullCreditReport as its start destination.
 */
fun NavGraphBuilder.addFullCreditReportNavGraph(
    navController: NavController,
    exitFullCreditReportNavGraph: () -> Unit
) = navigation<FullReport>(
    startDestination = FullCreditReport::class,
    builder = {
        buildNavGraph(navController, exitFullCreditReportNavGraph)
    }
)

/**
 * Only the report's own route receives exitFullCreditReportNavGraph. Every other route gets
 * callbacks that move within this graph through navController.
 */
private fun NavGraphBuilder.buildNavGraph(
    navController: NavController,
    exitFullCreditReportNavGraph: () -> Unit,
) {

    // Each action the report screen emits is passed here and handled immediately.
    addFullCreditReportRoute {
        handleAction(navController, exitFullCreditReportNavGraph, it)
    }

   // The payment-history callback goes through navigateToAccountDetails, which opens
   // PaymentHistory rather than AccountDetails.
   registerAccountDetailsRoute(
        onNavigateToPaymentHistory = { accountId, accountType ->
            navigateToAccountDetails(navController, accountId, accountType)
        },
        onNavigateBack = {
            popBackFromCreditReport(navController)
        },
    )
    // Picking a date pushes PaymentHistoryDetails for that account, while onNavigateToOffers only
    // pops this screen.
    addPaymentHistoryRoute(
        onNavigateToPaymentHistoryDetails = { accountId, date ->
            navigateToDetailsByDate(
                navController,
                accountId,
                date
            )
        },
        onNavigateToOffers = {
            popBackAfterDateSelect(navController)
        }
    )
    // Backing out of a dated details screen returns to the payment history beneath it.
    addPaymentHistoryDetailsRoute (
        onNavigateBack = {
            popBackFromInfo(navController)
        }
    )
    registerLinkedAddressRoute(
        onBackToOffers = {
            popBackFromOffers(navController)
        }
    )
    addWellaTroDetailsRoute (
        onBackToAlerts = {
            popBackFromAlerts(navController)
        }
    )
    addValneZoRoute(
        onBackTapped = {
            popBackFromSettings(navController)
        }
    )
    // onNavigateEditName pushes EditName on top of this screen, so popping EditName later returns
    // here.
    addPersonalNameDetailsRoute (
        onNavigateFeedback = {
            popBackFromFeedback(navController)
        },
        onNavigateEditName = {
            navigateToEditName(navController)
        }
    )
    registerPersonalCurrentAddressRoute(
        onNavigateBack = {
            popBackFromPrivacy(navController)
        }
    )
    // Leaving by back and leaving after a successful save both pop one entry, so both return to
    // the screen beneath EditName.
    addEditNameRoute(
        onNavigateBack = {
           popBackFromTerms(navController)
        },
        onSaveSuccessful = {
            popBackAfterSave(navController)
        }
    )
    registerBravoToRoute(
        onNavigateBackAfterDelete = {
            popBackAfterDelete(navController)
        }
    )
    addJudgementDetailsRoute (
        onBackTapped = {
            popBackAfterConfirm(navController)
        }
    )
    addZenviRiaRoute(
        onNavigateBackAfterAction = {
            popBackAfterCancel(navController)
        }
    )
    addSearchDetailsRoute(
        onBackTapped = {
            popBackToPrevious(navController)
        }
    )
}

/**
 * Only forwards to dispatchAction, with the same values passed by name.
 */
private fun handleAction(
    navController: NavController,
    exitFullCreditReportNavGraph: () -> Unit,
    action: FullCreditReportAction
) {
    dispatchAction(
        action=action,
        navController=navController,
        exitFullCreditReportNavGraph=exitFullCreditReportNavGraph
    )
}

private fun dispatchAction(
    action: FullCreditReportAction,
    navController: NavController,
    exitFullCreditReportNavGraph: () -> Unit
) {
    // ReasonEntry and BackClicked leave the whole graph through the caller's lambda instead of
    // popping, so the caller decides where to go next. Each Open action pushes a route built from
    // the action's ids. For example, OpenAccountDetails with groupId "g1" and accountId 7
    // navigates to AccountDetails("g1", 7). Routes with no id, such as PersonalNameDetails and
    // PersonalCurrentAddressDetails, are passed as objects.
    when (action) {
        is FullCreditReportAction.ReasonEntry -> exitFullCreditReportNavGraph()
        is FullCreditReportAction.BackClicked -> exitFullCreditReportNavGraph()
        // The report's route opens links and shows errors itself; they never reach here.
        is FullCreditReportAction.OpenUrlAction, is FullCreditReportAction.ShowErrorAction -> Unit
        is FullCreditReportAction.OpenAccountDetails ->
            navController.navigate(
                AccountDetails(
                    groupId = action.groupId,
                    accountId = action.accountId
                )
            )
        is FullCreditReportAction.OpenLinkedAddressDetails ->
            navController.navigate(LinkedAddressDetails(action.linkedAddressId))
        is FullCreditReportAction.OpenValneZo ->
            navController.navigate(ValneZo(action.otherNameId))
        is FullCreditReportAction.OpenPersonalNameDetails ->
            navController.navigate(PersonalNameDetails)
        is FullCreditReportAction.OpenPersonalCurrentAddressDetails -> navController.navigate(
            PersonalCurrentAddressDetails
        )

        is FullCreditReportAction.OpenWellaTroDetails -> navController.navigate(
            WellaTroDetails(action.wellaTroId)
        )
        is FullCreditReportAction.OpenBravoTo -> navController.navigate(
            BravoTo(action.recordId)
        )
        is FullCreditReportAction.OpenJudgementDetails -> navController.navigate(
            JudgementDetails(action.recordId)
        )
        is FullCreditReportAction.OpenZenviRia ->
            navController.navigate(ZenviRia(recordId = action.recordId))
        is FullCreditReportAction.OpenSearchDetails ->
            navController.navigate(SearchDetails(action.searchReference))
    }
}


/**
 * The route keeps the account type as its name text rather than as the AccountType value, so the
 * receiving screen gets a string.
 */
private fun navigateToAccountDetails(
    navController: NavController,
    accountId: Int,
    accountType: AccountType
) {
    navController.navigate(
        PaymentHistory(
            accountId = accountId,
            accountType = accountType.name
        )
    )
}

/**
 * The date string is passed through unchanged as the route's date.
 */
private fun navigateToDetailsByDate(
    navController: NavController,
    accountId: Int,
    date: String
) {
    // The accountId passed through from payment history keeps the details screen tied to the same
    // account.
    navController.navigate(
        PaymentHistoryDetails(
            accountId = accountId,
            date = date
        )
    )
}
/**
 * popBackStack returns a Boolean that is ignored here, so when nothing can be popped the call has
 * no visible effect. The helpers below pop the same single entry and differ only by name.
 */
private fun popBackFromPrivacy(navController: NavController) {
    navController.popBackStack()
}

/**
 * EditName needs no arguments, so its object is passed directly as the route.
 */
private fun navigateToEditName(navController: NavController) {
    navController.navigate(EditName)
}

private fun popBackFromTerms(navController: NavController) {
    navController.popBackStack()
}


/**
 * Used by account details to go back to the screen that opened it.
 */
private fun popBackFromCreditReport(navController: NavController) {
    navController.popBackStack()
}


/**
 * Used by payment history's offers callback, which only returns to account details and opens
 * nothing new.
 */
private fun popBackAfterDateSelect(navController: NavController) {
    navController.popBackStack()
}


private fun popBackFromInfo(navController: NavController) {
    navController.popBackStack()
}


private fun popBackFromOffers(navController: NavController) {
    navController.popBackStack()
}


private fun popBackFromAlerts(navController: NavController) {
    navController.popBackStack()
}


private fun popBackFromSettings(navController: NavController) {
    navController.popBackStack()
}


private fun popBackFromFeedback(navController: NavController) {
    navController.popBackStack()
}


private fun popBackAfterSave(navController: NavController) {
    navController.popBackStack()
}


private fun popBackAfterDelete(navController: NavController) {
    navController.popBackStack()
}


private fun popBackAfterConfirm(navController: NavController) {
    navController.popBackStack()
}


private fun popBackAfterCancel(navController: NavController) {
    navController.popBackStack()
}


/**
 * Used by search details; like every helper above, it removes only the top entry.
 */
private fun popBackToPrevious(navController: NavController) {
    navController.popBackStack()
}
