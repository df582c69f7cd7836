/*
 * Describes one retailer's cashback offer as a Parcelable value, so it can be passed through
 * Android bundles.
 */
package app.cashback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashbackOffer(
    val merchantId: String,
    val name: String,
    val offerUrl: String,
    val logoUrl: String,
    val cashbackPercent: String,
    val terms: List<String?>,
    val tracksOnAndroid: Boolean,
) : Parcelable
