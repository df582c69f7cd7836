/*
 * Builds a scrolling settings screen with two toggle cards, each followed by explanatory text, and
 * then an HTML paragraph whose links open a privacy policy. Data flows in only through uiState.
 * User input flows out through two callbacks: onAction receives ContactPreferenceChange values
 * from the toggles, and onRouteAction receives QuaviNorUiAction values for the back tap and the
 * privacy-policy link. The toggles keep no checked state of their own, so a switch only changes
 * visibly once the caller feeds back an updated uiState. Scaffold supplies the top bar and the
 * caller-owned snackbar host, and its inner padding is handed to the contents.
 */
package app.melrilio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import welbevan.MenuToggleRow
import welbevan.SettingsMenuTopBar
import app.theme2.ColorPalette
import app.resources2.ResourceIds2
import app.theme2.Typography

@Composable
fun QuaviNorScreen(
    uiState: QuaviNorUiState,
    snackBarHostState: SnackbarHostState,
    onRouteAction: (QuaviNorUiAction) -> Unit,
    onAction: (ContactPreferenceChange) -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            QuaviNorTopBar(onRouteAction = onRouteAction)
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(
            left = 0.dp
        )
    ) { paddingValues ->
        QuaviNorContents(
            modifier = Modifier
                .padding(paddingValues),
            uiState = uiState,
            onRouteAction = onRouteAction,
            onAction = onAction
        )
    }
}

@Composable
private fun QuaviNorTopBar(onRouteAction: (QuaviNorUiAction) -> Unit) {
    // The back tap is forwarded as OnBackTapped; any navigation is left to the route handler.
    SettingsMenuTopBar(
        title = stringResource(
            id = ResourceIds2.quaviNorTitle
        ),
        onBackTap = { onRouteAction(QuaviNorUiAction.OnBackTapped) }
    )
}

@Composable
private fun QuaviNorContents(
    modifier: Modifier,
    uiState: QuaviNorUiState,
    onRouteAction: (QuaviNorUiAction) -> Unit,
    onAction: (ContactPreferenceChange) -> Unit
) {
    val localScrollState = rememberScrollState(
        initial = 0
    )
    // Padding is applied before verticalScroll, so it stays fixed around the scrolling area. There
    // is no bottom padding; the trailing spacer provides the end gap. spacedBy(8.dp) also applies
    // around the spacers, so the 32dp spacer yields 48dp between the push text and the policy
    // paragraph.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .verticalScroll(
                state = localScrollState,
                enabled = true
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The switch reports its new value, which is wrapped into ToggleMarketingEmailPref. The
        // description string becomes the row's test tag.
        QuaviNorCheck(
            label = stringResource(ResourceIds2.marketingEmailLabel),
            checked = uiState.marketingEmailChecked,
            onCheckedChange = { onAction(ContactPreferenceChange.ToggleMarketingEmailPref(it)) },
            description = "contact_preferences_marketing_email"
        )
        // Bottom padding of 16dp plus the 8dp column spacing gives 24dp before the
        // push-notification card.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            text = stringResource(ResourceIds2.marketingEmailDescription),
            style = Typography.button,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        QuaviNorCheck(
            label = stringResource(ResourceIds2.pushNotificationsLabel),
            checked = uiState.pushNotificationChecked,
            onCheckedChange = { onAction(ContactPreferenceChange.TogglePushPref(it)) },
            description = "contact_preferences_push_notifications"
        )
        // This text has no bottom padding because the 32dp spacer that follows supplies the gap.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            text = stringResource(ResourceIds2.pushNotificationsDescription),
            style = Typography.button,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(
            modifier = Modifier
                .height(32.dp)
        )

        // The context is read here during composition because the link listener runs later,
        // outside composition, where CompositionLocal values cannot be read.
        val localContext = LocalContext.current
        // The listener ignores which link was tapped. Any link in the HTML sends
        // OpenPrivacyPolicy, with the title passed as a resource id and the URL resolved to a
        // string at tap time.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            text = AnnotatedString.fromHtml(
                htmlString = stringResource(ResourceIds2.privacyPolicyText),
                linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        color = ColorPalette.link,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                linkInteractionListener = {
                    onRouteAction(
                        QuaviNorUiAction.OpenPrivacyPolicy(
                            title = ResourceIds2.privacyPolicyTitle,
                            url = localContext.getString(ResourceIds2.privacyPolicyUrl)
                        )
                    )
                }
            ),
            style = Typography.button,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // This spacer plus the 8dp spacing leaves 20dp below the last text inside the scroll area.
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

    }
}

/**
 * Draws a white rounded card with a 1dp border around a single toggle row; checked defaults to
 * false when omitted.
 */
@Composable
private fun QuaviNorCheck(
    label: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    description: String
) {
    // Because height(37.dp) comes after the padding, it fixes only the content height. The card
    // itself is therefore 37 + 12 + 12 = 61dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    16.dp
                )
            )
            .border(
                width = 1.dp,
                color = ColorPalette.border,
                shape = RoundedCornerShape(
                    16.dp
                )
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .height(
                37.dp
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The row is always enabled, and the description is used only as its test tag.
        MenuToggleRow(
            title = label,
            checked = checked,
            enabled = true,
            testTag = description,
            onSwitchChange = onCheckedChange
        )
    }
}
