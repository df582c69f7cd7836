/*
 * Shows a full-screen lockout page built with Compose inside a Fragment. onCreateView returns a
 * ComposeView that renders OtpLockout, which draws a Lottie animation above a scrollable title and
 * message. OtpLockout passes status-bar changes on the host window to OnResume and OnPause. Each
 * time the fragment resumes, it also passes an OTP-failure key to the customer support component.
 */
package miravel

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.resources2.IdResourceIds
import app.resources2.ResourceIds2
import app.resources2.StyleResourceIds
import app.theme2.AppColors
import theme.AppTheme
import app.ui.composables.OnPause
import app.ui.composables.OnResume
import analytics.OnboardingKeys
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalmefen.phoenix.AppComponent

class OtpLockoutFragment : Fragment() {

  @Composable
  private fun OtpLockedOutAnimation() {
    // The composition loads from a raw resource, so lottieComposition.value stays null until
    // loading finishes. The animation state and LottieAnimation both read that same value.
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(StyleResourceIds.lockoutAnimation))
    // With default arguments the animation plays through once. Progress is passed as a lambda, so
    // each frame is read when drawn rather than during composition.
    val progress by animateLottieCompositionAsState(
      composition = lottieComposition.value
    )
    LottieAnimation(
      composition = lottieComposition.value,
      progress = { progress },
      modifier = Modifier.size(240.dp)
    )
  }

  @Composable
  private fun OtpLockout() {
    val view = LocalView.current
    val context = view.context
    // The safe cast gives null when the view's context is not an Activity, such as a wrapped
    // context. Both helpers below then do nothing because of window?.apply.
    val window = (context as? Activity)?.window

    // Edge-to-edge with a light status bar appearance while resumed, reset when paused
    fun applyLightStatusBar() {
      window?.apply {
        // Turning off decor fitting lets content draw behind the system bars. clearLightStatusBar
        // does not turn it back on; it only resets the icon appearance.
        WindowCompat.setDecorFitsSystemWindows(this, false)
        // A light status bar appearance means dark status-bar icons, which keep contrast against a
        // light background.
        val windowInsetsController = WindowInsetsControllerCompat(this, view)
        windowInsetsController.isAppearanceLightStatusBars = true
      }
    }

    fun clearLightStatusBar() {
      window?.apply {
        val windowInsetsController = WindowInsetsControllerCompat(this, view)
        windowInsetsController.isAppearanceLightStatusBars = false
      }
    }

    OnResume { applyLightStatusBar() }
    OnPause { clearLightStatusBar() }

    AppTheme {
      Surface {
        // The top padding sits on the outer column, so the animation starts 46 dp below the top
        // edge. Once decor fitting is off, that space also lies under the status bar.
        val paddingTopForAnimation = 46.dp
        Column(
          modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = IdResourceIds.otpLockoutBackground))
            .padding(top = paddingTopForAnimation),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.Top
        ) {
          OtpLockedOutAnimation()
          Spacer(modifier = Modifier.height(16.dp))
          // Only this inner column scrolls. The animation and spacer above it stay fixed, so long
          // text cannot push the animation off screen.
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 24.dp)
              .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
          ) {
            Text(
              text = stringResource(id = ResourceIds2.otpLockoutTitle),
              color = MaterialTheme.colorScheme.onSurface,
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
              text = stringResource(id = ResourceIds2.otpLockoutMessage),
              color = AppColors.glow,
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.bodyLarge
            )
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(inflater.context).apply {
      // This strategy ties the composition to the view tree lifecycle, which for a fragment is its
      // view lifecycle. The composition is then released when that view is destroyed, not merely
      // when it detaches from the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        OtpLockout()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, including a return from the background, so the key reaches onUrl
    // each time.
    AppComponent.customerSupport(this).onUrl(OnboardingKeys.MobileKeys.instance.getOtpFail())
  }
}
