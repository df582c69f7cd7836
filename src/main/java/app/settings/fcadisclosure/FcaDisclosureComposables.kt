package app.settings.fcadisclosure

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composable
import app.theme2.AppColors
import app.theme2.Typography
import b2.m_2
import f0.r1_2
import f3.f_2
import h1.ec_2
import app.resources2.ResourceIds2
import x3.h_2

object FcaDisclosureComposables {
    /**
     * Used as the content of FCADisclosureScreen. The incoming padding values go into the modifier
     * chain before the fixed h_2(16f), so both are applied to the text.
     */
    val contentLambda: @Composable (r1_2) -> Unit = { paddingValues ->
        val text = f_2.b(ResourceIds2.fcaDisclosureText)
        val textStyle = Typography.button.c(color = AppColors.secondary)
        ec_2.j(
            text = text,
            modifier = z_2.p(
                z_2.l(
                    e0_2.f(m_2),
                    paddingValues
                ),
                h_2(16f)
            ),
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
