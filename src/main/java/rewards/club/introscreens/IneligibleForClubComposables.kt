/*
 * Holds preview Compose content for the ineligible-for-club intro screen. It has a header text
 * lambda and a content lambda that renders preview channel data with handlers that do nothing.
 */
package rewards.club.introscreens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.rewards.ui.ClubItem
import app.rewards.wallet.PreviewChannels
import app.theme2.Typography
import com.dalmefen.phoenix.domain.channel.Channel

internal object IneligibleForClubComposables {

    /**
     * Created once, so getHeaderLambda returns the same lambda instance on every call. The text is
     * inset 16dp from the start edge.
     */
    private val HeaderLambda: @Composable () -> Unit = {
        Text(text = stringResource(StringResources.language_club_intro_ineligible_header),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.g(),
            style = Typography.body2)
    }

    /**
     * Passes the preview channels to ineligibleForClub, with the empty handlers below supplied for
     * every callback.
     */
    private val ContentLambda: @Composable () -> Unit = {
        PreviewChannels.channels().ineligibleForClub(::emptyAction,
            ::onChannelSelected,
            ::onItemSelected,
            ::onCloseClick,
            ::onPromptSelected)
    }

    fun getHeaderLambda(): @Composable () -> Unit = HeaderLambda

    /**
     * Every handler below has an empty body, so taps and selections in this content have no
     * effect.
     */
    private fun emptyAction() {
    }

    private fun onChannelSelected(channel: Channel) {
    }

    private fun onItemSelected(item: ClubItem) {
    }

    private fun onCloseClick() {
    }

    private fun onPromptSelected(promptSelection: ClubItem.PromptSelection) {
    }
}
