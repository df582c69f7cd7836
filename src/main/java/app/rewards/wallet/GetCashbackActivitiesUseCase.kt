/*
 * Turns the wallet's raw cashback activities into display-ready CashbackActivity items. The wallet
 * is loaded from the repository and must be a ClubState.Success. Each entry's status string is
 * mapped to a CashbackActivityState, and the result is wrapped in a
 * GetCashbackActivitiesUseCaseResult.
 */
package app.rewards.wallet

import app.channel.NumberFormatter
import app.rewards.ClubState

class GetCashbackActivitiesUseCase(
    private val walletRepository: WalletRepository,
    private val moneyFormatService: NumberFormatter
) {
    suspend fun execute(): GetCashbackActivitiesUseCaseResult {
        // A failed load is rethrown by getOrThrow, and any state other than ClubState.Success
        // makes the cast throw, so callers must expect exceptions here.
        val wallet = walletRepository.loadWallet().getOrThrow() as ClubState.Success
        return GetCashbackActivitiesUseCaseResult(
            wallet.cashbackActivities.orEmpty().map { ca ->
                val status = ca.status.mapStatus()
                // The constructor arguments are positional, so their order must match
                // CashbackActivity. The details flag comes from the mapped state's hasDetails, so
                // it stays consistent with the state shown.
                CashbackActivity(
                    ca.merchantName,
                    ca.imageUrl,
                    moneyFormatService.formatPercentage(ca.cashbackValue),
                    moneyFormatService.formatPercentage(ca.purchaseValue),
                    ca.transactionId,
                    ca.purchasedDate,
                    status,
                    status.hasDetails
                )
            }
        )
    }

    /**
     * Matching is exact and case-sensitive: "pending" or an empty string falls through to Unknown
     * rather than failing.
     */
    private fun String.mapStatus(): CashbackActivityState {
        return when (this) {
            "PENDING" -> CashbackActivityState.Pending
            "CONFIRMED" -> CashbackActivityState.Confirmed
            "REDEEMED" -> CashbackActivityState.Redeemed
            "DECLINED" -> CashbackActivityState.Declined
            else -> CashbackActivityState.Unknown
        }
    }
}
