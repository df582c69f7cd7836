package miravel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import b1.a5_2
import b2.Modifier
import f0.WindowInsets
import f0.e
import f3.stringResource
import h1.MaterialTheme
import h1.Text
import h1.wc_2
import h1.y_2
import app.resources2.ResourceIds2
import app.animation.AnimatedVisibilityScope
import x3.dp
import x3.sp
import app.theme2.A
import app.theme2.Q

// Composable lambdas used by the OTP code entry screen.
internal object EnterOtpCodeComposables {

    // Top bar with the screen title.
    val textFieldLambda: @Composable () -> Unit = {
        y_2.q(
            title = headlineLambdaA,
            windowInsets = WindowInsets.e,
            colors = wc_2.e(
                MaterialTheme.colorScheme.Q()
            )
        )
    }

    val iconLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.enter_otp_code_text),
        )
    }

    /**
     * Takes an AnimatedVisibilityScope receiver so it can be passed as animated content; the
     * receiver is not used.
     */
    val animatedLambdaA: @Composable AnimatedVisibilityScope.() -> Unit = {
        codeErrorText()
    }

    /**
     * Same layout as animatedLambdaA, with the alternate error string.
     */
    val animatedLambdaB: @Composable AnimatedVisibilityScope.() -> Unit = {
        alternateCodeErrorText()
    }

    @Composable
    private fun codeErrorText() {
        // Keep padding, color and size in step with alternateCodeErrorText so both errors render
        // alike.
        Text(
            text = stringResource(ResourceIds2.otp_code_error),
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 8.dp),
            color = a5_2.j().d(true).value,
            fontSize = 12.sp
        )
    }

    @Composable
    private fun alternateCodeErrorText() {
        Text(
            text = stringResource(ResourceIds2.otp_code_error_alt),
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 8.dp),
            color = a5_2.j().d(true).value,
            fontSize = 12.sp
        )
    }

    /**
     * textFieldLambda reads this when it composes, not when the object initializes, so declaring
     * it later never yields null.
     */
    private val headlineLambdaA: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.otp_code_title),
            color = MaterialTheme.colorScheme.A(),
            style = MaterialTheme.typography.y()
        )
    }
}
