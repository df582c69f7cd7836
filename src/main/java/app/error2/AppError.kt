/*
 * Models app failures as Throwables; Unknown wraps an optional cause.
 */
package app.error2

sealed class AppError : Throwable() {
    data object Network : AppError()

    data object Service : AppError()

    data class Unknown(val exception: Throwable?) : AppError()
}
