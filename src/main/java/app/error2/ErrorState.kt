/*
 * Pairs an error with a required dismiss handler and an optional action handler.
 */
package app.error2

data class ErrorState(
    val error: Throwable,
    val onDismissAction: (Throwable) -> Unit,
    val onErrorAction: ((Throwable) -> Unit)? = null
)
