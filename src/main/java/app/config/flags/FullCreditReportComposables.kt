/*
 * Supplies ready-made composable pieces for the full credit report screen: a bold centred title, a
 * back-arrow icon and a top bar title label. The close button and pager content call
 * fullCreditReportTopAppBar and fullCreditReportScreen with callbacks that drop every event, so
 * each piece renders on its own without a view model, navigation or error handling.
 */
package app.config.flags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2

/**
 * Composables for `Full Credit Report` feature.
 */
internal object FullCreditReportComposables {

  val titleText = @Composable {
    Text(
      text = stringResource(ResourceIds2.fullReportTitle),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
    )
  }

  val navigationIcon = @Composable {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = stringResource(ResourceIds2.backContentDescription),
      tint = MaterialTheme.colorScheme.onSurface,
    )
  }

  /**
   * Typed with a RowScope receiver so it fits a row slot; the only non-zero padding is 16 dp at
   * the end.
   */
  val topAppBarTitle: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(ResourceIds2.topAppBarActionLabel),
      modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
      color = MaterialTheme.colorScheme.onSurface,
      style = MaterialTheme.typography.titleLarge,
    )
  }

  val closeButton = @Composable {
    fullCreditReportTopAppBar(onAction = ::ignoreCloseAction)
  }

  /**
   * The snackbar host is remembered for as long as this lambda stays in composition. The pager
   * always starts at page 0 because no route tab is read here.
   */
  val pagerContent = @Composable {
    val snackbarHostState = remember { SnackbarHostState() }
    fullCreditReportScreen(
      currentPage = 0,
      snackbarHostState = snackbarHostState,
      onPageChange = ::ignorePageChange,
      onAction = ::ignorePagerAction,
    )
  }
}

private fun ignorePageChange(value: Int) {}

private fun ignorePagerAction(value: FullCreditReportAction) {}

private fun ignoreCloseAction(value: FullCreditReportAction) {}
