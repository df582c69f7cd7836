/*
 * Keeps a fixed list of cashback offers and exposes two state flows: the current search text and
 * the offers whose name contains that text, ignoring case. Each call to filterOffers updates both
 * flows together. The companion factory exists because the constructor takes the offer list as an
 * argument.
 */
package app.rewards.seeallmerchants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cashback.CashbackOffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CashbackMerchantsViewModel(
  private val cashbackOffers: List<CashbackOffer>
) : ViewModel() {
  
  private val _query = MutableStateFlow("")
  val query: StateFlow<String> = _query
  
  /**
   * Starts with the full list, which matches what an empty query would give, since every name
   * contains the empty string.
   */
  private val _filteredOffers = MutableStateFlow(cashbackOffers)
  val filteredOffers: StateFlow<List<CashbackOffer>> = _filteredOffers
  
  fun filterOffers(input: String) {
    _query.value = input
    // Filters from the original list each time rather than the previous result, so deleting
    // characters widens the results again; for example, "fee" matches "Coffee Bar".
    _filteredOffers.value = cashbackOffers.filter { cashbackOffer ->
      cashbackOffer.name.contains(input, ignoreCase = true)
    }
  }
  
  companion object {
    fun createFactory(cashbackOffers: List<CashbackOffer>): ViewModelProvider.Factory =
      CashbackMerchantsViewModelFactory(
        cashbackOffers
      )
    
    private class CashbackMerchantsViewModelFactory(
      private val cashbackOffers: List<CashbackOffer>
    ) : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>) =
        CashbackMerchantsViewModel(
          cashbackOffers
        ) as T
    }
  }
}
