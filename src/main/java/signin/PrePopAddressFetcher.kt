/*
 * Waits for the listener to deliver a pre-population result, then, if it is data without a
 * postcode, swaps in the first address from the profile.
 */
package signin

import app.profile.GetProfileAddresses
import registration.DateChangeListener
import registration.PrePopulationData
import registration.PrePopulationResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PrePopAddressFetcher(private val getProfileAddresses: GetProfileAddresses,
                           private val prePopAppService: DateChangeListener) : PrePopAddressService {

    override suspend fun fetchPrePopAddress(): PrePopulationResult {
        // Suspends until the registered handler fires and stays suspended if it never does; a
        // second firing would resume the continuation twice, which throws.
        val prePopResult = suspendCoroutine<PrePopulationResult> { continuation ->
            prePopAppService.setOnValueChanged {
                continuation.resume(it)
            }
        }
        return if (prePopResult is PrePopulationData) {
            // A null address, null postcode or empty postcode all trigger the profile lookup; if
            // the profile has no addresses, address becomes null.
            if (prePopResult.address?.postcode.isNullOrEmpty()) {
                val addresses = getProfileAddresses.fetch()
                prePopResult.copy(address = addresses.firstOrNull())
            } else {
                prePopResult
            }
        } else {
            prePopResult
        }
    }

}
