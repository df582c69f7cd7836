/*
 * Supplies composable lambdas for slots of an MFA one-time-password screen: an empty slot, a
 * padded back-arrow icon and a text button label in two styles. Each lambda is built once and kept
 * in a private field, so every getter call returns that same instance rather than a fresh lambda.
 */
package app.feature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.resources2.ResourceIds2
import app.theme.ColorPalette
import app.theme2.Typography

object MfaOneTimePasswordComposables {
    private val emptyContent: @Composable () -> Unit = { EmptyContent() }

    private val iconContent: @Composable () -> Unit = { IconContent() }

    /**
     * The receiver is RowScope so the lambda fits a button's row content slot; the body itself
     * does not use the scope.
     */
    private val textButtonContent: @Composable RowScope.() -> Unit = { TextButtonContent() }

    fun emptyLambda(): @Composable () -> Unit = emptyContent

    fun iconLambda(): @Composable () -> Unit = iconContent

    @Composable
    private fun IconContent() {
        Icon(
            modifier = Modifier.padding(16.dp),
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(ResourceIds2.iconContentDescription),
        )
    }

    /**
     * Content of a text button: two text parts, each in its own style.
     */
    fun textButtonLambda(): @Composable RowScope.() -> Unit = textButtonContent

    @Composable
    private fun RowScope.TextButtonContent() {
        Text(
            text = buildAnnotatedString {
                // This style is never popped, so it stays open to the end and the end text carries
                // it too, with label's attributes taking precedence where both set one.
                pushStyle(
                    Typography.overline.copy(
                        color = ColorPalette.highlight,
                    ).toSpanStyle(),
                )

                append(stringResource(ResourceIds2.textButtonStart))

                pushStyle(Typography.label.toSpanStyle())

                append(stringResource(ResourceIds2.textButtonEnd))
            },
        )
    }

    @Composable
    private fun EmptyContent() {
        // Emits no UI at all.
        Unit
    }
}
