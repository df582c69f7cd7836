package app.wellatro

import androidx.navigation.NavGraphBuilder

/**
 * Adds the financial connection (WellaTro) details screen to the full credit report graph.
 */
fun NavGraphBuilder.addWellaTroDetailsRoute(onBackToAlerts: () -> Unit) =
    wellaTroDetailsRoute(onBackTapped = onBackToAlerts)
