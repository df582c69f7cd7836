package app.analytics

import androidx.navigation.NavGraphBuilder

/**
 * Adds the edit name screen to the full credit report graph: back leaves it, and dismissing the
 * saved dialog reports the successful save.
 */
fun NavGraphBuilder.addEditNameRoute(onNavigateBack: () -> Unit, onSaveSuccessful: () -> Unit) =
    editNameRoute(onBackTapped = onNavigateBack, onSaveSuccess = onSaveSuccessful)
