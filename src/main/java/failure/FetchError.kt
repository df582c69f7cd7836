/*
 * Fetch failure kinds, as Throwables so they fit inside Result.failure.
 */
package failure

sealed class FetchError : Throwable() {
    data object Service : FetchError()
    data object Network : FetchError()

    data class Unknown(val exception: Throwable?) : FetchError()
}
