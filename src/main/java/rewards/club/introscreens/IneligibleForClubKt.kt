/*
 * Builds the Compose screen shown to a user who is ineligible for the club. It stacks a header, a
 * product quote rail, an info button and a small-print link in one full-screen column. The
 * top-level composable holds one remembered boolean that controls the info bottom sheet. The
 * button in BottomContent sets it true, and the sheet's dismiss request or close button sets it
 * false. Product, see-more and small-print taps go straight to the caller's callbacks, and the
 * sheet reports its own screen-viewed event.
 */
package rewards.club.introscreens

import analytics.ScreenNames
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import club.ClubEvent
import club.QuoteRail
import components.OnFirstDisplay
import components.SecondaryButton
import faq.FaqSheetContentLayout
import faq.getClubExplained
import quoterail.ProductItem
import quoterail.QuoteRailState
import resources.R
import theme.AppTypography
import theme.dimens

/**
 * Stateless apart from the sheet flag, so the caller supplies the product list and handles every
 * navigation or analytics callback.
 */
@Composable
fun IneligibleForClub(
    quoteRailItems: List<ProductItem>,
    onFaqTapped: () -> Unit,
    onProductTapped: (String) -> Unit,
    onMoreProductsTapped: (ClubEvent) -> Unit,
    smallPrintTapped: () -> Unit,
    onScreenViewed: (ClubEvent) -> Unit,
) {

    // BoxWithConstraints exposes the available maxWidth, which decides the quote rail row count: a
    // 600dp width gives 1 row, while 740dp or more gives 2.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
            // safeDrawing insets pad the whole column, so the header and the small-print link stay
            // clear of the system bars and display cutouts.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Header()
                MainContent(
                    productData = quoteRailItems,
                    // Wide layouts show the quote rail in two rows
                    rows = if (this@BoxWithConstraints.maxWidth < 740.dp) 1 else 2,
                    onProductTapped = onProductTapped,
                    onSeeMoreProductsRequested = onMoreProductsTapped
                )

                // The sheet flag uses remember rather than rememberSaveable, so the sheet closes
                // again after a configuration change recreates the screen.
                var infoSheetState by remember { mutableStateOf(false) }

                // While the flag is false this composes nothing. When it is true, the modal sheet
                // draws over the screen rather than taking space in the column.
                IneligibleInfoSheet(
                    infoSheetState = infoSheetState,
                    onDismiss = { infoSheetState = false },
                    onScreenViewed = onScreenViewed,
                    onFaqTapped = onFaqTapped
                )

                BottomContent(
                    onInfoButtonTapped = { infoSheetState = true },
                    onSmallPrintTapped = smallPrintTapped)
            }
        }
    }
}

/**
 * A centred, decorative 190dp image sits above the white title text, which is padded 24dp on each
 * side.
 */
@Composable
private fun Header() {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ineligible_header_image),
            contentDescription = null, // decorative element
            modifier = Modifier
                .size(190.dp)
        )
        Text(
            text = stringResource(id = R.string.ineligible_for_club_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
    }
}

/**
 * The ColumnScope receiver is needed for weight(1f), which gives the rail all the height left
 * between the header and the bottom content.
 */
@Composable
private fun ColumnScope.MainContent(
    productData: List<ProductItem>,
    rows: Int,
    onProductTapped: (String) -> Unit,
    onSeeMoreProductsRequested: (ClubEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        // The footer text and the rail's own more-products callback both send the same
        // SeeMoreProductsTapped event, so either tap reaches the caller the same way.
        QuoteRail(
            state = QuoteRailState.Content(productData, productData, true, true),
            rows = rows,
            header = {},
            footer = {
                Text(
                    text = stringResource(id = R.string.see_more_products),
                    modifier = Modifier
                        .clickable { onSeeMoreProductsRequested(ClubEvent.SeeMoreProductsTapped) }
                        .testTag("see_more_products_button"),
                    color = Color.White,
                    style = AppTypography.button
                )
            },
            onProductTapped = onProductTapped,
            onMoreProductsTapped = { onSeeMoreProductsRequested(ClubEvent.SeeMoreProductsTapped) }
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * The flag decides whether the sheet exists at all. Because its sheet state is remembered inside
 * the if block, each opening starts from a new state.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun IneligibleInfoSheet(
    infoSheetState: Boolean,
    onDismiss: () -> Unit,
    onScreenViewed: (ClubEvent) -> Unit,
    onFaqTapped: () -> Unit,
) {
    if (infoSheetState) {
        // skipPartiallyExpanded opens the sheet fully expanded. Limiting the content insets to the
        // bottom side keeps the content above the navigation bar without adding top padding.
        ModalBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.dimens.sheetElevation,
            onDismissRequest = { onDismiss() },
            contentWindowInsets = { BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Bottom) }
        ) {
            // This sends a ScreenViewed event with the info-sheet screen name and a null second
            // argument, wrapped in OnFirstDisplay.
            OnFirstDisplay { onScreenViewed(ClubEvent.ScreenViewed(ScreenNames.ineligibleInfoSheet, null)) }
            val optionTitle = stringResource(id = R.string.ineligible_info_title)
            val optionText = getClubExplained()

            FaqSheetContentLayout(
                optionTitle = optionTitle,
                optionText = optionText,
                closeButtonOnClick = { onDismiss() }
            )
        }
    }
}

/**
 * This function has no layout of its own, so the button and the text go straight into the caller's
 * Column and stack below MainContent.
 */
@Composable
private fun BottomContent(onInfoButtonTapped: () -> Unit, onSmallPrintTapped: () -> Unit) {
    SecondaryButton(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(id = R.string.ineligible_info_button),
        onClick = onInfoButtonTapped
    )
    val tcString = stringResource(id = R.string.small_print_link)

    // fromHtml turns the link markup in the resource string into underlined link spans. The custom
    // listener takes the place of opening the URL: any link tap calls onSmallPrintTapped, whatever
    // its target.
    val annotatedTcString = AnnotatedString.fromHtml(
        htmlString = tcString,
        linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
        linkInteractionListener = LinkInteractionListener { onSmallPrintTapped() }
    )
    // The test tag lets UI tests find the small-print text. The primary colour sets it apart from
    // the white text above.
    Text(
        text = annotatedTcString,
        modifier = Modifier
            .padding(16.dp)
            .testTag("termsandconditionslinktag"),
        color = MaterialTheme.colorScheme.primary,
        style = AppTypography.smallPrint
    )
}
