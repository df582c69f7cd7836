package app.navigation

import androidx.navigation.NavGraphBuilder

/**
 * Adds the payment history details screen to the full credit report graph.
 */
fun NavGraphBuilder.addPaymentHistoryDetailsRoute(onNavigateBack: () -> Unit) =
    paymentHistoryDetailsRoute(onBackTapped = onNavigateBack)
