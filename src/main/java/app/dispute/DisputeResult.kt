package app.dispute

/**
 * Class representing the result of a dispute request.
 * Is either a failure at the network layer [Failure] or success [Success] with a body or [HttpError]
 * Denotes an unsuccessful response but communicated by HTTP code
 */
sealed class DisputeResult {
    /**
     * Only Success carries data; Failure and HttpError are singletons without details.
     */
    data class Success(val body: String, val url: String) : DisputeResult()
    object Failure : DisputeResult()
    object HttpError : DisputeResult()
}
