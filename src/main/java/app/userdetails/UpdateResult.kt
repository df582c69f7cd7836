/*
 * Outcomes of a user details update: success, server rejection, or network failure.
 */
package app.userdetails

sealed class UpdateResult {
    object Success : UpdateResult()
    object ServerError : UpdateResult()
    object NetworkError : UpdateResult()
}
