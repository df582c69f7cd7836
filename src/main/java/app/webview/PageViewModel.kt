/*
 * Holds web-page state for a screen as two flows. One-off fetch requests go out through a shared
 * flow, and the current load result is kept in a state flow that starts as Loaded. setError and
 * clearError switch that state between a failure and Loaded.
 */
package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PageViewModel : ViewModel() {
    /**
     * With no replay or buffer, an emit made while nothing is collecting is dropped, so collectors
     * must be active before loadInitialState runs.
     */
    private val fetchRequests = MutableSharedFlow<FetchState>()
    val state: SharedFlow<FetchState> = fetchRequests.asSharedFlow()

    /**
     * Starts as Loaded, so collectors see no error until setError is called.
     */
    private val mutableState = MutableStateFlow<LoadState>(LoadState.Loaded)
    val stateFlow: StateFlow<LoadState> = mutableState.asStateFlow()


    fun loadInitialState() {
        viewModelScope.launch {
            fetchRequests.emit(FetchState.InitialState)
        }
    }

    fun setError(error: LoadState.LoadFailure) {
        mutableState.value = error
    }

    fun clearError() {
        mutableState.value = LoadState.Loaded
    }
}
