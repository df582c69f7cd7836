package paymenthistory

import androidx.navigation.NavGraphBuilder

/**
 * Adds the payment history screen to the full credit report graph: a month opens its details,
 * back leaves the screen.
 */
fun NavGraphBuilder.addPaymentHistoryRoute(
    onNavigateToPaymentHistoryDetails: (Int, String) -> Unit,
    onNavigateToOffers: () -> Unit
) = paymentHistoryRoute(
    goToPaymentHistoryDetails = onNavigateToPaymentHistoryDetails,
    onBackTapped = onNavigateToOffers
)
