package address.lookup

/**
 * Address lookup for the address screens: find the addresses of a postcode, then retrieve the
 * full address of the one picked. Results arrive through the callbacks. Implemented by
 * [AddressLookupGateway].
 */
interface AddressLookup {
    fun retrieve(id: String, callback: (AddressLookupSupport) -> Unit)
    fun findByPostcode(postcode: String, callback: (PostcodeLookupSupport) -> Unit)
}
