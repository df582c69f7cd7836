/*
 * Carries an error's type, a label and an optional suspend callback.
 */
package app.melrilio

data class QuaviNorError(
    val errorType: QuaviNorErrorType,
    val actionLabel: String,
    val errorAction: (suspend () -> Unit)?,
)
