package signin

import registration.PrePopulationResult

/** Gives the data that pre-fills registration, with an address. */
interface PrePopAddressService {

    suspend fun fetchPrePopAddress(): PrePopulationResult
}
