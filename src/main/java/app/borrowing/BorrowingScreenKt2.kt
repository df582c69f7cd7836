/*
 * Renders a borrowing summary screen from an immutable `BorrowingUiState` plus a separate
 * `BorrowingState` that drives only the alerts section. `BorrowingScreen` picks one of three
 * bodies: loading spinner, error with retry, or the full content. The order of checks is
 * `isLoading` first, then `hasError`. The full content shows, in order, the total balance, a
 * breakdown bar, three account cards, the alerts section and optional offers, with a footer that
 * stays outside the scrolling area. Alert selection is the only state held here. Picking an alert
 * card stores it locally, which opens a modal sheet with its details, and dismissing the sheet or
 * tapping back clears it again.
 */
package app.borrowing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertDetail
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse
import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts
import app.accountcard.PoweredByTransUnion
import app.renravia.CreditFileAlertDetailScreen
import app.resources.R
import app.theme2.AppColors
import app.theme2.ColorPalette
import app.theme2.Typography
import app.theme2.elevation
import app.ui.composables.BorrowingHeader
import app.ui.composables.ErrorContent
import app.ui.composables.LoadingIndicator
import app.ui.composables.OffersSection
import app.ui.composables.cardShadow

/**
 * Three fixed alert responses with ids 1 to 3, each carrying exactly one detail entry and the same
 * reported date.
 */
private val alerts = listOf(
    CreditFileAlertResponse(
        alertId = 1,
        imageUrl = "https://sit.api.example/mobile-app/images/dashboard/credit-monitor/alert-new-account.svg",
        details = listOf(CreditFileAlertDetail("creditFileAlertDetailTitle", "creditFileAlertDetailBody")),
        alertCategory = "A new credit card has been added to your credit file",
        alertDescription = "alertDescription",
        reportedOn = "1 Dec 2023"
    ),
    CreditFileAlertResponse(
        alertId = 2,
        imageUrl = "image-url",
        details = listOf(CreditFileAlertDetail("creditFileAlertDetailTitle", "creditFileAlertDetailBody")),
        alertCategory = "alertCategory",
        alertDescription = "alertDescription",
        reportedOn = "1 Dec 2023"
    ),
    CreditFileAlertResponse(
        alertId = 3,
        imageUrl = "image-url",
        details = listOf(CreditFileAlertDetail("creditFileAlertDetailTitle", "creditFileAlertDetailBody")),
        alertCategory = "alertCategory",
        alertDescription = "alertDescription",
        reportedOn = "1 Dec 2023"
    )
)

/**
 * Fixed-height (100dp) tappable alert card that passes its own response back through `onClick`.
 * The caller's modifier is applied first, so outer padding or width from the caller sits outside
 * the shadow, background and click area. The test tag is built from the id, so alert 2 gets
 * "alert_2".
 */
@Composable
private fun AlertItem(
    response: CreditFileAlertResponse,
    onClick: (CreditFileAlertResponse) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .height(100.dp)
            .cardShadow(elevation = 8.dp)
            .background(
                Color.LightGray,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onClick(response) }
            .testTag("alert_${response.alertId}")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes this column take whatever width is left after the 8dp spacer and
            // the 32dp arrow box, so long category text wraps instead of pushing the arrow off the
            // card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(text = response.alertCategory, style = Typography.title3)
                // The weighted spacer takes the leftover vertical space, pushing the reported date
                // down toward the bottom of the card, away from the category.
                Spacer(Modifier.weight(1f))
                Text(
                    text = response.reportedOn,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = Typography.title3
                )
            }

            Spacer(Modifier.size(8.dp))

            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.onPrimary, shape = RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The null content description marks the arrow as decorative, so accessibility
                // services skip it and only the card's text is announced.
                Icon(
                    painter = painterResource(R.drawable.arrow),
                    null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }
}

