package app.settings.fcadisclosure

import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import b2.m_2
import welbevan.SettingsMenuTopBar
import f3.f_2
import h1.a8_2
import h1.g4_2
import app.resources2.ResourceIds2

/**
 * Shows SettingsMenuTopBar with the disclosure title, which receives onBackTap. The body comes
 * from FcaDisclosureComposables.contentLambda.
 */
@Composable
fun FCADisclosureScreen(onBackTap: () -> Unit) {
    val modifier = e0_2.f(m_2)
    val color = g4_2.a().Z()
    a8_2.f(
        modifier = modifier,
        topBar = {
            SettingsMenuTopBar(f_2.b(ResourceIds2.fcaDisclosureTitle), onBackTap)
        },
        containerColor = color,
        content = FcaDisclosureComposables.contentLambda
    )
}
