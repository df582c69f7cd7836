package networking

import app.resources2.ErrorHandler
import java.io.IOException

/**
 * Tells a network failure (no answer: the connection failed, timed out or broke off, which OkHttp
 * reports as an IOException) from any other failure of a call.
 */
class DefaultErrorHandler private constructor() : ErrorHandler {

    override fun handle(t: Throwable): Boolean = t is IOException

    companion object {
        @JvmField val instance = DefaultErrorHandler()
    }
}
