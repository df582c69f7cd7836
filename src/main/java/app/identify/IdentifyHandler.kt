package app.identify

import com.dalmefen.phoenix.domain.IdentifyRequest

/**
 * Identifies the user from their details; the outcome goes to the callback instead of being
 * returned.
 */
interface IdentifyHandler {
    fun identify(identifyRequest: IdentifyRequest, callback: (IdentifyResponse) -> Unit)
}
