package address.lookup

/**
 * The address lookup endpoints of the backend. Implemented by [RetrofitAddressLookupService].
 */
interface AddressLookupService {
    fun retrieve(id: String, callback: (AddressLookupSupport) -> Unit)
    fun findByPostcode(postcode: String, callback: (PostcodeLookupSupport) -> Unit)
}
