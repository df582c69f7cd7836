/*
 * Sealed root for address retrieval outcomes: AddressResult, AddressFailure or
 * AddressConnectionFailure.
 */
package address.lookup

sealed class AddressLookupSupport
