/*
 * Shows the see-all merchants flow inside a ComposeView, passing it an offer list and a minimum
 * redeemable amount held in delegated properties. newInstance sets both properties on a new
 * fragment, and onCreateView reads them when it builds the Compose content.
 */
package app.rewards.seeallmerchants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.cashback.CashbackOffer
import app.resources2.listArgument
import app.resources2.stringArgument

class SeeAllCashbackMerchantsFragment : Fragment() {
  
  /**
   * Defaults to an empty list and an empty string if newInstance did not set a value.
   */
  private var cashbackOffers by listArgument<CashbackOffer>(emptyList())
  private var minimumRedeemableAmount by stringArgument("")
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ComposeView(requireContext()).apply { setContent {
    SeeAllCashbackMerchantsNavHost(cashbackOffers, minimumRedeemableAmount)
  } }
  
  companion object {
    fun newInstance(
      cashbackOffers: List<@JvmSuppressWildcards CashbackOffer>,
      minimumRedeemableAmount: String
    ): SeeAllCashbackMerchantsFragment = SeeAllCashbackMerchantsFragment().apply {
      // The `this@apply` qualifier is needed because the parameters share the properties' names,
      // so an unqualified name would refer to the read-only parameter.
      this@apply.cashbackOffers = cashbackOffers
      this@apply.minimumRedeemableAmount = minimumRedeemableAmount
    }
  }
}
