package app.analytics

import androidx.navigation.NavGraphBuilder

/** The edit-name destination under the name the full credit report's graph adds it with. */
fun NavGraphBuilder.addEditNameRoute(onNavigateBack: () -> Unit, onSaveSuccessful: () -> Unit) =
    editNameRoute(onBackTapped = onNavigateBack, onSaveSuccess = onSaveSuccessful)
