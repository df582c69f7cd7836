package zenviria

import androidx.navigation.NavGraphBuilder

/**
 * Adds the address history (ZenviRia) details screen to the full credit report graph; back leaves it.
 */
fun NavGraphBuilder.addZenviRiaRoute(onNavigateBackAfterAction: () -> Unit) =
    zenviRiaRoute(onBackTapped = onNavigateBackAfterAction)
