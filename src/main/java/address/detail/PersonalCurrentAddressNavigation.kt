package address.detail

import androidx.navigation.NavGraphBuilder

/**
 * Adds the personal current address details screen to the full credit report graph.
 */
fun NavGraphBuilder.registerRoute(onNavigateBack: () -> Unit) =
    personalCurrentAddressDetailsRoute(onBackTapped = onNavigateBack)
