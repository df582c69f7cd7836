package app.settings.fcadisclosure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.theme2.AppColors
import app.theme2.Typography
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.resources2.ResourceIds2
import androidx.compose.ui.unit.dp

object FcaDisclosureComposables {
    /**
     * Used as the content of FCADisclosureScreen. The incoming padding values go into the modifier
     * chain before the fixed 16dp padding, so both are applied to the text.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        val text = stringResource(ResourceIds2.fcaDisclosureText)
        val textStyle = Typography.button.copy(color = AppColors.secondary)
        Text(
            text = text,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            style = textStyle
        )
    }

    /**
     * Renders the screen with a back handler that does nothing when tapped.
     */
    private val backButtonLambda: @Composable () -> Unit = {
        FCADisclosureScreen(onBackTap = {})
    }
}
