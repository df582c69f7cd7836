package app.state

/**
 * The result of checking a password before it is sent: [LoadingState] lets the request go ahead,
 * [ClosedState] means it is too short (or empty) and [OpenState] that it is too long. Each case is
 * a single instance, so callers can compare by identity.
 */
sealed class ActionResult

object LoadingState : ActionResult()

object ClosedState : ActionResult()

object OpenState : ActionResult()
