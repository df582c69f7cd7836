package home

/** One-off events of the home screen: an error to show, or a request to refresh the screen. */
sealed class HomeEvent {

    data class Error(val throwable: Throwable) : HomeEvent()

    data object RequestRefresh : HomeEvent()
}
