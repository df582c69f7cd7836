/*
 * Renders a full-screen Compose notice for a cashback offer: a retailer header with a back action,
 * a scrollable body of title, subtitle and three icon-and-text points, and a footer pinned below
 * it. The offer supplies the header's name and logo and decides whether the footer shows an extra
 * notice naming the retailer. Both callbacks are only forwarded, to the header and to the footer
 * button. The scroll state is the only state the screen holds, and it drives a bottom fade over
 * the body.
 */
package cashback.beforeyougo

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cashback.CashbackOffer
import app.resources.R
import app.theme2.AppColors
import app.theme2.AppTypography
import app.ui.composables.FutureCxPrimaryButton

/**
 * The offer is read once per composition, so a new offer object recomposes the header and footer
 * with its name, logo and tracking flag.
 */
@Composable
fun CashbackBeforeYouGoScreen(
    cashbackOffer: CashbackOffer,
    onGotItTap: () -> Unit,
    onBackClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.inverseOnSurface)
            .systemBarsPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        app.rewards.wallet2.RetailerHeader(
            title = cashbackOffer.name,
            retailerImageUrl = cashbackOffer.logoUrl,
            onBackClicked = onBackClicked,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
        ) {
            // weight(1f) gives this Box whatever height is left after the header and the
            // unweighted footer are measured. This keeps the footer pinned at the bottom while
            // only the body scrolls.
            Box(modifier = Modifier.weight(1f)) {
                // Created in this Box so that the scrolling Column and the fade below read the
                // same state.
                val scrollState = rememberScrollState()
                Column(modifier = Modifier.verticalScroll(scrollState)) {
                    Header()
                    Spacer(modifier = Modifier.height(24.dp))
                    Subheader()
                    Spacer(modifier = Modifier.height(24.dp))
                    RememberPoints()
                }
                // Bottom fade, visible while more content can be scrolled into view
                val fadeAlpha by animateFloatAsState(if (scrollState.canScrollForward) 1f else 0f)
                // Declared after the scrolling Column so it draws on top of it. The 20dp gradient
                // runs from transparent to the surface colour, and its alpha animates between 0
                // and 1 as canScrollForward changes, so it fades out once the end of the content
                // is reached.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .alpha(fadeAlpha)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, MaterialTheme.colorScheme.surface)
                            )
                        )
                        .fillMaxWidth()
                        .height(20.dp)
                )
            }

            Column(
                modifier = Modifier
                    .padding(bottom = 21.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // The notice appears only when tracksOnAndroid is false. When it is true, the
                // footer holds just the button.
                if (!cashbackOffer.tracksOnAndroid) {
                    FooterSignPosting(retailerName = cashbackOffer.name)
                }
                FooterButton(onGotItTap)
            }
        }
    }
}

@Composable
private fun FooterButton(onClick: () -> Unit) {
    // Fills the footer width, and every tap calls the screen's onGotItTap.
    FutureCxPrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.before_you_go_button),
        onClick = { onClick() }
    )
}


/**
 * The retailer name is passed as a format argument to the string resource, so the notice text
 * names the offer's retailer.
 */
@Composable
private fun FooterSignPosting(retailerName: String) {
    Row(
        modifier = Modifier
            .background(color = AppColors.surface, shape = RoundedCornerShape(4.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The empty contentDescription marks the icon as decorative, so accessibility services
        // skip it and read only the text.
        Image(
            painter = painterResource(R.drawable.ic_before_you_go_sign_posting),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = stringResource(R.string.before_you_go_sign_posting, retailerName),
            color = AppColors.onSurface,
            style = AppTypography.caption
        )
    }
}


@Composable
private fun Header() {
    // mergeDescendants with an empty block adds no properties of its own. It makes accessibility
    // services treat the column's content as a single node.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .semantics(mergeDescendants = true) {
            },
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.before_you_go_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = AppTypography.h2
        )
    }
}

@Composable
private fun RememberPoints() {
    // Each pair holds a drawable id and an already resolved string. Every pair renders one row
    // followed by a 16dp spacer, so the last point also ends with space above the bottom fade.
    for ((icon, text) in listOf(
        R.drawable.ic_before_you_go_point_1 to stringResource(R.string.before_you_go_point_1),
        R.drawable.ic_before_you_go_point_2 to stringResource(R.string.before_you_go_point_2),
        R.drawable.ic_before_you_go_point_3 to stringResource(R.string.before_you_go_point_3),
    )) {
        // Merging descendants lets a screen reader announce the icon and its text as one item;
        // since the icon is decorative, only the text is read.
        Row(
            modifier =
            Modifier
                .semantics(mergeDescendants = true) {
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start,
                style = AppTypography.body1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun Subheader() {
    // Start-aligned body text, in contrast with the centred title above it.
    Text(
        text = stringResource(R.string.before_you_go_subtitle),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Start,
        style = AppTypography.body1
    )
}