/**
 * Lays out the alerts when loading succeeded. The title is formatted with `alertCount`, so a count
 * of 3 passes 3 into the `alertsTitle` string resource.
 */
@Composable
private fun AlertSectionContent(
    alertState: BorrowingState.SuccessState,
    onAlertSelected: (CreditFileAlertResponse) -> Unit
) {
    Text(
        text = stringResource(R.string.alertsTitle, alertState.alertCount),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = Typography.subhead
    )
    Spacer(Modifier.height(16.dp))
    // Only a count of exactly 1 gets a single full-width card. Every other count, including 0,
    // goes to the horizontal list.
    if (alertState.alertCount == 1) {
        AlertItem(
            response = alertState.alerts.first(),
            onClick = onAlertSelected,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    } else {
        // The content padding, rather than a modifier padding, lets the cards scroll to the screen
        // edges while the first and last cards still rest 16dp in.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each card is fixed at 300dp wide so that neighbouring cards peek in from the side of
            // the row.
            items(alertState.alerts) { response ->
                AlertItem(
                    response = response,
                    onClick = onAlertSelected,
                    modifier = Modifier.width(300.dp)
                )
            }
        }
    }
}

/**
 * Chooses the alerts body from the four `BorrowingState` cases. Every case gets the same 32dp gap
 * above it.
 */
@Composable
private fun AlertsSection(
    alertStatus: BorrowingState,
    onReloadAlerts: () -> Unit,
    onAlertSelected: (CreditFileAlertResponse) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        when (alertStatus) {
            // The three object states are matched by equality. `SuccessState` is matched with
            // `is`, so it is smart-cast and its count and list can be read.
            BorrowingState.EmptyState -> AlertsSectionEmpty()
            BorrowingState.ErrorState -> AlertsSectionError(onReloadAlerts)
            BorrowingState.LoadingState -> AlertsSectionLoading()
            is BorrowingState.SuccessState -> AlertSectionContent(alertStatus, onAlertSelected)
        }
    }
}

/**
 * Shown when loading succeeded with no alerts: a title and a muted body line, both inset 16dp.
 */
@Composable
private fun AlertsSectionEmpty() {
    Text(
        text = stringResource(R.string.noAlertsTitle),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = Typography.subhead
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.noAlertsBody),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = Typography.body2
    )
}

/**
 * Error card in which the whole 100dp box acts as the retry button and calls `onRetry` on tap.
 */
@Composable
private fun AlertsSectionError(onRetry: () -> Unit) {
    Text(
        text = stringResource(R.string.alertsSectionTitle),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = Typography.subhead
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Modifier order matters here. The first horizontal padding keeps the shadow, background and
    // tap area 16dp from the edges. The last padding only insets the text, so taps near the card's
    // border still trigger a retry.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(100.dp)
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(8.dp))
            .background(Color.LightGray, RoundedCornerShape(8.dp))
            .clickable(onClick = onRetry)
            .padding(16.dp)
    ) {
        Column {
            Text(
                text = stringResource(R.string.alertsErrorMessage),
                style = Typography.title3
            )
            // The weighted spacer separates the error message from the retry prompt, pushing the
            // prompt toward the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.alertsRetry),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = Typography.title3
            )
        }
    }

}

/**
 * Loading placeholder that reuses the error state's title and a 100dp box, the same height as an
 * alert card.
 */
