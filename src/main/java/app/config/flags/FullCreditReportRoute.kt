/*
 * Connects the navigation destination to the full credit report screen. The route reads the
 * current page from PageViewModel and sends page changes back to it. It handles URL opening and
 * error display itself and passes every other action to the caller's onAction.
 */
package app.config.flags

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.error2.ErrorState
import app.tracking.WebLinkViewModel
import app.ui.errors.ErrorSnackBars
import creditreport.navigation.FullCreditReport

@Composable
fun FullCreditReportRoute(
  onAction: (FullCreditReportAction) -> Unit,
  pageViewModel: PageViewModel = hiltViewModel(),
  webLinkViewModel: WebLinkViewModel = hiltViewModel(),
) {
  val snackbarHostState = remember { SnackbarHostState() }
  // Holds at most one pending error; the callback given to ErrorSnackBars resets it to null.
  val errorState: MutableState<ErrorState?> = remember { mutableStateOf(value = null) }
  ErrorSnackBars(error = errorState.value, snackbarHostState) { errorState.value = null }
  fullCreditReportScreen(
    pageViewModel.pageState.intValue,
    snackbarHostState = snackbarHostState,
    onPageChange = pageViewModel::updateCurrentPage,
    onAction = {
      when (it) {
        is FullCreditReportAction.OpenUrlAction -> {
          webLinkViewModel.openUrl(url = it.url)
        }

        is FullCreditReportAction.ShowErrorAction -> {
          errorState.value = it.error
        }

        else -> {
          // Reached by any action other than OpenUrlAction and ShowErrorAction, so those two never
          // reach the caller.
          onAction(it)
        }
      }
    },
  )
}

/**
 * Extension function for [NavGraphBuilder] to add [FullCreditReportRoute] to the app's
 * navigation graph.
 *
 * @param onAction Invoked to perform various actions in the composable.
 */
fun NavGraphBuilder.fullCreditReportRoute(
  onAction: (FullCreditReportAction) -> Unit,
) {
  // The destination is keyed by the FullCreditReport route type and hands the caller's onAction
  // straight through.
  composable<FullCreditReport> {
    FullCreditReportRoute(onAction = onAction)
  }
}
