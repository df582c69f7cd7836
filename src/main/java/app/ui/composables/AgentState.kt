/*
 * Defines the three possible agent states: disabled, idle and loading.
 */
package app.ui.composables

sealed class AgentState {
    data object Disabled : AgentState()
    data object Idle : AgentState()
    data object Loading : AgentState()
}
