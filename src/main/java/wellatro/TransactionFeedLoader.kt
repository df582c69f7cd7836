package wellatro

/**
 * The wella tro detail use case under the name the report module builds it by.
 */
typealias TransactionFeedLoader = wn.WellaTroDetailFetcher
