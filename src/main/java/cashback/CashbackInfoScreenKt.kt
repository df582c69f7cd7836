/*
 * Renders the detail screen for one cashback offer as a full-height column, with a retailer
 * header, the offer details and the actions at the bottom. CashbackInfoScreen takes the name,
 * logo, percent and terms from the CashbackOffer. It passes them to the private
 * CashbackOfferDetails, which draws the rate badge, heading, body and an optional exclusions link.
 * No state is held here, and every tap is forwarded to a caller-supplied callback.
 */
package cashback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.navigationBarsPadding

import res.R

import app.ui.composables.FutureCxPrimaryButton as PrimaryButton
import app.ui.composables.FutureCxSecondaryButton as SecondaryButton

import app.cashback.CashbackOffer

import app.theme2.AppColors
import theme.AppTypography

import app.theme2.AppColors as BrandColors

import app.rewards.wallet2.RetailerHeader

@Composable
internal fun CashbackInfoScreen(
    cashbackOffer: CashbackOffer,
    onGetCashbackTapped: () -> Unit,
    onBackClicked: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    showHowItWorks: () -> Unit,
    showExclusions: () -> Unit
) {
    // Children of this column stack in call order, so moving a call changes the on-screen order.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.inverseOnSurface)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The offer name is used twice: as the header title here and again in the body text below.
        RetailerHeader(
            title = cashbackOffer.name,
            retailerImageUrl = cashbackOffer.logoUrl,
            onBackClicked = onBackClicked
        )
        // weight(1f) gives the details all height left over by the header, buttons and spacers.
        // This pins the buttons and terms link to the bottom; without it they would sit directly
        // under the details text.
        CashbackOfferDetails(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .weight(1f),
            cashbackPercent = cashbackOffer.cashbackPercent,
            name = cashbackOffer.name,
            terms = cashbackOffer.terms,
            onShowExclusions = showExclusions
        )

        Spacer(modifier = Modifier.height(16.dp))

        val getCashBackMessage = stringResource(R.string.get_cashback)

        // The fixed 55dp height is set before the horizontal padding, so the padding narrows the
        // button without changing its height.
        PrimaryButton(
            text = getCashBackMessage,
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .padding(horizontal = 16.dp),
            onClick = { onGetCashbackTapped() }
        )

        Spacer(modifier = Modifier.size(16.dp))

        val howItWorksMessage = stringResource(R.string.how_it_works)

        SecondaryButton(
            text = howItWorksMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { showHowItWorks() }
        )

        Spacer(modifier = Modifier.size(25.dp))

        val termsAndConditionsMessage = stringResource(R.string.terms_and_conditions)

        // navigationBarsPadding comes before clickable, so the inset below the text keeps the link
        // clear of the system navigation bar but is not itself tappable.
        Text(
            text = termsAndConditionsMessage,
            modifier = Modifier
                .navigationBarsPadding()
                .clickable(onClick = { onTermsAndConditionsClick() }),
            color = AppColors.link,
            style = AppTypography.linkText
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The caller's modifier is applied to the root column, so the weight and padding set there govern
 * its size.
 */
@Composable
private fun CashbackOfferDetails(
    modifier: Modifier,
    cashbackPercent: String,
    name: String,
    terms: List<String?>,
    onShowExclusions: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // cashbackPercent goes unchanged into the cashback_rate format string, so any percent sign
        // or rounding must already be in the value or the resource.
        Text(
            text = stringResource(R.string.cashback_rate, cashbackPercent),
            modifier = Modifier
                .background(AppColors.badgeBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppColors.badgeContent,
            style = AppTypography.badge
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.cashback_details_title),
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTypography.heading,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = stringResource(R.string.cashback_details_body, name),
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTypography.body,
            textAlign = TextAlign.Center
        )

        // Only emptiness is checked, and the term texts are not drawn here. A list holding only
        // nulls still shows the exclusions link, while an empty list hides both the link and its
        // spacer.
        if (terms.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))

            // mergeDescendants folds the label and icon into one accessibility node, so the row is
            // announced and tapped as a single control.
            Row(
                modifier = Modifier
                    .clickable(onClick = { onShowExclusions() })
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.view_exclusions),
                    color = BrandColors.accent,
                    style = AppTypography.linkText,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.width(4.dp))
                // UI tests can find the icon by this tag, so renaming it affects any lookup by
                // that string.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = stringResource(R.string.info_icon_description),
                    modifier = Modifier
                        .testTag("test_tag_info_icon")
                        .size(16.dp),
                    tint = AppColors.link
                )
            }
        }
    }
}
