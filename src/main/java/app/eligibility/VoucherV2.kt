/*
 * Parcelable voucher display model: three strings, an optional Int icon, and its VoucherState.
 */
package app.eligibility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherV2(
  val title: String,
  val value: String,
  val body: String,
  val icon: Int?,
  val voucherState: VoucherState,
) : Parcelable
