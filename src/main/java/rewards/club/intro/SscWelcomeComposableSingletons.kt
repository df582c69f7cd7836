/*
 * Keeps the composable lambdas used by the intro screen as single shared values. buttonLambda
 * draws the call-to-action content: a label, then a spacer, then an icon in a rounded square.
 * introLambda renders SSCIntroScreen with a handler that drops every event.
 */
package rewards.club.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import events.IntroEvent
import resources.R
import app.theme2.Typography

internal object SscWelcomeComposableSingletons {
    internal val buttonLambda: (@Composable RowScope.() -> Unit) = {
        welcomeButtonContent(this)
    }

    private val introLambda: (@Composable () -> Unit) = {
        previewIntroScreen()
    }

    @Composable
    private fun previewIntroScreen() {
        SSCIntroScreen({ ignoreEvent(it) })
    }

    private fun ignoreEvent(it: IntroEvent) = Unit

    @Composable
    private fun welcomeButtonContent(scope: RowScope) {
        Text(stringResource(R.string.ssc_intro_cta), style = Typography.button)
        // weight is a RowScope member, so it needs the receiver; the spacer takes all leftover row
        // width and pushes the icon to the trailing edge.
        val modifier = with(scope) { Modifier.weight(1f) }
        Spacer(modifier)
        val theme = MaterialTheme
        // background comes before size and padding, so the onPrimary square is 32dp and the
        // drawable gets the 16dp inside it; a null contentDescription hides it from accessibility
        // services.
        Icon(
            painterResource(R.drawable.ssc_intro_cta_icon),
            null,
            Modifier
                .background(theme.colorScheme.onPrimary, RoundedCornerShape(4.dp))
                .size(32.dp)
                .padding(8.dp),
            theme.colorScheme.onSurface,
        )
    }
}
