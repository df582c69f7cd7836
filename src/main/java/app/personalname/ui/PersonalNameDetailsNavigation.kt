package app.personalname.ui

import androidx.navigation.NavGraphBuilder

/**
 * Adds the personal name details screen to the full credit report graph: back leaves it, edit
 * opens the edit name flow.
 */
fun NavGraphBuilder.addPersonalNameDetailsRoute(
    onNavigateFeedback: () -> Unit,
    onNavigateEditName: () -> Unit
) = personalNameDetailsRoute(onBackTapped = onNavigateFeedback, onEditNameTapped = onNavigateEditName)
