package app.profile

import com.dalmefen.phoenix.domain.address.Address

/**
 * The addresses (properties) held in the user's profile.
 */
interface GetProfileAddresses {
    suspend fun fetch(): List<Address>
}
