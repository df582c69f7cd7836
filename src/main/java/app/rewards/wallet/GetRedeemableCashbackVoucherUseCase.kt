/*
 * Picks the redeemable cashback voucher for the RewardsClub channel out of the loaded wallet. The
 * voucher is returned inside the result, or null if there is none.
 */
package app.rewards.wallet

import app.rewards.ClubState
import app.rewards.wallet2.RedeemableCashback
import com.dalmefen.phoenix.domain.channel.Channel

class GetRedeemableCashbackVoucherUseCase(
    private val walletRepository: WalletRepository
) {

    suspend fun execute(): GetCashbackRewardsVoucherUseCaseResult {
        val wallet = walletRepository.loadWallet().getOrThrow() as ClubState.Success
        // All three conditions must hold, and find keeps only the first match. A null voucher list
        // or no match leaves selectedString null.
        val selectedString = wallet.vouchers?.find { voucher ->
            voucher.channelId == Channel.RewardsClub.id && voucher.status == "REDEEMABLE" && voucher.type == "CASHBACK"
        }?.let { voucher -> RedeemableCashback(voucher.id, voucher.channelId, voucher.type, voucher.value) }
        return GetCashbackRewardsVoucherUseCaseResult(selectedString)
    }
}
