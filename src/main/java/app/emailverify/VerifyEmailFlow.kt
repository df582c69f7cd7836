/*
 * Builds an email verification bottom sheet in Compose with two stages. VerifyEmailFlow gets
 * VerifyEmailViewModel, collects its uiState, and picks which content to show from
 * state.verificationStage. The content composables keep no state of their own: each renders the
 * values it is passed and reports button taps through a callback that reaches the view model.
 * Errors, the email address and the loading flag all come from the same uiState snapshot. Both
 * stage screens share one layout: an icon, a title, a body, a flexible gap, an error or a hint,
 * and a full-width button.
 */
package app.emailverify

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.AppFontWeights
import app.theme2.Typography
import app.ui.composables.LoadingIndicator
import app.ui.composables.buttonContent

/**
 * Entry point to email verification. Meant to work in a bottom sheet. The bottom sheet state
 * is managed internally.
 *
 * @param onVerified called when user has confirmed they have verified their email and
 * dismisses the VerifyEmail flow.
 * @param onDismissed called when the VerifyEmail flow is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyEmailFlow(
    onVerified: () -> Unit,
    onDismissed: () -> Unit
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model rather than building a new one through Factory.
    val viewModel = viewModel<VerifyEmailViewModel>(factory = VerifyEmailViewModel.Factory)
    // The by delegate reads the latest uiState value, and each new emission triggers a
    // recomposition of this function.
    val state by viewModel.uiState.collectAsState()
    // skipPartiallyExpanded = true makes the sheet open fully instead of stopping at a half-height
    // state first.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
                skipPartiallyExpanded = true
        )
    val sheetBgColor = MaterialTheme.colorScheme.background
    // A swipe down, an outside tap or back calls onDismissed; onVerified is never called here
    // directly and is only handed to checkVerificationStatus.
    ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            sheetState = modalBottomSheetState,
            containerColor = sheetBgColor
    ) {
        // The Box caps the sheet content at 60% of the offered height and lets the loading
        // indicator be stacked over the stage column.
        Box(modifier = Modifier.fillMaxHeight(.6f)) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The when uses the lambda's stage rather than state.verificationStage, so the
                // outgoing screen keeps its own stage while the two fade across.
                Crossfade(targetState = state.verificationStage) { stage ->
                    when (stage) {
                        // The method reference passes verifyEmail as a no-argument callback, so
                        // each tap asks the view model to verify again.
                        VerificationStage.Verifying -> {
                            VerifyYourEmailContent(
                                    error = state.verificationError,
                                    onVerifyEmailAddressTapped = viewModel::verifyEmail
                            )
                        }
                        // Only the Confirming stage receives state.email and
                        // state.confirmationError; verificationError belongs to the Verifying
                        // stage.
                        VerificationStage.Confirming -> {
                            CheckYourInboxContent(
                                    email = state.email,
                                    error = state.confirmationError
                            ) {
                                // onVerified goes to the view model, so whether and when it runs
                                // depends on checkVerificationStatus rather than on this tap.
                                viewModel.checkVerificationStatus(onVerified)
                            }
                        }
                    }
                }
            }
            // Shown on top of the current stage while a request is running.
            if (state.loading) {
                // It is declared after the Column inside the same Box, so it is drawn on top of
                // the current stage.
                LoadingIndicator()
            }
        }
    }
}

/**
 * Content that prompts the user to verify this app's account's email address.
 *
 * @param modifier adjust the layout or appearance.
 * @param error the string resource of an error reported upon verification.
 * @param onVerifyEmailAddressTapped called when user taps the button to verify their email address'.
 */
