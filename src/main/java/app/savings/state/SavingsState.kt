/*
 * A closed set of savings states, each a singleton object, so a when over them can be exhaustive.
 */
package app.savings.state

sealed class SavingsState {
    object Activated : SavingsState()
    object Cancelled : SavingsState()
    object Closed : SavingsState()
    object Deactivated : SavingsState()
    object Rejected : SavingsState()
    object Pending : SavingsState()
    object Other : SavingsState()
}
