package miravel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import b1.Text
import b1.a5_2
import b2.Modifier
import f3.stringResource
import app.resources2.ResourceIds2
import app.animation.AnimatedVisibilityScope
import x3.dp
import x3.sp

// Composable lambdas used by the phone number entry screen.
internal object EnterPhoneNumberComposables {

    val phoneLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.phone_number_label)
        )
    }

    /**
     * Same error color and 12sp as the OTP code errors, but 24dp horizontal padding and no top
     * padding.
     */
    val animatedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds2.phone_number_error),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = a5_2.j().d(true).value,
            fontSize = 12.sp
        )
    }
}
