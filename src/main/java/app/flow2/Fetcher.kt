/*
 * Turns an action result into a FingerprintRepository.getDefaultPrimitive. The shared default
 * fetcher runs the action through the runner, maps the outcome with the result's config, and wraps
 * the mapped value together with the raw outcome.
 */
package app.flow2

import fetch.ActionResult
import fetch.FetchError
import fetch.FetchSuccess
import runner.ActionRunner

interface Fetcher {

    suspend operator fun invoke(s: ActionRunner, r: ActionResult): FingerprintRepository.getDefaultPrimitive<*, *>

    private object DefaultFetcher : Fetcher {
        override suspend fun invoke(s: ActionRunner, r: ActionResult): FingerprintRepository.getDefaultPrimitive<*, *> {
            return when (val resolved = s(r)) {
                is FetchSuccess -> FingerprintRepository.getDefaultPrimitive.Success(ChannelMapper.map(resolved.payload, r.config), resolved)
                is FetchError -> {
                    // A null error still yields a Failure, with a null mapped error, and the raw
                    // result is kept.
                    val err = resolved.error?.let { ChannelMapper.map(it, r.config) }
                    FingerprintRepository.getDefaultPrimitive.Failure(err, resolved)
                }
            }
        }
    }

    companion object {
        @JvmField
        val defaultFetcher: Fetcher = DefaultFetcher
    }

}
