/*
 * Holds one product entry: its title, drawable icon, destination string, optional description,
 * channel and analytics button data.
 */
package app.morefrom

import analytics.JourneyButton
import androidx.annotation.DrawableRes
import com.dalmefen.phoenix.domain.channel.Channel

data class MoreFromItem(
    override val title: String,
    @DrawableRes
    val imageRes: Int,
    override val destination: String,
    val itemDescription: String? = null,
    val channel: Channel,
    private val analyticsComponent: JourneyButton,
) : MoreFromAppItem
