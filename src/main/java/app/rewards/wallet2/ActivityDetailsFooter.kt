/*
 * Renders the footer under a cashback activity's details. It shows a centred title for the state,
 * then a body: plain text for Confirmed, or a tappable message with an underlined action for
 * Pending and Declined. ActivityDetailsFooter stacks the title and the body in a padded column,
 * and the body sends taps to the caller's onRaiseAClaim.
 */
package app.rewards.wallet2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.channel.StringResources
import app.rewards.wallet.CashbackActivityState
import app.theme2.ColorPalette
import app.theme2.ShapeTokens
import app.theme2.Typography

@Composable
fun ActivityDetailsFooter(
    state: CashbackActivityState,
    onRaiseAClaim: () -> Unit,
) {
  Column(
      modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        ActivityDetailsFooterTitleString(state)
        Spacer(modifier = Modifier.height(7.dp))
        ActivityDetailsFooterBodyText(state, onRaiseAClaim)
        // The trailing 60 dp spacer leaves empty space below the body inside the footer's own
        // bounds.
        Spacer(modifier = Modifier.height(60.dp))
      }
}

@Composable
private fun ActivityDetailsFooterBodyText(
    cashbackActivityState: CashbackActivityState,
    onRaiseAClaim: () -> Unit,
) {
  // Confirmed gets static text with no click target. Pending and Declined share one clickable
  // layout and differ only in their strings. Any other state falls through to an unstyled 13 sp
  // message.
  when (cashbackActivityState) {
    CashbackActivityState.Confirmed -> {
      Text(
          stringResource(StringResources.activityDetailsConfirmedBody),
          color = ColorPalette.textPrimary,
          textAlign = TextAlign.Center,
          style = Typography.button)
    }
    CashbackActivityState.Pending,
    CashbackActivityState.Declined -> {
      // The inner else cannot run, because this branch is entered only for Pending or Declined.
      val firstMessage =
          when (cashbackActivityState) {
            CashbackActivityState.Pending -> stringResource(StringResources.activityDetailsPendingMessage)
            CashbackActivityState.Declined -> stringResource(StringResources.activityDetailsDeclinedMessage)
            else -> throw IllegalStateException("Unexpected cashback activity state")
          }
      // Both action strings are resolved on every composition of this branch, though only the one
      // matching the state is appended.
      val secondMessage = stringResource(StringResources.activityDetailsPendingAction)
      val thirdMessage = stringResource(StringResources.activityDetailsDeclinedAction)

      // The result is the state's message, one space, then the action in primary colour and
      // underlined. For Pending that is pendingMessage + " " + pendingAction.
      val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = ShapeTokens.defaultShape)) {
          append(firstMessage)
        }
        append(" ")
        withStyle(SpanStyle(color = ColorPalette.textPrimary, fontWeight = ShapeTokens.largeShape, textDecoration = TextDecoration.Underline)) {
        when (cashbackActivityState) {
            CashbackActivityState.Pending -> append(secondMessage)
            CashbackActivityState.Declined -> append(thirdMessage)
            else -> {}
          }
        }
      }
      // The click offset is ignored, so a tap anywhere in the text calls onRaiseAClaim, not only a
      // tap on the underlined action.
      ClickableText(
          text = annotatedText,
          modifier = Modifier.testTag("tag_cashback_activity_raise_a_claim").fillMaxWidth(),
          style = Typography.button.copy(color = ColorPalette.textPrimary),
          onClick = { onRaiseAClaim() })
    }
    else -> {
      Text(
          text = "Unexpected cashback activity state.",
          fontSize = 13.sp)
    }
  }
}

@Composable
private fun ActivityDetailsFooterTitleString(cashbackActivityState: CashbackActivityState) {

  // Only Confirmed, Pending and Declined yield a title. Any other state throws
  // IllegalStateException during composition.
  val activityDetailTitleText =
      when (cashbackActivityState) {
        CashbackActivityState.Confirmed -> stringResource(StringResources.activityDetailsConfirmedTitle)
        CashbackActivityState.Pending -> stringResource(StringResources.activityDetailsPendingTitle)
        CashbackActivityState.Declined -> stringResource(StringResources.activityDetailsDeclinedTitle)
        else -> throw IllegalStateException("Unexpected cashback activity state")
      }

  Text(
      text = activityDetailTitleText,
      textAlign = TextAlign.Center,
      style = Typography.h6)
}
