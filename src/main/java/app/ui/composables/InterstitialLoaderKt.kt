/*
 * Plays a Lottie animation loaded from a raw resource and calls onAnimationComplete on a fixed
 * 3000 ms timer that does not depend on the animation. The loaded composition feeds both the
 * progress animation and the drawing call, and it stays null until loading finishes.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@Composable
fun InterstitialLoader(
    modifier: Modifier = Modifier,
    iterations: Int,
    onAnimationComplete: () -> Unit,
) {
    val adState = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.interstitial_loader))
    // The iterations value sets how many full passes the progress makes, but completion is
    // reported by the timer below and not when these passes end.
    val animatedValue = animateLottieCompositionAsState(getAdState(adState), iterations = iterations)

    // Report completion after a fixed delay, independent of the animation itself
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition. If the composable leaves
        // before 3000 ms, the coroutine is cancelled and the callback never fires.
        delay(3000)
        onAnimationComplete()
    }

    val state = getAdState(adState)
    // Progress is passed as a lambda, so the animated value is read when drawing rather than
    // during composition.
    LottieAnimation(composition = state, progress = { readAnimatedValue(animatedValue) }, modifier = modifier)
}

private fun getAdState(state: LottieCompositionResult): LottieComposition? = state.value

private fun getAnimatedValue(state: LottieAnimationState): Float = state.value

private fun readAnimatedValue(state: LottieAnimationState): Float = getAnimatedValue(state)
