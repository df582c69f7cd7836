/*
 * Hosts a Compose screen inside a classic Fragment. The offer and minimum redeemable amount sit in
 * delegate-backed properties that newInstance writes and onCreateView reads. Those values are
 * passed once into CashbackRetailerRoute.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.resources2.nullableParcelableArgument
import app.resources2.stringArgument

class CashbackRetailerFragment : Fragment() {

  /**
   * The delegate is given null as its fallback, so the route must accept a missing offer.
   */
  private var cashbackOffer: CashbackOffer? by
    nullableParcelableArgument(null)
  private var minimumRedeemableAmount: String by stringArgument("")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition with the fragment's view lifecycle, in onDestroyView, not when
      // the view detaches from the window.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        CashbackRetailerRoute(
          offer = cashbackOffer,
          minimumRedeemableAmount = minimumRedeemableAmount,
        )
      }
    }
  }

  companion object {
    fun newInstance(
      cashbackOffer: CashbackOffer,
      minimumRedeemableAmount: String,
    ): CashbackRetailerFragment {
      val fragment = CashbackRetailerFragment()
      // Writes through the same delegates that onCreateView later reads.
      fragment.cashbackOffer = cashbackOffer
      fragment.minimumRedeemableAmount = minimumRedeemableAmount
      return fragment
    }
  }
}
