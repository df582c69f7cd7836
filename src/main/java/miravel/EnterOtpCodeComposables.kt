/*
 * Supplies the OTP code entry screen's content as composable lambdas: a top app bar with its
 * title, a prompt text, and two error messages. Callers pass them into composable slots. The two
 * error lambdas take an AnimatedVisibilityScope receiver, so they can go straight into an
 * AnimatedVisibility block. The title lambda is private and reached only through the top bar.
 */
package miravel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import app.resources2.ResourceIds2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambdas used by the OTP code entry screen.
internal object EnterOtpCodeComposables {

    // Top bar with the screen title.
    @OptIn(ExperimentalMaterial3Api::class)
    val textFieldLambda: @Composable () -> Unit = {
        TopAppBar(
            title = headlineLambdaA,
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                MaterialTheme.colorScheme.onSurface
            )
        )
    }

    /**
     * Shows the OTP prompt string in the default Material3 Text style, with no modifier or color
     * override.
     */
    val iconLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.enter_otp_code_text),
        )
    }

    /**
     * The AnimatedVisibilityScope receiver goes unused. It only lets this lambda be passed where
     * that scope is expected.
     */
    val animatedLambdaA: @Composable AnimatedVisibilityScope.() -> Unit = {
        codeErrorText()
    }

    /**
     * Same shape as animatedLambdaA, but shows the alternate error string.
     */
    val animatedLambdaB: @Composable AnimatedVisibilityScope.() -> Unit = {
        alternateCodeErrorText()
    }

    @Composable
    private fun codeErrorText() {
        // The color is the Material (not Material3) text field's cursor color for the error state,
        // so the message matches an errored field. The text sits 14dp in from each side and 8dp
        // below the field.
        Text(
            text = stringResource(ResourceIds2.otp_code_error),
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 8.dp),
            color = TextFieldDefaults.textFieldColors().cursorColor(isError = true).value,
            fontSize = 12.sp
        )
    }

    @Composable
    private fun alternateCodeErrorText() {
        Text(
            text = stringResource(ResourceIds2.otp_code_error_alt),
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 8.dp),
            color = TextFieldDefaults.textFieldColors().cursorColor(isError = true).value,
            fontSize = 12.sp
        )
    }

    /**
     * textFieldLambda reads this value only when it runs, after the object is initialized, so
     * declaring it later is fine.
     */
    private val headlineLambdaA: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.otp_code_title),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
