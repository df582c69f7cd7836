package app.bravoto

import androidx.navigation.NavGraphBuilder

/**
 * Adds the BravoTo record details screen to the full credit report graph.
 */
fun NavGraphBuilder.registerRoute(onNavigateBackAfterDelete: () -> Unit) =
    bravoToRoute(onBackTapped = onNavigateBackAfterDelete)
