package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * The app's shared composables under the other names the screens call them by.
 */

/** The app's progress indicator ([MsmProgressIndicator]). */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.LocalContentColor.current
) = MsmProgressIndicator(modifier, color)

/** A full-screen loading state ([LoadingIndicator]). */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier) = LoadingIndicator(modifier)

/** Vertical space of the size the modifier gives. */
@Composable
fun VerticalSpacingItem(modifier: Modifier = Modifier) = Spacer(modifier)

/** The full-screen network error ([NetworkError]) with a retry. */
@Composable
fun NetworkErrorWrapper(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onRetry: () -> Unit = {},
) = NetworkError(modifier = modifier, onBack = onBack, onRetry = onRetry)

/** The full-screen service error ([ServiceError]) with a retry. */
@Composable
fun ServiceErrorWrapper(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onBack: (() -> Unit)? = null,
) = ServiceError(modifier = modifier, onRetry = onRetry, onBack = onBack)

/** The service error content with a retry, for screens that show it inside their own layout. */
@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) = ServiceError(modifier = modifier, onRetry = onRetryClicked)

/** A clickable row of a rounded column list ([FutureCxSurfaceColumnItem]). */
@Composable
fun FutureCxSurfaceRoundedClickableColumnListItem(
    modifier: Modifier = Modifier,
    text: String,
    subText: String? = null,
    itemListPosition: ListPosition = ListPosition.IsMiddle,
    onClick: () -> Unit,
) = FutureCxSurfaceColumnItem(
    modifier = modifier,
    text = text,
    subText = subText,
    position = itemListPosition,
    onClick = onClick
)

object FutureCxColumn {
    /** A row with a headline and an optional value ([FutureCxSurfaceColumnItem]). */
    @Composable
    fun futureCxSurfaceColumnItem(
        modifier: Modifier = Modifier,
        headlineText: String,
        valueText: String? = null,
        documentListPosition: ListPosition = ListPosition.IsMiddle,
        onClick: () -> Unit,
    ) = FutureCxSurfaceColumnItem(
        modifier = modifier,
        text = headlineText,
        subText = valueText,
        position = documentListPosition,
        onClick = onClick
    )
}

/** A small coloured pill with an optional icon ([StatusTag]). */
@Composable
fun InfoPill(
    text: String,
    modifier: Modifier = Modifier,
    icon: androidx.compose.ui.graphics.painter.Painter? = null,
    textColor: Color = Color.White,
    backgroundColor: Color,
) = StatusTag(
    text = text,
    modifier = modifier,
    icon = icon,
    backgroundColor = backgroundColor,
    contentColor = textColor
)

/** The app's confirmation dialog ([FutureCxAlertDialog]), arguments in this order. */
@Composable
fun AlertDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    text: String? = null,
    confirmText: String,
    dismissText: String? = null
) = FutureCxAlertDialog(
    onConfirmation = onConfirm,
    onDismiss = onDismiss,
    title = title,
    body = text,
    confirmationText = confirmText,
    dismissText = dismissText
)

/** The borrowing screens' top bar ([BorrowingTopAppBar]), arguments in this order. */
@Composable
fun BorrowingHeader(
    modifier: Modifier = Modifier,
    title: String,
    actionIcon: androidx.compose.ui.graphics.vector.ImageVector,
    actionContentDescription: String? = null,
    onActionTap: () -> Unit
) = BorrowingTopAppBar(
    modifier = modifier,
    title = title,
    actionIcon = actionIcon,
    actionContentDescription = actionContentDescription,
    onActionTap = onActionTap
)
