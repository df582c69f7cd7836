/*
 * Identifies the user from a request and delivers the response through the callback.
 */
package app.identify

import com.dalmefen.phoenix.domain.IdentifyRequest

interface IdentifyCallback {
    fun identify(identifyRequest: IdentifyRequest, callback: (IdentifyResponse) -> Unit)
}
