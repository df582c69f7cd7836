/*
 * Renders a 56dp button: a fixed background image fills the box, and a 40dp icon sits centered on
 * top of it. Only the icon reacts to taps. The file also adds an isVisible check to Visibility.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui2.DrawableIds

@Composable
fun AiChatBtn(
    icon: Int,
    onClick: () -> Unit,
    text: String,
    startPadding: Dp? = null
) {

    // Remembered so the same source survives recomposition; with indication null below, a press
    // shows no ripple or highlight.
    val interactionSource =
        remember { MutableInteractionSource() }

    // Padding placed after size lies inside the 56dp box, on both left and right. For example,
    // startPadding 8dp leaves a 40dp-wide area for the images.
    Box(
        modifier = Modifier.size(56.dp).then(
            if (startPadding != null) Modifier.padding(horizontal = startPadding) else Modifier
        ),
        contentAlignment = Alignment.Center
    ) {
        // A null description keeps this decorative background out of accessibility; the icon's
        // text is the label.
        Image(
            painter = painterResource(DrawableIds.aiChatBtnBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Only this 40dp icon is clickable, so taps on the background around it do nothing;
        // Role.Button tells accessibility services to announce it as a button.
        Image(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button
                ) {
                    onClick()
                })
    }

}

/**
 * True only for the Visible object.
 */
val Visibility.isVisible
    get() = this == Visibility.Visible
