package app.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Calls [onError] with the error of each download failure the view model emits while [owner] is
 * at least started.
 */
fun DownloadViewModel.observeErrors(owner: LifecycleOwner, onError: (Throwable) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { result ->
                if (result is DownloadResult.DownloadFailure) onError(result.error)
            }
        }
    }
}
