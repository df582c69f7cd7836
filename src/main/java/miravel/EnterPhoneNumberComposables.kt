/*
 * Supplies the phone number screen's field label and error message as composable lambdas. The
 * error lambda takes an AnimatedVisibilityScope receiver so it can be handed to an
 * AnimatedVisibility block.
 */
package miravel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambdas used by the phone number entry screen.
internal object EnterPhoneNumberComposables {

    val phoneLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds2.phone_number_label)
        )
    }

    /**
     * The error color comes from the Material text field's error cursor color. Unlike the OTP
     * error text, this one has 24dp horizontal padding and no top gap.
     */
    val animatedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds2.phone_number_error),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = TextFieldDefaults.textFieldColors().cursorColor(isError = true).value,
            fontSize = 12.sp
        )
    }
}
