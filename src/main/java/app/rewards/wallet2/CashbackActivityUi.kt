/*
 * Builds the Compose screen that shows one cashback activity in detail. ActivityDetailsScreen is
 * the only public entry point. It applies AppTheme with the scheme from
 * appColorScheme(cashbackDetailsEnabled) and pins the navigation header above a vertically
 * scrolling column. That column holds a coloured band, then the logo, provider and status header,
 * then the status, purchase-info and footer sections. The back and details callbacks pass straight
 * through to the nav header and footer, and the only state kept here is the remembered scroll
 * position.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rewards.wallet.CashbackActivity
import app.rewards.wallet.CashbackActivityState
import app.ui2.R
import app.theme2.ColorPalette
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.AppTypography
import app.theme2.appColorScheme
import coil.compose.AsyncImage

/**
 * Draws the logo, the provider name and a status pill whose background and text colour depend on
 * cashbackActivity.state.
 */
@Composable
private fun ActivityDetailsHeader(cashbackActivity: CashbackActivity) {
    // Pending, Declined and Confirmed each get their own palette colour. Any other state falls
    // back to AppColors.statusDefault.
    val statusColor = when (cashbackActivity.state) {
        CashbackActivityState.Pending -> ColorPalette.statusPending
        CashbackActivityState.Declined -> ColorPalette.statusDeclined
        CashbackActivityState.Confirmed -> ColorPalette.statusConfirmed
        else -> AppColors.statusDefault
    }

    // Only Declined gets inverseOnSurface text. Every other state, including any new one, uses onSurface.
    val statusTextColor = when (cashbackActivity.state) {
        CashbackActivityState.Declined -> MaterialTheme.colorScheme.inverseOnSurface
        else -> MaterialTheme.colorScheme.onSurface
    }

    Column(
        modifier = Modifier
            .testTag("tag_cashback_activity_header")
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo block comes first, so its dark band continues the onSurface band painted above
        // this header.
        CashbackProviderImage(cashbackActivity.provider, cashbackActivity.logoUrl)

        Spacer(
            modifier = Modifier
                .height(16.dp)
                .background(MaterialTheme.colorScheme.inverseOnSurface)
        )

        Text(
            text = cashbackActivity.provider,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.body2
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The pill shows the state's name property unchanged. The background comes before the
        // padding in the modifier chain, so the rounded fill covers the 35dp side insets and the
        // 8dp top and bottom insets as well as the text.
        Text(
            text = cashbackActivity.state.name,
            modifier = Modifier
                .background(color = statusColor, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 35.dp, vertical = 8.dp),
            color = statusTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight(570),
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )
    }
}

/**
 * Shows the fixed top bar with a back button and a centred title, then the optional backNav slot
 * and a 15dp gap.
 */
@Composable
private fun ActivityDetailsHeaderNav(
    title: String,
    onBackClick: () -> Unit,
    backNav: @Composable ColumnScope.() -> Unit = {}
) {
    // The background is set before windowInsetsPadding, so the onSurface colour also fills the
    // status-bar inset while the content sits below it.
    Column(
        modifier = Modifier
            .testTag("tag_cashback_header_container")
            .background(MaterialTheme.colorScheme.onSurface)
            .windowInsetsPadding(WindowInsets.statusBars),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
        ) {
            // The 4dp-rounded onPrimary fill is applied before size, so it is clipped to the 24dp
            // button box.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.onPrimary, shape = RoundedCornerShape(4.dp))
                    .size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            // The title fills the whole row and is centred in the Box, so it centres on the full
            // width rather than on the space after the button. The button and title overlap in
            // layout.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.inverseOnSurface,
                textAlign = TextAlign.Center,
                style = AppTypography.title2
            )
        }

        // The default is an empty lambda. ActivityDetailsScreen does not pass one, so on that
        // screen only the 15dp spacer follows the row.
        backNav()

        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * Callbacks default to no-ops, so the screen can be composed with just an activity.
 */
@Composable
fun ActivityDetailsScreen(
    cashbackActivity: CashbackActivity,
    cashbackDetailsEnabled: Boolean = true,
    onBackClick: () -> Unit = {},
    onDetailsClick: () -> Unit = {},
) {
    // The outer column reads this local scheme directly, while the child composables read
    // MaterialTheme.colorScheme inside AppTheme.
    val colorScheme = appColorScheme(cashbackDetailsEnabled)
    AppTheme(colorScheme) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorScheme.surfaceContainerLowest)
        ) {
            // The provider name doubles as the screen title.
            ActivityDetailsHeaderNav(cashbackActivity.provider, onBackClick)

            // Only this inner column scrolls, so the nav header stays fixed while the sections
            // below it move.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
            ) {
                // This band is painted in onSurface, like the nav header and the 66dp band in
                // CashbackProviderImage. That makes one unbroken block of colour from the nav down
                // to the divider under the logo.
                Spacer(
                    modifier = Modifier
                        .height(36.dp)
                        .background(colorScheme.onSurface)
                        .fillMaxWidth()
                )

                // Every section below gets the same activity, or its state, that the header uses.
                ActivityDetailsHeader(cashbackActivity)
                Spacer(modifier = Modifier.size(24.dp))

                ActivityDetailsStatusSection(cashbackActivity.state)
                Spacer(modifier = Modifier.size(24.dp))

                ActivityDetailsPurchaseInfoSection(cashbackActivity)
                Spacer(modifier = Modifier.size(40.dp))

                // onDetailsClick is passed only to the footer.
                ActivityDetailsFooter(cashbackActivity.state, onDetailsClick)
            }
        }
    }
}

/**
 * Overlaps a 135dp logo card on a 66dp dark band plus a 2dp divider. The outer Box is as tall as
 * its tallest child.
 */
@Composable
private fun CashbackProviderImage(
    providerName: String,
    logoUrl: String?,
) {
    // The logo card sets the Box height to 135dp. The band stack is 66 + 2 = 68dp, so the card
    // extends 67dp below the divider onto this inverseOnSurface background.
    Box(
        modifier = Modifier.background(MaterialTheme.colorScheme.inverseOnSurface),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_cashback_header_container")
                .background(MaterialTheme.colorScheme.onSurface)
                .align(Alignment.TopCenter)
        ) {
            // Its height is fixed at 66dp, so changing it moves the divider up or down relative to
            // the logo card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp)
                    .background(MaterialTheme.colorScheme.onSurface)
            )
            Box(
                modifier = Modifier
                    .background(ColorPalette.headerDivider)
                    .fillMaxWidth()
                    .height(2.dp)
            )
        }

        // The provider name doubles as the test tag. The fill is drawn before the 4dp padding, so
        // the rounded background and border cover the full 135dp.
        Box(
            modifier = Modifier
                .testTag(providerName)
                .size(135.dp)
                .background(color = MaterialTheme.colorScheme.surfaceContainerLowest, shape = RoundedCornerShape(8.dp))
                .border(1.9.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // Previews cannot load remote images, so a bundled placeholder is shown there
            if (LocalInspectionMode.current) {
                // At 87dp, the image is centred inside the 127dp area left after padding, leaving
                // 20dp on each side.
                Image(
                    painter = painterResource(R.drawable.provider_logo_placeholder),
                    contentDescription = providerName,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(87.dp)
                )
            } else {
                // logoUrl may be null. AsyncImage takes the model, contentDescription and modifier
                // positionally here, with the same 87dp rounded clip as the preview image.
                AsyncImage(
                    logoUrl,
                    providerName,
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(87.dp)
                )
            }
        }
    }
}
