package address.lookup

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.address.PostcodeLookupItem

/** The full address that was retrieved. */
data class AddressResult(val address: Address) : AddressLookupSupport()

/** The service answered with an error or without a body. */
data object AddressFailure : AddressLookupSupport()

/** The request failed before an answer came (e.g. no network). */
data object AddressConnectionFailure : AddressLookupSupport()

/** The addresses found for the postcode; possibly none. */
data class PostcodeResult(val items: List<PostcodeLookupItem>) : PostcodeLookupSupport()

/** The service answered with an error or without a body. */
data object PostcodeFailure : PostcodeLookupSupport()

/** The request failed before an answer came (e.g. no network). */
data object PostcodeConnectionFailure : PostcodeLookupSupport()
