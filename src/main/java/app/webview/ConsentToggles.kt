package app.webview

/**
 * The consent states that ConsentManager stores: Idle (no choice yet), Active (given) and
 * Inactive (refused).
 */
typealias Toggle = ToolbarBase
typealias Idle = IdleState
typealias Active = ActiveState
typealias Inactive = ClosedState
