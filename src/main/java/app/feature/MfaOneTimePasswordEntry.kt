/*
 * Shows a one-time code entry as six character boxes in two groups of three. A hidden
 * BasicTextField takes keyboard and SMS-code autofill input, and its onValueChange limits the text
 * to six characters before passing it to setEntry. The caller passes the result back as otpEntry,
 * which sets both the field value and every box. The enabled flag also chooses each box's selected
 * colours.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun MfaOneTimePasswordEntry(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    otpEntry: String,
    setEntry: (String) -> Unit,
) {
    // The field value is rebuilt from otpEntry on each recomposition with the cursor at the end,
    // so typing appends and backspace removes the last character. An edit is kept if the new text
    // is at most six characters or the stored entry is shorter than six, then cut to six: with
    // "12345" stored, pasting "1234567" stores "123456"; with "123456" stored, a seventh digit is
    // dropped.
    BasicTextField(
        value = TextFieldValue(
            text = otpEntry,
            selection = TextRange(otpEntry.length),
        ),
        onValueChange = { value: TextFieldValue ->
            if (value.text.length <= 6 || otpEntry.length < 6)
                setEntry(value.text.take(6))
        },
        modifier = modifier.semantics { contentType = ContentType.SmsOtpCode },
        enabled = !enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        decorationBox = { innerTextField ->
            Box {
                // The real text field is kept at zero size and draws nothing;
                // the character boxes below show the entry instead.
                Box(modifier = Modifier.size(0.dp).drawWithContent { }) {
                    // innerTextField must still be called for the field to take focus and input.
                    innerTextField()
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each box shows one character of otpEntry, or nothing past its end; weight
                    // with fill = false caps a box at an equal share of the row without stretching
                    // it.
                    OtpCharacterBox(otpEntry.charStringAt(0), enabled, Modifier.weight(1f, fill = false))
                    OtpCharacterBox(otpEntry.charStringAt(1), enabled, Modifier.weight(1f, fill = false))
                    OtpCharacterBox(otpEntry.charStringAt(2), enabled, Modifier.weight(1f, fill = false))
                    // This small rounded bar between the third and fourth boxes splits the code
                    // into two groups of three.
                    Box(
                        Modifier
                            .size(12.dp, 6.dp)
                            .background(AppColors.divider, RoundedCornerShape(100.dp))
                    )
                    OtpCharacterBox(otpEntry.charStringAt(3), enabled, Modifier.weight(1f, fill = false))
                    OtpCharacterBox(otpEntry.charStringAt(4), enabled, Modifier.weight(1f, fill = false))
                    OtpCharacterBox(otpEntry.charStringAt(5), enabled, Modifier.weight(1f, fill = false))
                }
            }
        },
    )
}

/**
 * Draws one rounded 52 by 56 dp box with a centred character, coloured by selected and by whether
 * value is empty.
 */
@Composable
private fun OtpCharacterBox(
    value: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    borderColor: Color = AppColors.emptyBorder,
    textColor: Color = AppColors.divider,
    selectedColor: Color = AppColors.disabledText,
) {
    // When selected, the outline uses textColor; otherwise an empty box uses borderColor and a
    // filled one uses backgroundColor.
    val outlineColor = if (selected) textColor else if (value.isEmpty()) borderColor else backgroundColor
    val contentColor = if (selected) selectedColor else backgroundColor
    val fillColor = if (selected) {
        AppColors.disabledBackground
    } else {
        MaterialTheme.colorScheme.surface
    }
    Box(
        modifier = modifier
            .background(fillColor, RoundedCornerShape(8.dp))
            .border(1.dp, outlineColor, RoundedCornerShape(8.dp))
            .size(52.dp, 56.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = value,
            color = contentColor,
            textAlign = TextAlign.Center,
            style = AppTypography.otpCharacter,
        )
    }
}

/**
 * getOrNull returns null past the end, so "12".charStringAt(2) gives an empty string instead of
 * throwing.
 */
private fun String.charStringAt(i: Int): String = getOrNull(i)?.toString() ?: ""
