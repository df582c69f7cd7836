package app.passwordreset

import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import app.resources2.ResourceIds2
import app.theme2.Typography
import f0.c2_2
import f3.f_2
import h1.ec_2
import h1.g4_2
import h1.y3_2

/**
 * Slot lambdas are created once, so every use gets the same instance. All labels come from
 * ResourceIds2.
 */
internal object ForgottenPasswordSingletons {
    val outlinedButtonSlot: @Composable (c2_2.() -> Unit) = {
        ec_2.j(text = f_2.b(ResourceIds2.outlinedButtonLabel), style = Typography.label)
    }

    /**
     * Renders nothing.
     */
    val emptySlot: @Composable () -> Unit = { }

    val titleSlot: @Composable () -> Unit = {
        y3_2.e(
            e1.a_2.a(c1.a_2.a.a()),
            f_2.b(ResourceIds2.iconDescription),
            e0_2.r(b2.m_2.a_5, x3.h_2.n(20)),
            g4_2.a.a().K()
        )
    }

    /**
     * Supporting text and link text use the same style.
     */
    val supportingTextSlot: @Composable () -> Unit = {
        ec_2.j(text = f_2.b(ResourceIds2.supportingText), style = g4_2.a.e().a())
    }

    val linkSlot: @Composable () -> Unit = {
        ec_2.j(text = f_2.b(ResourceIds2.linkText), style = g4_2.a.e().a())
    }

    val buttonSlot: @Composable (c2_2.() -> Unit) = {
        ec_2.j(text = f_2.b(ResourceIds2.buttonLabel), style = Typography.label)
    }
}
