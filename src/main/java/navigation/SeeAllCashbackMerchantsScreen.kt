/*
 * Destination listing the given cashback offers with one shared minimum redeemable amount string.
 */
package navigation

import app.cashback.CashbackOffer

data class SeeAllCashbackMerchantsScreen(
  val cashbackOffers: List<CashbackOffer>,
  val minimumRedeemableAmount: String
) : Screen()
