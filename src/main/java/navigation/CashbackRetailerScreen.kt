/*
 * Destination for one cashback offer, with its minimum redeemable amount held as text.
 */
package navigation

import app.cashback.CashbackOffer

data class CashbackRetailerScreen(
  val cashbackOffer: CashbackOffer,
  val minimumRedeemableAmount: String
) : Screen()
