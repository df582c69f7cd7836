/*
 * Object key for the interstitial route; SerialName fixes its serialized name regardless of
 * package.
 */
package ps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.rewards.club.ui.activeuser.cashback.interstitial.CashbackInterstitialDestination")
public object InterstitialDestination
