package app.savings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells the savings screen to go back to its home (which loads the status again): refresh raises
 * the flag, and the screen clears it with resetState once it has navigated.
 */
class SavingsViewModel : ViewModel() {
    private val refreshRequested = MutableStateFlow(false)
    val visibleFlow: StateFlow<Boolean> = refreshRequested.asStateFlow()

    fun refresh() {
        refreshRequested.value = true
    }

    fun resetState() {
        refreshRequested.value = false
    }
}
