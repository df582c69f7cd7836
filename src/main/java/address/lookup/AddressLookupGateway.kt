/*
 * Forwards address retrieval and postcode searches unchanged to the wrapped AddressLookupService,
 * passing each caller's callback straight through with no handling of its own.
 */
package address.lookup

class AddressLookupGateway(private val addressLookupWebService: AddressLookupService) : AddressLookup {

    override fun retrieve(id: String, callback: (AddressLookupSupport) -> Unit) {
        addressLookupWebService.retrieve(id, callback)
    }

    override fun findByPostcode(postcode: String, callback: (PostcodeLookupSupport) -> Unit) {
        addressLookupWebService.findByPostcode(postcode, callback)
    }

}
