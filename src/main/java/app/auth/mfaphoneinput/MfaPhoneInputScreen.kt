/*
 * Renders a phone-number entry screen that keeps no copy of the text: the caller supplies
 * currentText and the enabled flag, and every edit goes straight back through onValueChanged.
 * Confirmation can come from the bottom button or from the keyboard's Done, Go or Next action, and
 * both paths depend on confirmPhoneNumberEnabled. The only local state is whether the field has
 * focus, and that decides whether the label is shown.
 */
package app.auth.mfaphoneinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import androidx.compose.ui.autofill.ContentType

import androidx.compose.foundation.layout.imePadding

import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField

import androidx.compose.ui.semantics.contentType

import app.ui.composables.primaryButton
import app.resources.Strings
import app.theme.AppTypography

/**
 * Keyboard actions call confirmPhoneNumber only when confirmPhoneNumberEnabled is true, so they
 * match the button's enabled state. Without that check, an IME action could confirm input the
 * caller has marked unusable. The keyboard type is Phone, but nothing here filters characters, so
 * any cleanup of the typed text has to happen in the caller's onValueChanged handler.
 */
@Composable
fun MfaPhoneInputScreen(
    currentText: String,
    confirmPhoneNumberEnabled: Boolean,
    onValueChanged: (String) -> Unit,
    confirmPhoneNumber: () -> Unit,
) {
    // Focus management state
    var isPhoneNumberFocused by remember { mutableStateOf(false) }

    // imePadding on the Scaffold shrinks the content area while the soft keyboard is open, which
    // keeps the scrolling column and the bottom button above the keyboard instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize().imePadding(),
        topBar = {},
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp)
                    .fillMaxSize()
                    .testTag("column_tag")
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading's 16.dp top padding is added inside both the Scaffold padding and the
            // column's 24.dp horizontal padding.
            Text(
                text = stringResource(Strings.mfa_phone_input_title),
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.headline,
            )

            // Spacing between the heading and subtitle
            Spacer(
                Modifier.height(
                    24.dp,
                ),
            )

            // Subtitle text
            Text(
                text = stringResource(Strings.mfa_phone_input_subtitle),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.body,
            )

            // Phone number input field
            TextField(
                value = currentText,
                onValueChange = { onValueChanged(it) },
                modifier =
                    Modifier
                        .testTag("MfaPhoneInputScreen_TextField_tag")
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .onFocusChanged { isPhoneNumberFocused = it.isFocused }
                        .semantics { contentType = ContentType.PhoneNumber },
                textStyle = AppTypography.body,
                // Label shown only while the field is empty and unfocused
                label =
                    if (!isPhoneNumberFocused && currentText.isEmpty()) {
                        // For example, while the field is unfocused and currentText is empty, the
                        // label is shown. Tapping into the field sets isPhoneNumberFocused through
                        // onFocusChanged, and the label goes away on the next recomposition.
                        MfaPhoneInputComposables.textLambda
                    } else {
                        // Once the field has focus or holds any text, no label is passed at all
                        // rather than one floated above the value, so the typed digits never share
                        // space with it.
                        null
                    },
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = { if (confirmPhoneNumberEnabled) confirmPhoneNumber() },
                        onGo = { if (confirmPhoneNumberEnabled) confirmPhoneNumber() },
                        onNext = { if (confirmPhoneNumberEnabled) confirmPhoneNumber() },
                    ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors =
                    TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        focusedIndicatorColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
                    ),
            )

            // Fills the remaining height above the button
            Spacer(
                modifier = Modifier.weight(1f),
            )

            // Button pushed to bottom
            primaryButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 20.dp,
                        ),
                text = stringResource(Strings.mfa_phone_input_confirm),
                enabled = confirmPhoneNumberEnabled,
                onClick = confirmPhoneNumber,
            )
        }
    }
}
