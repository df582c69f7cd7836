/*
 * Renders a privacy consent screen with three toggle groups and reports every user choice as a
 * SettingsEvent through one onAction callback. It holds no state of its own, so switch positions
 * come only from PrivacySettingsState. PrivacySettingsScreen adds lifecycle hooks, the theme and a
 * scaffold, then hands the scrolling body to PrivacySettingsScreenContent, which builds each group
 * with PrivacySettingItem. Consent is saved either by the save button, which then calls onBack, or
 * on pause when the button is hidden. Both paths send SaveCookiesConsent before
 * SaveAnalyticsConsent.
 */
package app.settings.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.composables.FutureCxPrimaryButton
import app.ui.composables.OnPause
import app.ui.composables.OnResume
import app.resources2.ResourceIds
import app.theme2.ColorPalette
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ShapeTokens
import app.theme2.Typography
import welbevan.MenuToggleRow
import welbevan.SettingsMenuTopBar

/**
 * showSaveButton picks the save path: an explicit button when true, or saving on pause when false.
 */
@Composable
fun PrivacySettingsScreen(
    uiState: PrivacySettingsState,
    showSaveButton: Boolean,
    onAction: (SettingsEvent) -> Unit,
    onBack: () -> Unit = {}
) {
    // Without a save button, consent is stored when the screen is left
    OnPause {
        // When the button is shown, pausing sends no save events, so from this screen only the
        // button click saves the toggles.
        if (!showSaveButton) {
            onAction(SettingsEvent.SaveCookiesConsent)
            onAction(SettingsEvent.SaveAnalyticsConsent)
        }
    }
    OnResume {
        // TrackScreen is sent from the OnResume hook, so it follows that hook's timing rather than
        // recomposition.
        onAction(SettingsEvent.TrackScreen)
    }

    AppTheme {
        // With content insets set to zero, the padding given to the content comes from the top bar
        // alone, and the bottom system-bar space is added by hand after the save button.
        Scaffold(
            topBar = {
                SettingsMenuTopBar(
                    title = stringResource(id = ResourceIds.privacySettingsTitle),
                    onBackTap = onBack,
                )
            },
            containerColor = ColorPalette.background,
            contentWindowInsets = WindowInsets(0.dp),
        ) { padding ->
            PrivacySettingsScreenContent(
                modifier = Modifier.padding(padding),
                uiState = uiState,
                showSaveButton = showSaveButton,
                onBack = onBack,
                onAction = onAction,
            )
        }
    }
}

@Composable
fun PrivacySettingsScreenContent(
    modifier: Modifier = Modifier,
    uiState: PrivacySettingsState,
    showSaveButton: Boolean,
    onBack: () -> Unit = {},
    onAction: (SettingsEvent) -> Unit,
) {
    // The scaffold padding is applied first, and the 16dp padding sits outside verticalScroll, so
    // both stay fixed while the groups scroll inside them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Group 1: Essential
        PrivacySettingItem(
            title = stringResource(id = ResourceIds.essentialTitle),
            description = stringResource(id = ResourceIds.essentialDescription),
            checked = true,
            enabled = false,
            onSwitchChange = { },
            testTag = "essential_switch",
        )

        // Equal 16dp gaps separate the three groups. The save button follows the last group with
        // no gap.
        Spacer(Modifier.height(16.dp))

        // Group 2: Analytics
        PrivacySettingItem(
            title = stringResource(id = ResourceIds.analyticsTitle),
            subtitle = stringResource(id = ResourceIds.analyticsSubtitle),
            description = stringResource(id = ResourceIds.analyticsDescription),
            checked = uiState.analytics,
            onSwitchChange = { enable ->
                onAction(SettingsEvent.ToggleAnalytics(enable))
            },
            testTag = "analytics_switch"
        )

        Spacer(Modifier.height(16.dp))

        // Group 3: Performance
        PrivacySettingItem(
            title = stringResource(id = ResourceIds.performanceTitle),
            description = stringResource(id = ResourceIds.performanceDescription),
            checked = uiState.performance,
            onSwitchChange = { enable ->
                onAction(SettingsEvent.TogglePerformance(enable))
            },
            testTag = "performance_switch"
        )

        // The click sends both save events before onBack, so they are dispatched before the screen
        // is left.
        if (showSaveButton) {
            FutureCxPrimaryButton(
                modifier = Modifier.testTag("save_button"),
                text = stringResource(id = ResourceIds.saveButtonText),
                onClick = {
                    onAction(SettingsEvent.SaveCookiesConsent)
                    onAction(SettingsEvent.SaveAnalyticsConsent)
                    onBack()
                }
            )
            // The height equals the navigation bar's bottom inset, for example 48dp of blank space
            // under a 48dp bar, keeping the button clear of it. It is needed only because the
            // scaffold insets were zeroed, and it is absent without the button.
            Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
        }
    }
}

/**
 * Draws one bordered card holding the switch row, with the description text placed below the card
 * rather than inside it.
 */
@Composable
fun PrivacySettingItem(
    title: String,
    subtitle: String = "",
    description: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    onSwitchChange: (Boolean) -> Unit,
    testTag: String,
) {
    // A non-empty subtitle is shown as a styled prefix of the description
    val text = buildAnnotatedString {
        // Subtitle defaults to "", which skips the span. With subtitle "Optional" and description
        // "Helps us", the text is "Optional Helps us", and the separating space falls inside the
        // styled span.
        if (subtitle.isNotEmpty()) {
            withStyle(style = SpanStyle(fontWeight = ShapeTokens.largeShape)) {
                append(subtitle)
                append(" ")
            }
        }
        append(description)
    }

    Column {
        // Height comes after padding, so 37dp is the inner content height and the card is 37 + 12
        // + 12 = 61dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .border(1.dp, ColorPalette.border, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .height(37.dp)
        ) {
            // When enabled is false, as for the essential group, the switch is shown with the
            // checked state passed in and cannot be changed.
            MenuToggleRow(
                testTag = testTag,
                title = title,
                checked = checked,
                enabled = enabled,
                onSwitchChange = onSwitchChange,
            )
        }

        // The start and end insets of 8dp and 14dp differ, so the description is not centred under
        // the card.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 14.dp, bottom = 4.dp),
            style = Typography.button,
            color = AppColors.secondary,
        )
    }
}
