package app.rewards.ui

/**
 * What the club hub shows in place of its content: nothing yet (idle), the content, or the error
 * of the last wallet load (each error screen offers a retry).
 */
sealed class HubScreenState {
    data object IdleState : HubScreenState()
    data object ContentState : HubScreenState()
    data object NetworkErrorState : HubScreenState()
    data object ServiceErrorState : HubScreenState()
}
