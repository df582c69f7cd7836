/*
 * Builds the help screen: a top bar with a back action above a scrollable column that holds two
 * menu entries and an address card. HelpScreen only sets up the Scaffold and passes its callbacks
 * down, while HelpContent attaches the contact and FAQ callbacks to the entries and copies the
 * address to the clipboard on a long press. Apart from the scroll position, no state is kept here,
 * and navigation is left to the caller's callbacks.
 */
package app.config3

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2
import app.theme2.ColorPalette
import app.theme2.Typography
import welbevan.MenuButtonItem
import welbevan.SettingsMenuTopBar

@Composable
fun HelpScreen(onBackTap: () -> Unit, onContactUsTap: () -> Unit, onCreditFaqTap: () -> Unit) {
    // With contentWindowInsets set to zero, the Scaffold adds no system-bar padding of its own, so
    // paddingValues comes only from the top bar. The Box applies it so the content starts below
    // the bar.
    Scaffold(
        topBar = {
            SettingsMenuTopBar(
                title = stringResource(ResourceIds2.helpTitle),
                onBackTap = onBackTap
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0.dp),
        modifier = Modifier.fillMaxSize(),
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                HelpContent(
                    onContactUsTap = onContactUsTap,
                    onCreditFaqTap = onCreditFaqTap
                )
            }
        }
    )
}

/**
 * The order of children sets the order on screen: the menu card, a 24 dp gap, then the address
 * card. verticalScroll lets the column scroll when it is taller than the space it has.
 */
@Composable
private fun HelpContent(onContactUsTap: () -> Unit, onCreditFaqTap: () -> Unit) {
	Column(
        Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The background and the clip use the same 16 dp shape, so the entries' drawing stays
        // inside the rounded corners.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
        ) {
		    MenuButtonItem(
			    text = stringResource(ResourceIds2.contactUs),
			    onClick = onContactUsTap
            )
            // The divider separates the two entries inside the same rounded card.
            Divider()

		    MenuButtonItem(
			    text = stringResource(ResourceIds2.creditFaq),
			    onClick = onCreditFaqTap
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The clipboard manager is read during composition because a CompositionLocal cannot be
        // read inside the click lambda, so the lambda captures it.
        val clipboardManager = LocalClipboardManager.current

        // The string is resolved once, so the text shown and the text copied are the same. In the
        // card below, clip comes before combinedClickable so the press feedback stays inside the
        // corners, and padding comes after background so the padded area is white.
        val toAddress = stringResource(ResourceIds2.helpAddress)

        // A long press copies the address to the clipboard; a plain click does nothing.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .combinedClickable(
                    onLongClickLabel = stringResource(ResourceIds2.copyAddressLabel),
                    onLongClick = { clipboardManager.setText(AnnotatedString(toAddress)) },
                    onClick = {}
                )
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(ResourceIds2.addressHeading),
                color = ColorPalette.textPrimary,
                style = Typography.button
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = toAddress,
                style = Typography.overline
            )
        }
    }
}
