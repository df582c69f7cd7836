/*
 * Shows a screen where the user types a phone number and submits it, either with the on-screen
 * button or with the keyboard's Next action. EnterPhoneNumber connects a view model to the
 * stateless EnterPhoneNumberState. Each edit goes to the view model, and the composable redraws
 * from the view model's state. That state's phoneNumber, nextButtonEnabled and showingError fields
 * drive the field's text, whether submitting is allowed and whether the error line appears. When
 * the user submits, the current text is passed to onSubmitPhoneNumber.
 */
package miravel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.composables.BodyText
import app.ui.composables.TitleText
import app.ui.composables.primaryButton
import app.resources2.R
import app.theme2.AppColors

/**
 * Keys each remembered lambda on its inputs, so the callbacks keep the same identity across
 * recompositions until the view model or the submit callback changes.
 */
@Composable
internal fun EnterPhoneNumber(
    viewModel: EnterPhoneNumberViewModel,
    onSubmitPhoneNumber: (String) -> Unit,
) {
    EnterPhoneNumberState(
        state = viewModel.state,
        onPhoneNumberChanged = remember(viewModel) {
            {
                viewModel.onPhoneNumberChanged(it)
            }
        },
        onNext = remember(viewModel, onSubmitPhoneNumber) {
            {
                // Reads the view model's state when the lambda runs, not when it is created, so
                // the text submitted is the latest edit even though the lambda is remembered.
                onSubmitPhoneNumber(viewModel.state.phoneNumber.text)
            }
        },
    )
}

/**
 * Draws only from its parameters and holds no state of its own. The defaults give an empty,
 * valid-looking screen with no error and a disabled button, so it can be composed without a view
 * model.
 */
@Composable
fun EnterPhoneNumberState(
    state: EnterPhoneNumberUiState = EnterPhoneNumberUiState(TextFieldValue(""), false, false),
    onPhoneNumberChanged: (TextFieldValue) -> Unit = {},
    onNext: () -> Unit = {},
) {
    // Can be null when no software keyboard controller is available, so every use below goes
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .background(Color.White)
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        Column(
            modifier = Modifier.padding(top = 24.dp).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
                text = stringResource(R.string.enter_phone_number_title),
                color = colorResource(R.color.title_text),
            )

            BodyText(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 4.dp),
                text = stringResource(R.string.enter_phone_number_subtitle),
            )

            PhoneNumberTextField(
                modifier = Modifier
                    .testTag("enterPhoneNumber_TextField")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                value = state.phoneNumber,
                onValueChange = onPhoneNumberChanged,
                onNext = {
                    // The keyboard "next" action only submits once the button would be enabled
                    if (state.nextButtonEnabled) {
                        // Hides the keyboard before handing off, matching what the button does.
                        keyboardController?.hide()

                        onNext()
                    }
                },
                label = {
                    Text(text = stringResource(R.string.enter_phone_number_label))
                },
            )

            // Animates the error message in and out as showingError flips, instead of making it
            // appear or vanish abruptly.
            AnimatedVisibility(visible = state.showingError) {
                Text(text = stringResource(R.string.enter_phone_number_error))
            }

            // Takes up all leftover height in the column, which pushes the button to the bottom of
            // the screen.
            Spacer(modifier = Modifier.weight(1f))

            primaryButton(
                modifier = Modifier
                    .testTag("enterPhoneNumber_Button")
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(R.string.enter_phone_number_button),
                enabled = state.nextButtonEnabled,
                onClick = {
                    keyboardController?.hide()

                    onNext()
                },
            )
        }
    }
}

/**
 * Wraps the Material TextField with a phone keyboard and a Next action. Only onNext is forwarded,
 * because the keyboard offers no other action here.
 */
@Composable
private fun PhoneNumberTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onNext: () -> Unit = {},
    label: (@Composable () -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                onNext()
            },
        ),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Black,
            backgroundColor = Color.White,
            cursorColor = colorResource(R.color.cursor),
            focusedIndicatorColor = AppColors.accent,
            unfocusedIndicatorColor = AppColors.accent,
            focusedLabelColor = Color.Gray,
            unfocusedLabelColor = Color.Gray,
        ),
    )
}
