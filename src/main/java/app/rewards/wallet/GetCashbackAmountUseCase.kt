/*
 * Reads the cashback balance, the pending cashback and the minimum cashback value from a
 * successfully loaded wallet.
 */
package app.rewards.wallet

import app.rewards.ClubState

class GetCashbackAmountUseCase(
    private val walletRepository: WalletRepository
) {
    suspend fun execute(): GetCashbackAmountUseCaseResult {
        // A failed load is rethrown, and any non-Success state makes the cast throw.
        // minimumCashbackValue is passed in the minimumCashback position.
        val wallet = walletRepository.loadWallet().getOrThrow() as ClubState.Success
        return GetCashbackAmountUseCaseResult(
            wallet.cashbackBalance,
            wallet.cashbackPending,
            wallet.minimumCashbackValue
        )
    }
}
