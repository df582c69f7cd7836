/*
 * Lays out the rewards club intro screen as a full-height column split 5:3 between an illustrated
 * header on onSurface and a text area on surface that ends in a full-width button. The screen
 * holds no state, and all interaction leaves through onEvent. Pressing the button sends a tracking
 * event first and then the navigation event. Test tags mark the screen and the button for UI
 * tests.
 */
package rewards.club.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.share.RewardsIntroToClubButton

import events.IntroEvent

import resources.R

import app.theme2.Typography

import analytics.SimpleInteraction

@Composable
fun SSCIntroScreen(
    onEvent: (IntroEvent) -> Unit,
) {
    val theme = MaterialTheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ssc_intro_screen"),
    ) {
        // Upper part: header images and title on a coloured background
        Box(
            modifier = Modifier
                .weight(5f)
                .fillMaxWidth()
                .background(theme.colorScheme.onSurface),
        ) {
            // The header image and title are measured first, and the spacers and illustration then
            // split the remaining height by weight, 3:0.5:10:1:1. For example, with 310dp left the
            // total weight is 15.5, so the illustration gets 200dp and each 1f spacer gets 20dp.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(3f))
                // Only the width is fixed at 211dp, and FillBounds stretches the drawable to
                // whatever box it gets, so a mismatched asset distorts rather than being cropped.
                Image(
                    painter = painterResource(R.drawable.ssc_intro_header),
                    contentDescription = null,
                    modifier = Modifier.width(211.dp),
                    contentScale = ContentScale.FillBounds,
                )
                Spacer(Modifier.weight(0.5f))
                // aspectRatio(1f) keeps the illustration square, with its side taken from the
                // weighted height where the width allows, so it scales with the screen height.
                Image(
                    painter = painterResource(R.drawable.ssc_intro_illustration),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(10f)
                        .aspectRatio(1f),
                    contentScale = ContentScale.FillBounds,
                )
                Spacer(Modifier.weight(1f))
                // The colour is a fixed LightGray rather than a theme colour, so it does not
                // change with the colour scheme, unlike the texts below.
                Text(
                    text = stringResource(R.string.ssc_intro_title),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center,
                    style = Typography.headline,
                )
                Spacer(Modifier.weight(1f))
            }
            // Declared after the column, but its lower zIndex draws it beneath the header content
            // across the whole upper area.
            Image(
                painter = painterResource(R.drawable.ssc_intro_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillHeight,
            )
        }
        // Lower part: description texts and the call to action
        Column(
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth()
                .background(theme.colorScheme.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.ssc_intro_heading),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = theme.colorScheme.onSurface,
                style = Typography.headline,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ssc_intro_body),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = theme.colorScheme.onSurface,
            )
            // This weighted spacer takes whatever height the texts leave, which pins the button to
            // the bottom of the lower area; the fixed 16dp spacer after it keeps a minimum gap.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(16.dp))
            // Both events go to the same onEvent in this order, so a handler sees the tracking
            // interaction before GoToSsc. The row content comes from the shared buttonLambda.
            Button(
                onClick = {
                    onEvent(IntroEvent.Track(SimpleInteraction(RewardsIntroToClubButton)))
                    onEvent(IntroEvent.GoToSsc)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .testTag("go_to_ssc_cta"),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                content = SscWelcomeComposableSingletons.buttonLambda,
            )
            // Together with the button's 8dp vertical padding, this leaves 24dp between the button
            // and the bottom of the screen.
            Spacer(Modifier.height(16.dp))
        }
    }
}
