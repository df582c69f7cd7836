package app.home.summary

/** The home screen's wallet content service is the wallet balance fetcher. */
typealias ContentServiceImpl = WalletBalanceFetcher
