/*
 * Parcelable states of a voucher; only Redeemable carries data, the RewardedVoucher it holds, so
 * the other states are singletons.
 */
package app.eligibility

import android.os.Parcelable
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import kotlinx.parcelize.Parcelize

sealed class VoucherState : Parcelable {

    @Parcelize
    object Inactive : VoucherState()

    @Parcelize
    object Pending : VoucherState()

    @Parcelize
    data class Redeemable(val voucher: RewardedVoucher) : VoucherState()

    @Parcelize
    object Used : VoucherState()

    @Parcelize
    object Expired : VoucherState()
}
