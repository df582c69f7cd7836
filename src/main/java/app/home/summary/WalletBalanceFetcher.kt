/*
 * Loads the wallet and maps it to a RewardsState for the home summary. An inactive status gives
 * NotInClub, a missing wallet gives Error, and otherwise Success carries the balances. Only the
 * two wallet repository exceptions are mapped to Error. Any other exception passes up to the
 * caller.
 */
package app.home.summary

import app.rewards.wallet.WalletRepositoryImpl
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryServiceException

class WalletBalanceFetcher(private val walletRepository: WalletRepositoryImpl) : Querier {

    companion object {
        /**
         * This exposes the repository's MAX_SIZE under this class's name.
         */
        const val WALLET_CACHE_LIMIT = WalletRepositoryImpl.MAX_SIZE
    }

    override suspend fun query(): RewardsState {
        return try {
            // getOrThrow rethrows a failed result, so a service or network failure lands in the
            // catch blocks below.
            val walletState = walletRepository.loadWallet(true).getOrThrow()
            // Status is checked before the wallet's presence, so an inactive account with no
            // wallet yields NotInClub, not Error.
            if (!walletState.isStatusActive) return RewardsState.NotInClub

            walletState.wallet?.let { wallet ->
                val redeemable = wallet.redeemable
                val pending = wallet.pending
                // Lifetime adds redeemable, redeemed and processing, and leaves pending out: 10 +
                // 5 + 2 gives 17.
                val total = wallet.redeemable.add(wallet.redeemed).add(wallet.processing)
                RewardsState.Success(
                        redeemable = redeemable,
                        pending = pending,
                        lifetime = total,
                        canRedeem = walletState.canRedeem,
                        rewardChannels = walletState.rewardChannels.orEmpty())
            } ?: RewardsState.Error
        } catch (exc: WalletRepositoryServiceException) {
            RewardsState.Error
        } catch (exc: WalletRepositoryNetworkException) {
            RewardsState.Error
        }
    }
}
