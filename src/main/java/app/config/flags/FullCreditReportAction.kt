package app.config.flags

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import app.error2.ErrorState

/**
 * What the full credit report screen asks of its host: the detail pages it opens, leaving the
 * report, a web link to open and an error to show.
 */
sealed class FullCreditReportAction {
    /** Leave the full credit report. */
    data object ReasonEntry : FullCreditReportAction()

    /** The close button of the report's top bar: leaves the report too. */
    data object BackClicked : FullCreditReportAction()

    data class OpenAccountDetails(val groupId: String, val accountId: Int) : FullCreditReportAction()

    data class OpenLinkedAddressDetails(val linkedAddressId: Int) : FullCreditReportAction()

    data class OpenValneZo(val otherNameId: Int) : FullCreditReportAction()

    data object OpenPersonalNameDetails : FullCreditReportAction()

    data object OpenPersonalCurrentAddressDetails : FullCreditReportAction()

    data class OpenWellaTroDetails(val wellaTroId: Int) : FullCreditReportAction()

    data class OpenBravoTo(val recordId: Int) : FullCreditReportAction()

    data class OpenJudgementDetails(val recordId: Int) : FullCreditReportAction()

    data class OpenZenviRia(val recordId: String) : FullCreditReportAction()

    data class OpenSearchDetails(val searchReference: String) : FullCreditReportAction()

    data class OpenUrlAction(val url: String) : FullCreditReportAction()

    data class ShowErrorAction(val error: ErrorState) : FullCreditReportAction()
}

/** The screen's tabs report their taps as [FullCreditReportAction]s. */
typealias FullCreditReportUiAction = FullCreditReportAction

/** The tabs' actions as the report handles them (see app.mapper). */
typealias UiModel = FullCreditReportAction

/** Adds the full credit report destination; its actions go to [onAction]. */
fun NavGraphBuilder.addFullCreditReportRoute(onAction: (FullCreditReportAction) -> Unit) =
    fullCreditReportRoute(onAction)

@Composable
internal fun fullCreditReportScreen(
    currentPage: Int,
    snackbarHostState: SnackbarHostState,
    onPageChange: (Int) -> Unit,
    onAction: (FullCreditReportAction) -> Unit,
) = FullCreditReportScreen(currentPage, snackbarHostState, onPageChange, onAction)

@Composable
internal fun fullCreditReportTopAppBar(onAction: (FullCreditReportAction) -> Unit) =
    FullCreditReportTopAppBar(onAction)
