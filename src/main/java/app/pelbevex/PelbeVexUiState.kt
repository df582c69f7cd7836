/*
 * Holds the screen's UI state, whose defaults are the Overview screen, both feature flags off,
 * both visibility fields Invisible, and zero alert and factor counts.
 */
package app.pelbevex

import app.ui.composables.Visibility

data class PelbeVexUiState(
    val currentScreen: ScoreSection = ScoreSection.Overview,
    val isFullCreditReportFutureCXEnabled: Boolean = false,
    val isBorrowingEnabled: Boolean = false,
    val globalChatAgentUiState: Visibility = Visibility.Invisible,
    val aiSearchUiState: Visibility = Visibility.Invisible,
    val alertCount: Int = 0,
    val factorsCount: Int = 0,
)
