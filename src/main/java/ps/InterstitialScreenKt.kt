/*
 * Draws the interstitial: a centered row holding the app logo, a loader animation that plays once,
 * and the retailer logo. InterstitialScreen forwards to the private InterstitialRetailerRedirect
 * and passes the completion callback as onClick, which reaches only the loader's
 * onAnimationComplete, so nothing here responds to taps. The row merges its children's semantics
 * under one description naming the offer, which is why the images set no descriptions of their
 * own. Outside previews, Coil loads the retailer logo from the offer's logoUrl.
 */
package ps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.channel.R
import app.ui.composables.InterstitialLoader
import app.cashback.CashbackOffer

@Composable
private fun InterstitialRetailerRedirect(cashbackOffer: CashbackOffer, onClick: () -> Unit) {
    // Inserts the offer name into a single sentence that accessibility services read for the whole
    // row.
    val imageDescription = stringResource(R.string.interstitial_redirect_description, cashbackOffer.name)
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 70.dp)
                .semantics(mergeDescendants = true) {
                    // With descendants merged, this one description stands for the row, so the
                    // empty and null image descriptions below are not read separately.
                    contentDescription = imageDescription
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Modifier order sets the tile size: background and border wrap the 20 dp padding, and
            // the padding wraps the 40 dp logo, giving an 80 dp tile that matches the retailer
            // logo.
            Image(
                painter = painterResource(id = R.drawable.interstitial_app_logo),
                contentDescription = "",
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(6.dp))
                    .padding(20.dp)
                    .size(40.dp)
            )

            // onClick carries onInterstitialAnimationComplete.
            InterstitialLoader(
                modifier = Modifier
                    .size(75.dp)
                    .padding(
                        horizontal = 2.dp,
                        vertical = 14.dp
                    ),
                iterations = 1,
                onAnimationComplete = onClick
            )

            // In inspection mode (previews) a bundled placeholder stands in for the remote retailer logo.
            if (LocalInspectionMode.current) {
                // Here size(80) comes before padding(14), so the outer box stays 80 dp and the
                // logo fits in the remaining 52 dp (80 minus 2 × 14).
                Image(
                    painter = painterResource(id = app.ui2.R.drawable.retailer_logo_placeholder),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(cashbackOffer.name)
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(6.dp))
                        .size(80.dp)
                        .padding(14.dp)
                )
            } else {
                // The test tag uses the offer name so tests can find the logo in both branches,
                // and ContentScale.Fit keeps the whole logo visible without cropping.
                AsyncImage(
                    model = cashbackOffer.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(cashbackOffer.name)
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(6.dp))
                        .size(80.dp)
                        .padding(14.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Public entry point called by the route; the callback is passed by position as onClick.
 */
@Composable
fun InterstitialScreen(cashbackOffer: CashbackOffer, onInterstitialAnimationComplete: () -> Unit) {

    InterstitialRetailerRedirect(
        cashbackOffer = cashbackOffer,
        onInterstitialAnimationComplete
    )
}
