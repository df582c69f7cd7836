/*
 * Sealed root for postcode search outcomes: PostcodeResult, PostcodeFailure or
 * PostcodeConnectionFailure.
 */
package address.lookup

sealed class PostcodeLookupSupport
