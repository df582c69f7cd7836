/*
 * Shows a list of notices as bullet rows inside a lazy list, optionally topped by a title.
 * fullCreditReportNotices adds nothing for an empty list; otherwise it adds the header item if
 * asked and then one item per notice. Each item is drawn by FullCreditReportNotice with the same
 * test tag prefix and padding value.
 */
package app.accountcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mapper.UiNotice
import resources.R.string as StringResources
import theme.AppTypography

/**
 * The row's test tag is the prefix joined directly to the description, so "notice_" plus "Fraud
 * alert" gives "notice_Fraud alert", and two notices with the same description get the same tag.
 */
@Composable
fun FullCreditReportNotice(notice: UiNotice, testTag: String, topPadding: Dp = 0.dp) {
  Row(
    modifier =
      Modifier.fillMaxWidth()
        .testTag(testTag + notice.description)
        .padding(horizontal = topPadding, vertical = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      modifier = Modifier,
      text = "\u2022 ${notice.description}",
      style = AppTypography.overline,
      color = MaterialTheme.colors.onSurface,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
    )
  }
}

fun LazyListScope.fullCreditReportNotices(
  notices: List<UiNotice>,
  testTag: String,
  topPadding: Dp = 0.dp,
  showHeader: Boolean = true,
) {
  // Returning before the header means an empty list never shows a title on its own.
  if (notices.isEmpty()) return

  if (showHeader) {
    item { Text(text = stringResource(StringResources.notices_title), modifier = Modifier.padding(horizontal = topPadding, vertical = 8.dp), style = AppTypography.button, color = MaterialTheme.colors.secondary, textAlign = TextAlign.Start) }
  }

  // No key is given, so items are identified by their position in the list.
  items(notices) { notice -> FullCreditReportNotice(notice = notice, testTag = testTag, topPadding = topPadding) }
}
