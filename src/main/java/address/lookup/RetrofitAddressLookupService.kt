/*
 * Implements AddressLookupService over Retrofit: each method builds the call, enqueues it
 * asynchronously and lets a callback class turn the response into a result.
 */
package address.lookup

class RetrofitAddressLookupService(private val service: AddressWebService) : AddressLookupService {

    override fun retrieve(id: String, callback: (AddressLookupSupport) -> Unit) {
        service.retrieve(id).enqueue(RetrieveAddressCallback(callback))
    }

    override fun findByPostcode(postcode: String, callback: (PostcodeLookupSupport) -> Unit) {
        service.findByPostcode(postcode).enqueue(PostcodeLookupCallback(callback))
    }

}
