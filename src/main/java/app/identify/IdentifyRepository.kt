/*
 * Sends identify requests off the caller's thread. Each call launches a coroutine on the injected
 * dispatcher. That coroutine loads the device profile, puts it into the request as its user
 * device, and hands the request and callback to the web service.
 */
package app.identify

import com.dalmefen.phoenix.domain.IdentifyRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.ProfileLoader

class IdentifyRepository(
        private val webService: IdentifyWebService,
        private val fingerprintRepository: ProfileLoader,
        private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : IdentifyHandler {
    override fun identify(identifyRequest: IdentifyRequest, callback: (IdentifyResponse) -> Unit) {
        // A new scope is made for each call and kept nowhere, so nothing here can cancel the
        // launched work once it starts.
        CoroutineScope(dispatcher).launch {
            // The request is sent with the device fingerprint attached
            webService.identify(
                    identifyRequest.copy(userDevice = IdentifyRequest.IdentifyUserDevice(
                            fingerprintRepository.loadProfile()
                    )),
                    callback
            )
        }
    }
}
