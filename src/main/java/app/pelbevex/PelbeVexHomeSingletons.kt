/*
 * Holds composable lambdas that are built once for the process: the public one shows the credit
 * monitor title in subhead style, and the private one takes padding but draws nothing.
 */
package app.pelbevex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceIds2
import app.theme2.Typography

@Suppress("MaxLineLength")
object PelbeVexHomeSingletons {

    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ResourceIds2.credit_monitor_title),
            style = Typography.subhead,
        )
    }

    private val lambda2: @Composable (PaddingValues) -> Unit = { }
}