@Composable
private fun AlertsSectionLoading() {
    Text(
        text = stringResource(R.string.alertsSectionTitle),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = Typography.subhead
    )
    Spacer(modifier = Modifier.height(16.dp))
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(100.dp)
            .fillMaxWidth()
            .background(AppColors.loadingBackground, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}

/**
 * Main body of the screen. The outer column splits into a weighted scrolling area and a footer, so
 * the footer stays pinned at the bottom while everything else scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BorrowingContent(
    uiState: BorrowingUiState,
    alertStatus: BorrowingState,
    onReloadAlerts: () -> Unit,
    onIncludeMortgagesChanged: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    topPadding: Dp = 0.dp,
    onProductTapped: (BorrowingProducts) -> Unit
) {
    // Holds the alert whose detail sheet is open, or null when none is open. Because it uses
    // `remember`, not `rememberSaveable`, the selection is lost if the activity is recreated.
    var selectedAlert by remember { mutableStateOf<CreditFileAlertResponse?>(null) }

    // Detail sheet for the alert picked in the alerts section
    selectedAlert?.let { alert ->
        ModalBottomSheet(
            onDismissRequest = { selectedAlert = null },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = MaterialTheme.elevation.bottomSheet,
            contentWindowInsets = {
                WindowInsets(0, 0, 0, BottomSheetDefaults.windowInsets.getBottom(LocalDensity.current))
            },
        ) {
            // Both sheet dismissal and the detail screen's back action reset `selectedAlert` to
            // null, which removes the sheet on the next recomposition. Links inside the detail
            // screen are forwarded to the screen's `onLinkClicked`.
            CreditFileAlertDetailScreen(alert, onScreenViewed = {}, onBackTapped = { selectedAlert = null }, onLinkTapped = onLinkClicked)
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .testTag("borrowingScreenRoot"),
    ) {
        // The top padding is applied after `verticalScroll`, so the space reserved for the top bar
        // belongs to the scrolled content and scrolls away with it.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(top = topPadding),
        ) {
            Column(
                modifier =
                    Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                // Loading is always false here because the screen-level loading case never reaches
                // this composable.
                totalBorrowingBalance(
                    formattedTotal = uiState.totalBorrowingBalance,
                    isLoading = false,
                )

                Spacer(modifier = Modifier.height(16.dp))

                borrowingBreakdownBar(
                    creditCardsPercentage = uiState.creditCardsPercentage,
                    loansPercentage = uiState.loansPercentage,
                    mortgagesPercentage = uiState.mortgagesPercentage,
                    hasBalance = uiState.hasBalance,
                    includeMortgagesInTotal = uiState.includeMortgagesInTotal,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Each account card is tappable only while `isBorrowingProductsEnabled` is true.
                // When it is false, taps are ignored and `onProductTapped` is never called.
                borrowingAccountCard(
                    accountType = AccountType.CREDIT_CARDS,
                    label = stringResource(R.string.creditCards),
                    total = uiState.creditCards.balance,
                    count = uiState.creditCards.accountCount,
                    icon = R.drawable.creditCards,
                    backgroundColor = ColorPalette.credit,
                    modifier = Modifier.clickable(enabled = uiState.isBorrowingProductsEnabled) {
                        onProductTapped(BorrowingProducts.CREDIT_CARDS)
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))

                borrowingAccountCard(
                    accountType = AccountType.LOANS,
                    label = stringResource(R.string.loans),
                    total = uiState.loans.balance,
                    count = uiState.loans.accountCount,
                    icon = R.drawable.loans,
                    backgroundColor = ColorPalette.loans,
                    modifier = Modifier.clickable(enabled = uiState.isBorrowingProductsEnabled) {
                        onProductTapped(BorrowingProducts.LOANS)
                    },
                )

                // When the toggle is hidden, a 16dp spacer keeps the same gap used between the
                // credit card and loan cards.
                if (uiState.showIncludeMortgagesToggle) {
                    includeMortgagesToggle(
                        isChecked = uiState.includeMortgagesInTotal,
                        onCheckedChange = onIncludeMortgagesChanged,
                    )
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The mortgage card changes colour to show whether mortgages are counted in the
                // total. It stays tappable either way.
                borrowingAccountCard(
                    accountType = AccountType.MORTGAGES,
                    label = stringResource(R.string.mortgages),
                    total = uiState.mortgages.balance,
                    count = uiState.mortgages.accountCount,
                    icon = R.drawable.mortgages,
                    backgroundColor =
                        if (uiState.includeMortgagesInTotal) {
                            ColorPalette.mortgages
                        } else {
                            ColorPalette.mortgagesExcluded
                        },
                    modifier = Modifier.clickable(enabled = uiState.isBorrowingProductsEnabled) {
                        onProductTapped(BorrowingProducts.MORTGAGES)
                    },
                )

                Spacer(modifier = Modifier.height(24.dp))
            }

            // Placed outside the horizontally padded column so the alerts section can apply its
            // own 16dp insets and let its horizontal list run edge to edge.
            AlertsSection(
                alertStatus = alertStatus,
                onReloadAlerts = onReloadAlerts,
                onAlertSelected = { alert -> selectedAlert = alert },
            )

            // The offers block and both of its 24dp spacers appear only when at least one offer
            // exists, so an empty list adds no blank space.
            if (uiState.offers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                OffersSection(
                    title = R.string.offers,
                    offers = uiState.offers,
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // Sits below the weighted scroll column, so it stays visible however long the content is.
        BorrowingFooter()
    }
}

/**
 * Full-screen centred spinner with no footer. It uses the same root test tag as the other bodies,
 * so tests can find the root whatever state is shown.
 */
@Composable
private fun BorrowingLoadingContent() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("borrowingScreenRoot"),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()
    }
}

