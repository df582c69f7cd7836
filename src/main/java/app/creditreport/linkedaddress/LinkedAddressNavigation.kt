package app.creditreport.linkedaddress

import androidx.navigation.NavGraphBuilder

/**
 * Adds the linked address details destination to the full credit report graph (see
 * [linkedAddressDetailsRoute]); back leads to [onBackToOffers].
 */
fun NavGraphBuilder.registerRoute(onBackToOffers: () -> Unit) =
    linkedAddressDetailsRoute(onBackTapped = onBackToOffers)
