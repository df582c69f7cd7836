package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [action] each time the current lifecycle owner reaches [event] while this composable is in
 * the composition. The latest [action] is used, so recomposing with a new lambda does not
 * re-register the observer.
 */
@Composable
private fun OnLifecycleEvent(event: Lifecycle.Event, action: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentAction by rememberUpdatedState(action)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, received ->
            if (received == event) currentAction()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Runs [action] on every ON_RESUME of the screen (including the first one). */
@Composable
fun OnResume(action: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_RESUME, action)

/** Runs [action] on every ON_PAUSE of the screen. */
@Composable
fun OnPause(action: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_PAUSE, action)

/** Runs [action] on every ON_START of the screen. */
@Composable
fun OnStartEffect(action: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_START, action)

/** Runs [action] on every ON_STOP of the screen. */
@Composable
fun OnStopEffect(action: () -> Unit) = OnLifecycleEvent(Lifecycle.Event.ON_STOP, action)

/** Reports the screen through [action] on every resume, as [OnResume]. */
@Composable
fun AnalyticsScreen(action: () -> Unit) = OnResume(action)
