package wellatro

/** Loads one financial connection (associate) of the credit report: the loader behind [wn.WellaTroDetailSource]. */
typealias TransactionFeedLoader = wn.WellaTroDetailFetcher
