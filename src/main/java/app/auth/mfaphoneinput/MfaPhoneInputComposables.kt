/*
 * Holds composable lambdas as fixed values: a styled phone input label, an input screen backed by
 * its own local state, and a top bar with an empty title on the background color.
 */
package app.auth.mfaphoneinput

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds2
import app.theme2.Typography

object MfaPhoneInputComposables {

    val textLambda : @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(ResourceIds2.phoneInputLabel),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = Typography.overline,
        )
    }

    private val inputScreenLambda : @Composable () -> Unit = @Composable {
        // remember keeps the typed number across recompositions; it starts as an empty string.
        var phoneNumber by remember { mutableStateOf("") }
        // Confirm stays disabled and its callback does nothing, so typing only updates the local
        // state.
        MfaPhoneInputScreen(
            currentText = phoneNumber,
            confirmPhoneNumberEnabled = false,
            onValueChanged = { phoneNumber = it },
            confirmPhoneNumber = { },
        )
    }

    /**
     * TopAppBar is marked experimental in Material3, so this opt-in is required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val scaffoldLambda : @Composable () -> Unit = @Composable {
        // emptyContentLambda is read only when this lambda runs, after the object is initialized,
        // so declaring it further down is fine.
        TopAppBar(
            title = emptyContentLambda,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),
        )
    }

    private val emptyContentLambda : @Composable () -> Unit = @Composable {}

}
