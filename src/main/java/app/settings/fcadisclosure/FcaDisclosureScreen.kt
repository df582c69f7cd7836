/*
 * Shows the FCA disclosure in a full-size Scaffold: a settings top bar whose back action calls
 * onBackTap, above the shared disclosure text on the background colour.
 */
package app.settings.fcadisclosure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import welbevan.SettingsMenuTopBar
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import app.resources2.ResourceIds2

@Composable
fun FCADisclosureScreen(onBackTap: () -> Unit) {
    val modifier = Modifier.fillMaxSize()
    val color = MaterialTheme.colorScheme.background
    // The Scaffold's inner padding reaches contentLambda, keeping the text below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            SettingsMenuTopBar(stringResource(ResourceIds2.fcaDisclosureTitle), onBackTap)
        },
        containerColor = color,
        content = FcaDisclosureComposables.contentLambda
    )
}
