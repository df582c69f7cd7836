package app.rewards.wallet

/** Loads the wallet as the wallet and club hub screens show it (CashbackRewardsMapper). */
typealias GetWalletUseCase = CashbackRewardsMapper
