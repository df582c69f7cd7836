/*
 * Shows an empty-state screen: a vertically scrollable, horizontally centered column that stacks
 * an icon, a headline, two caption lines, a full-width primary button and a tappable sentence.
 * NoActivityYetContent is the only public entry point. It takes two callbacks, giving one to the
 * button and the other to the clickable text, so the caller decides what each tap does. The only
 * state is the scroll position, remembered across recompositions. Test tags on the container, the
 * button and the text let UI tests find them.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.ColorPalette
import app.theme2.ShapeTokens
import app.theme2.Typography
import app.ui.composables.FutureCxPrimaryButton

/**
 * The text gets weight 1f inside a Row so long strings wrap within the available width instead of
 * overflowing. Only the text is drawn, with no bullet glyph.
 */
@Composable
private fun BulletPoint(text: String) {
    Row {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppColors.secondary,
            textAlign = TextAlign.Start,
            style = Typography.caption,
        )
    }
}

/**
 * Items appear in list order, and the spacing goes only between neighbours. An empty list gives an
 * empty Column, and a one-item list adds no gap.
 */
@Composable
private fun BulletPoints(list: List<String>, spacing: Dp = 0.dp) {
    Column(
        verticalArrangement = Arrangement.Absolute.spacedBy(spacing),
    ) {
        for (point in list) {
            BulletPoint(point)
        }
    }
}

@Composable
private fun NoActivityBullets() {
    BulletPoints(
        listOf(
            stringResource(StringResources.noActivityBulletFirst),
            stringResource(StringResources.noActivityBulletSecond),
        ),
        spacing = 32.dp,
    )
}

/**
 * Padding is applied both before and after the background. The 48dp top padding stays outside the
 * rounded chip, while the 14dp padding insets the image inside it. A null contentDescription marks
 * the image as decorative for accessibility.
 */
@Composable
private fun NoActivityIcon() {
    Box(
        modifier = Modifier
            .padding(top = 48.dp)
            .background(AppColors.chip, shape = RoundedCornerShape(12.dp))
            .padding(14.dp),
    ) {
        Image(
            painter = painterResource(DrawableResources.noActivityIcon),
            contentDescription = null,
        )
    }
}

@Composable
private fun NoActivityTitle() {
    Text(
        text = stringResource(StringResources.noActivityTitle),
        textAlign = TextAlign.Center,
        style = Typography.headline,
    )
}

@Composable
fun NoActivityYetContent(
    onStartEarningClicked: () -> Unit,
    onRaiseAClaimClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.testTag(tag = "no_activity_yet_container"),
    ) {
        // Modifier order matters here. Scrolling comes before padding, so the padding scrolls with
        // the content. navigationBarsPadding comes last, so the bottom items stay clear of the
        // system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NoActivityIcon()
            Spacer(modifier = Modifier.height(28.dp))
            NoActivityTitle()
            Spacer(modifier = Modifier.height(32.dp))
            NoActivityBullets()
            Spacer(modifier = Modifier.height(24.dp))
            StartEarningButton(onStartEarningClicked)
            Spacer(modifier = Modifier.height(24.dp))
            RaiseAClaimText(onRaiseAClaimClicked)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun RaiseAClaimText(onRaiseAClaimClicked: () -> Unit) {
    val str2 = stringResource(StringResources.raiseAClaim)
    // The prompt and the action phrase are joined with a single space, so a prompt P and a phrase
    // Q read as "P Q". The phrase gets its own nested span style on top of the prompt's style.
    val text = buildAnnotatedString {
        pushStyle(SpanStyle(color = ColorPalette.primaryText()))
        append(stringResource(StringResources.raiseAClaimPrompt))
        pushStyle(
            SpanStyle(
                color = ColorPalette.primaryText(),
                fontWeight = ShapeTokens.largeShape,
            ),
        )
        append(" $str2")
        pop()
    }
    // The click handler sits on the whole Text, so tapping the prompt triggers the callback as
    // well as tapping the action phrase.
    Text(
        text = text,
        modifier = Modifier
            .testTag(tag = "no_activity_yet_raise_a_claim")
            .clickable(onClick = onRaiseAClaimClicked),
        style = Typography.label,
    )
}

/**
 * The button fills the width and has a fixed 56dp height.
 */
@Composable
private fun StartEarningButton(onStartEarningClicked: () -> Unit) {
    FutureCxPrimaryButton(
        modifier = Modifier
            .testTag(tag = "no_activity_yet_start_earning")
            .fillMaxWidth()
            .height(56.dp),
        text = stringResource(StringResources.startEarning),
        onClick = onStartEarningClicked,
    )
}