/**
 * The error content takes all height except the footer's, keeping the footer at the bottom as in
 * the loaded content.
 */
@Composable
private fun BorrowingErrorContent(onRetry: () -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("borrowingScreenRoot"),
    ) {
        Box(modifier = Modifier.weight(1f)) {
            ErrorContent(
                onRetryClicked = onRetry
            )
        }

        BorrowingFooter()
    }
}


/**
 * Full-width bar with a hairline divider on top, then the imported attribution composable aligned
 * to the end with a 16dp end inset.
 */
@Composable
private fun BorrowingFooter() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
    ) {
        HorizontalDivider(thickness = Dp.Hairline, color = AppColors.divider)

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 16.dp, bottom = 8.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            PoweredByTransUnion()
        }
    }
}

/**
 * Entry composable for the screen. The caller owns all state and receives every user action
 * through the callbacks. `onLinkClicked` and `onRetry` default to no-ops.
 */
@Composable
fun BorrowingScreen(
    uiState: BorrowingUiState,
    alertStatus: BorrowingState,
    onReloadAlerts: () -> Unit,
    onBackPressed: () -> Unit,
    onIncludeMortgagesChanged: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    onProductTapped: (BorrowingProducts) -> Unit
) {
    // Always enabled, so the system back gesture is routed to `onBackPressed`, the same action as
    // the header's back arrow.
    BackHandler(enabled = true) { onBackPressed() }

    Surface(color = MaterialTheme.colorScheme.background) {
        Scaffold(
            topBar = {
                BorrowingHeader(
                    Modifier.testTag("borrowingHeader"),
                    stringResource(R.string.borrowingTitle),
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(R.string.back),
                    onBackPressed
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.systemBars,
        ) { paddingValues ->
            when {
                // `isLoading` is checked first, so the spinner wins even when `hasError` is also
                // true. The spinner ignores the scaffold padding and centres in the full
                // container.
                uiState.isLoading -> BorrowingLoadingContent()
                // The error body applies all scaffold padding, so it sits between the top bar and
                // the bottom inset.
                uiState.hasError -> Box(Modifier.padding(paddingValues)) { BorrowingErrorContent(onRetry = onRetry) }
                else -> Box(Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
                    BorrowingContent(
                        uiState = uiState,
                        alertStatus = alertStatus,
                        onReloadAlerts = onReloadAlerts,
                        onIncludeMortgagesChanged = onIncludeMortgagesChanged,
                        onLinkClicked = onLinkClicked,
                        topPadding = paddingValues.calculateTopPadding(),
                        onProductTapped = onProductTapped
                    )
                }
            }
        }
    }
}
