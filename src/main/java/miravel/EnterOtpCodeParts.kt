package miravel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.R

/*
 * The smaller parts of the OTP code screen (EnterOtpCodeState): its top bar, the code field's
 * label and the messages shown under the field once a code was sent or sent again.
 */

/** The top bar with the screen title. */
@Composable
internal fun EnterOtpCodeTopBar() {
    EnterOtpCodeComposables.textFieldLambda()
}

@Composable
internal fun OtpCodeLabel() {
    Text(text = stringResource(R.string.enter_otp_code_label))
}

/** Shown while the code first sent is the one to enter. */
@Composable
internal fun CodeSentMessage() {
    OtpInfoText(stringResource(R.string.enter_otp_code_sent))
}

/** Shown after a new code was asked for and sent. */
@Composable
internal fun CodeResentMessage() {
    OtpInfoText(stringResource(R.string.enter_otp_code_resent))
}

/** Laid out like the code error text, in the scheme's body colour. */
@Composable
private fun OtpInfoText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 14.dp).padding(top = 8.dp),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 12.sp
    )
}
