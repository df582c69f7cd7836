/*
 * Keeps the selected page as observable int state, seeded from the route's tab and replaced by
 * each updateCurrentPage call.
 */
package app.config.flags

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import creditreport.navigation.FullCreditReport

class PageViewModel(route: FullCreditReport) : ViewModel() {
  val pageState = mutableIntStateOf(0)

  init {
    pageState.intValue = route.tab
  }

  /**
   * Rebuilds the route from saved navigation arguments.
   */
  constructor(
    savedStateHandle: SavedStateHandle
  ) : this(
    savedStateHandle.toRoute<FullCreditReport>()
  )

  fun updateCurrentPage(page: Int) {
    pageState.intValue = page
  }
}
