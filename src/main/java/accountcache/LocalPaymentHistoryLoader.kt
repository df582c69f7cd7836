package accountcache

/** The in-memory account cache, under the name the report module uses. */
typealias LocalPaymentHistoryLoader = AccountCacheImpl
