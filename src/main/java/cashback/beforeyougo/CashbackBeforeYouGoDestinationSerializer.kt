/*
 * Marker object serialized under a fixed name, serving as a type-safe navigation destination.
 */
package cashback.beforeyougo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.rewards.club.ui.activeuser.cashback.beforeyougo.CashbackBeforeYouGoDestination")
internal object CashbackBeforeYouGoDestination
