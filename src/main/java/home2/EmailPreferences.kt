/*
 * Renders the email preferences prompt as a vertically stacked, horizontally centred column. The
 * column holds an icon, a heading, body text, a full-width primary button and a full-width link
 * button. All text comes from the passed EmailPreferencesPrompt. Each button hands back its
 * matching value from that prompt through its callback, not the label it shows.
 */
package home2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables.bodyText
import app.ui.composables.headingText
import app.ui.composables.linkButton
import app.ui.composables.primaryButton
import app.resources2.DrawableResourceIds
import app.analytics3.EmailPreferencesPrompt

/**
 * Both callbacks default to no-ops, so a caller that only displays the layout needn't wire them.
 * Each receives prompt.primaryValue or prompt.secondaryValue, never the displayed label.
 */
@Composable
fun EmailPreferences(
    prompt: EmailPreferencesPrompt,
    onPrimaryClick: (String) -> Unit = {},
    onSecondaryClick: (String) -> Unit = {},
) {
    MaterialTheme {
        Column(
            modifier = Modifier
                .padding(25.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the icon as decorative for accessibility services,
            // and the testTag lets UI tests locate it.
            Image(
                painterResource(DrawableResourceIds.emailPreferences),
                null,
                Modifier.testTag("emailPrefsIcon"),
            )
            Spacer(Modifier.height(24.dp))
            headingText(
                Modifier.testTag("emailPrefsTitle"),
                text = prompt.title,
            )

            Spacer(Modifier.height(16.dp))

            bodyText(Modifier.testTag("emailPrefsBody"), textAlign = TextAlign.Center, lineHeight = 1.3f, text = prompt.body)
            Spacer(Modifier.height(24.dp))

            // fillMaxWidth is applied to both buttons, so they stretch across the column inside
            // its 25.dp padding.
            primaryButton(
                Modifier.fillMaxWidth().testTag("emailPrefsPrimaryButton"),
                text = prompt.primaryLabel,
                onClick = {
                    onPrimaryClick(prompt.primaryValue)
                },
            )

            Spacer(Modifier.height(8.dp))
            // The link button passes prompt.secondaryValue, keeping the two buttons' results
            // distinct even when their labels are similar.
            linkButton(Modifier.fillMaxWidth().testTag("emailPrefsSecondaryButton"), text = prompt.secondaryLabel, onClick = {
                onSecondaryClick(prompt.secondaryValue)
            })
        }
    }
}
