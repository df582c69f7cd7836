/*
 * Sealed state for an activity sheet; NoActivityYetSheet is its only case.
 */
package app.rewards.ui

sealed class ActivitySheetState {
    data object NoActivityYetSheet : ActivitySheetState()
}