@Composable
fun VerifyYourEmailContent(
    modifier: Modifier = Modifier,
    error: Int?,
    onVerifyEmailAddressTapped: () -> Unit
) {
    // navigationBarsPadding comes before verticalScroll here, so the inset padding sits outside
    // the scrolling region and the content stays clear of the navigation bar.
    Column(
            modifier =
                modifier
                    .testTag("verify_email_flow_column")
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 24.dp)
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.iconBackground, RoundedCornerShape(12.dp))
                .padding(14.dp)
        ) {
            // A null contentDescription treats the icon as decorative, and Color.Unspecified keeps
            // the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(DrawableResources.ic_email_verification),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = stringResource(StringResources.verify_email_title),
            style = Typography.title1,
            color = AppColors.primary
        )
        Spacer(modifier = Modifier.height(36.dp))
        Text(
            text = stringResource(StringResources.verify_email_body),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.body1,
            textAlign = TextAlign.Center
        )
        // The spacer is at least 16dp tall and its weight takes any leftover height, which pushes
        // the error or hint and the button toward the bottom.
        Spacer(modifier = Modifier.heightIn(min = 16.dp).weight(1f))
        // error is a string resource id; when it is set, it replaces the hint. Text returns Unit,
        // which is non-null, so the Elvis branch runs only when error is null.
        error?.let {
            Text(
                text = stringResource(id = error),
                color = MaterialTheme.colorScheme.error,
                style = Typography.caption,
                textAlign = TextAlign.Center
            )
        } ?: Text(
            text = stringResource(StringResources.verify_email_hint),
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.body2
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The button text is fixed; any retry after an error goes through the same callback.
        buttonContent(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringResources.verify_email_button)
        ) {
            onVerifyEmailAddressTapped()
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Content that accompanies the verification email that has been sent to the user.
 * Prompts to check email inbox.
 *
 * @param email the user's email address.
 * @param error the string resource of an error reported upon verification confirmation.
 * @param onCheckVerificationTapped when the user taps the button to confirm they've done their due diligence.
 */
@Composable
fun CheckYourInboxContent(
    modifier: Modifier = Modifier,
    email: String,
    error: Int?,
    onCheckVerificationTapped: () -> Unit
) {
    // Here verticalScroll is applied before navigationBarsPadding, so the inset padding becomes
    // part of the scrolled content.
    Column(
            modifier =
                modifier
                    .testTag("next_button_flow_column")
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.iconBackground, RoundedCornerShape(12.dp))
                .padding(14.dp)
        ) {
            Icon(
                painter = painterResource(DrawableResources.ic_email_verification),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.height(48.dp))

        Text(
            text = stringResource(StringResources.check_inbox_title),
            style = Typography.title1,
            color = AppColors.primary
        )

        Spacer(modifier = Modifier.height(36.dp))

        // The email address is highlighted within the surrounding sentence.
        Text(
            text = buildAnnotatedString {
                // The prefix and suffix keep the body1 style; only the span between pushStyle and
                // pop is changed.
                append(stringResource(StringResources.check_inbox_body_prefix))
                // This style gives the email the onSurface color and bold weight, so the address
                // stands out from the sentence around it.
                pushStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = AppFontWeights.bold()
                    )
                )
                append(email)
                // pop closes the style pushed above; without it the suffix would also be bold.
                pop()
                append(stringResource(StringResources.check_inbox_body_suffix))
            },
            style = Typography.body1,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.heightIn(min = 16.dp).weight(1f))

        // This works the same way as the first screen: a non-null resource id shows the error in
        // error color; otherwise the two-part hint is shown.
        error?.let {
            Text(
                text = stringResource(id = error),
                color = MaterialTheme.colorScheme.error,
                style = Typography.caption,
                textAlign = TextAlign.Center
            )
        } ?: Text(
            color = MaterialTheme.colorScheme.onSurface,
            text = buildAnnotatedString {
                // Only the check_inbox_hint_bold lead-in is bold; the text after pop uses the
                // plain body2 weight.
                pushStyle(SpanStyle(fontWeight = AppFontWeights.bold()))
                append(stringResource(StringResources.check_inbox_hint_bold))
                pop()
                append(stringResource(StringResources.check_inbox_hint))
            },
            style = Typography.body2
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The trailing lambda forwards to onCheckVerificationTapped, which VerifyEmailFlow
        // connects to checkVerificationStatus.
        buttonContent(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringResources.check_inbox_button)
        ) {
            onCheckVerificationTapped()
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
