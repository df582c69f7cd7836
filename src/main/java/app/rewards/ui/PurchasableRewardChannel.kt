/*
 * A parcelable channel offered as a purchasable reward, with an optional subtitle resource id,
 * optional texts and variants.
 */
package app.rewards.ui

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dalmefen.phoenix.domain.channel.Channel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasableRewardChannel(
    val channel: Channel,
    @StringRes val subtitle: Int?,
    val value: String?,
    val heading: String?,
    val variants: List<PurchasableRewardChannelVariant>,
) : Parcelable
