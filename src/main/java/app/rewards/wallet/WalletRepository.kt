package app.rewards.wallet

import app.rewards.ClubState

/**
 * The user's rewards wallet (WalletRepositoryImpl).
 */
interface WalletRepository {
    /**
     * @param forceRefresh loads the wallet again rather than answering from the cache.
     */
    suspend fun loadWallet(forceRefresh: Boolean = false): Result<ClubState.Success>
}
