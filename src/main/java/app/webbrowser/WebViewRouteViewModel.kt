/*
 * Holds the bottom navigation animation state as a read-only StateFlow, starting at Reset, which
 * WebViewRoute collects.
 */
package app.webbrowser

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewRouteViewModel : ViewModel() {
    private val _status =
        MutableStateFlow<BottomNavigationAnimationState>(BottomNavigationAnimationState.Reset)
    val statusFlow: StateFlow<BottomNavigationAnimationState> = _status.asStateFlow()

    /**
     * Overwrites the current value; StateFlow emits nothing when the new status equals the current
     * one.
     */
    fun setStatus(status: BottomNavigationAnimationState) {
        _status.value = status
    }
}
