/*
 * A parcelable variant of a reward channel. Only type and value are non-null.
 */
package app.rewards.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasableRewardChannelVariant(
    val type: String,
    val title: String?,
    val minimumSpend: String?,
    val value: String,
) : Parcelable
