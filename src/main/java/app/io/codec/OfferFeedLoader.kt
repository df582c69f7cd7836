package app.io.codec

/**
 * The linked address details use case under the name the report module builds it by.
 */
typealias OfferFeedLoader = LinkedAddressDetailRepository
