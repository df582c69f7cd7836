/*
 * Builds a full-screen splash screen in Compose. pelbeVexSplash paints a cropped background image
 * over the whole screen and passes its four arguments unchanged to splashContents, which pins a
 * panel to the bottom edge. That panel holds an icon, a title, the caller's subtitle and tag line,
 * a note and a Continue button. The title and note come from string resources, while subtitle and
 * tagLine come from the caller. The loading flag and the nextTapped callback together control the
 * button, and no state is kept here, so new values arrive only through recomposition.
 */
package app.pelbevex.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ColorPalette
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.Typography
import app.ui.composables.FutureCxSecondaryButton

/**
 * This is a BoxScope extension because Modifier.align(Alignment.BottomCenter) is only available
 * inside a Box, so it can only be called from Box content such as pelbeVexSplash's.
 */
@Composable
private fun BoxScope.splashContents(
    subtitle: String,
    tagLine: String,
    loading: Boolean,
    nextTapped: () -> Unit
) {
        // The column fills the width but is only as tall as its content, so the background image
        // stays visible above it. The three gradient colours are spaced evenly: black at the top
        // edge, then gradientColor at the midpoint and again at the bottom, so the lower half is a
        // solid gradientColor.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black,
                            ColorPalette.gradientColor(),
                            ColorPalette.gradientColor()
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Centres the children horizontally, which overrides the outer Alignment.Start for
            // them, and adds 24dp of padding on every side.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription makes accessibility services skip the icon, and the
                // white tint recolours the drawable.
                Icon(
                    painter = painterResource(id = DrawableResourceIds.splashIcon),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .width(128.dp)
                )
                Text(
                    text = stringResource(id = ResourceIds2.splashTitle),
                    color = Color.White,
                    style = Typography.title3,
                )
                Spacer(
                    modifier = Modifier.height(10.dp)
                )
                Text(
                    text = subtitle,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.label,
                )

                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                Text(
                    text = tagLine,
                    color = Color(0xFFD3AFEB),
                    textAlign = TextAlign.Center,
                    style = Typography.overline,
                )
                Spacer(
                    modifier = Modifier.height(7.dp)
                )
                Text(
                    text = stringResource(id = ResourceIds2.splashNote),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.overline,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // The testTag lets UI tests find the button. While loading is true the button is
                // disabled, so taps are ignored and nextTapped is not called.
                FutureCxSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("SuperSaveClubPelbeVexScreenNext"),
                    text = "Continue",
                    enabled = !loading,
                    onClick = { nextTapped() })


            }
        }
}

@Composable
fun pelbeVexSplash(subtitle: String, tagLine: String, loading: Boolean, nextTapped: () -> Unit) {
    // ContentScale.Crop scales the image to cover the whole box and trims the overflow. TopStart
    // only affects children that set no alignment of their own, and splashContents sets
    // bottom-centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(id = DrawableResourceIds.splashBackground),
                contentScale = ContentScale.Crop
            ),
        contentAlignment = Alignment.TopStart
    ) {
        splashContents(subtitle, tagLine, loading, nextTapped)
    }
}
